/** Stand-in for the Google Mobile Ads SDK: the reward of a watched video; no network. */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
