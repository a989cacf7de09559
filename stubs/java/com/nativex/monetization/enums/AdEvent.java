/** Stand-in for the NativeX SDK: the ad events; no network. */
package com.nativex.monetization.enums;

public enum AdEvent {
    ALREADY_FETCHED, BEFORE_DISPLAY, DISPLAYED, ERROR, FETCHED, IMPRESSION_CONFIRMED, NO_AD, USER_NAVIGATES_OUT_OF_APP
}
