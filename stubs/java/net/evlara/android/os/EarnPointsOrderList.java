/** Stand-in for the Evlara SDK: the completed offers behind earned points; no network. */
package net.evlara.android.os;

public class EarnPointsOrderList {
}
