/** Stand-in for the Evlara SDK: the point balance of completed offers, told to the registered listeners; no network. */
package net.evlara.android.os;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PointsManager {
    private static final PointsManager instance = new PointsManager();
    private final List<PointsChangeNotify> changeNotifies = new ArrayList<PointsChangeNotify>();
    private final List<PointsEarnNotify> earnNotifies = new ArrayList<PointsEarnNotify>();
    private int balance;

    private PointsManager() {
    }

    public static PointsManager getInstance(Context context) {
        return instance;
    }

    public void registerNotify(PointsChangeNotify notify) {
        changeNotifies.add(notify);
    }

    public void unRegisterNotify(PointsChangeNotify notify) {
        changeNotifies.remove(notify);
    }

    public void registerPointsEarnNotify(PointsEarnNotify notify) {
        earnNotifies.add(notify);
    }

    public void unRegisterPointsEarnNotify(PointsEarnNotify notify) {
        earnNotifies.remove(notify);
    }

    void earn(Context context, int points) {
        balance += points;
        for (PointsEarnNotify notify : new ArrayList<PointsEarnNotify>(earnNotifies)) {
            notify.onPointEarn(context, new EarnPointsOrderList());
        }
        for (PointsChangeNotify notify : new ArrayList<PointsChangeNotify>(changeNotifies)) {
            notify.onPointBalanceChange(balance);
        }
    }
}
