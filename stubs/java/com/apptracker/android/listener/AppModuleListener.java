/** Stand-in for the AppTracker (LeadBolt) SDK: ad module events; no network. */
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String placement);

    void onModuleFailed(String placement, String error, boolean cached);

    void onModuleCached(String placement);

    void onModuleClicked(String placement);

    void onModuleClosed(String placement);

    void onMediaFinished(boolean viewCompleted);
}
