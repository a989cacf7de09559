/** Stand-in for the Evlara SDK: told of earned points; no network. */
package net.evlara.android.os;

import android.content.Context;

public interface PointsEarnNotify {
    void onPointEarn(Context context, EarnPointsOrderList orders);
}
