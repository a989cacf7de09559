/** Stand-in for the NativeX SDK: one redeemed reward; no network. */
package com.nativex.monetization.business.reward;

public interface Reward {
    String getRewardName();

    String getRewardId();

    double getAmount();
}
