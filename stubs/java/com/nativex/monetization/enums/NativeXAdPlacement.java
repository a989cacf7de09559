/** Stand-in for the NativeX SDK: the ad placements; no network. */
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
    Game_Launch, Main_Menu_Screen, Pause_Menu_Screen
}
