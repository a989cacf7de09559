/** Stand-in for the AppTracker (LeadBolt) SDK: a native ad; no network. */
package com.apptracker.android.nativead;

public class ATNativeAd {
}
