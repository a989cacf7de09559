/** Stand-in for the NativeX SDK: redeemed rewards; no network. */
package com.nativex.monetization.communication;

import com.nativex.monetization.business.reward.Reward;

import java.util.List;

public interface RedeemRewardData {
    List<Reward> getRewards();
}
