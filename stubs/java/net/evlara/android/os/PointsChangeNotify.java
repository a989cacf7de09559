/** Stand-in for the Evlara SDK: told the new point balance; no network. */
package net.evlara.android.os;

public interface PointsChangeNotify {
    void onPointBalanceChange(int balance);
}
