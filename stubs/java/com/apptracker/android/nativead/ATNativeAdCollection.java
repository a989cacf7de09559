/** Stand-in for the AppTracker (LeadBolt) SDK: loaded native ads; no network. */
package com.apptracker.android.nativead;

public class ATNativeAdCollection {
}
