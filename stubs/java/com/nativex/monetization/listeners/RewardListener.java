/** Stand-in for the NativeX SDK: redeemed rewards; no network. */
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

public interface RewardListener {
    void onRedeem(RedeemRewardData data);
}
