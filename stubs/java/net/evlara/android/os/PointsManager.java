/** Stand-in for the Evlara SDK: the wall completes no offers here, so no points are ever told; no network. */
package net.evlara.android.os;

import android.content.Context;

public class PointsManager {
    private static final PointsManager instance = new PointsManager();

    public static PointsManager getInstance(Context context) {
        return instance;
    }

    public void registerNotify(PointsChangeNotify notify) {
    }

    public void unRegisterNotify(PointsChangeNotify notify) {
    }

    public void registerPointsEarnNotify(PointsEarnNotify notify) {
    }

    public void unRegisterPointsEarnNotify(PointsEarnNotify notify) {
    }
}
