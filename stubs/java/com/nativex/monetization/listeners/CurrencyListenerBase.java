/** Stand-in for the NativeX SDK: the base of the currency listeners; no network. */
package com.nativex.monetization.listeners;

public interface CurrencyListenerBase {
}
