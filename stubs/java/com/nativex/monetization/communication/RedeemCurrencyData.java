/** Stand-in for the NativeX SDK: redeemed currency; no network. */
package com.nativex.monetization.communication;

public interface RedeemCurrencyData {
}
