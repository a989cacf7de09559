/** Stand-in for the AppTracker (LeadBolt) SDK: caches ad modules by placement (ready once the cache load has answered) and shows one on the stand-in ad screen; no network. */
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.nativead.ATNativeListener;

import java.util.HashSet;
import java.util.Set;

import standin.AdScreen;

public class AppTracker {
    public static final boolean ENABLE_AUTO_CACHE = true;
    private static final Set<String> cached = new HashSet<String>();
    private static AppModuleListener moduleListener;

    /** A new session starts with an empty cache. */
    public static void startSession(Context context, String appId, boolean autoCache) {
        // The app id and auto-cache flag go unused here; the real session uses them.
        cached.clear();
    }

    public static void loadModuleToCache(Context context, final String placement) {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                cached.add(placement);
                if (moduleListener != null) {
                    moduleListener.onModuleCached(placement);
                }
            }
        });
    }

    public static void setModuleListener(AppModuleListener listener) {
        moduleListener = listener;
    }

    /** The stand-in serves no native ads. */
    public static void setNativeListener(ATNativeListener listener) {
    }

    public static boolean isAdReady(String placement) {
        return cached.contains(placement);
    }

    /** Shows the module; a cached one is used up. */
    public static void loadModule(Context context, final String placement) {
        // This shows even when nothing is cached, and it never calls onModuleFailed or
        // onMediaFinished, which the real SDK calls on a failed load and at the end of a video.
        cached.remove(placement);
        if (moduleListener != null) {
            moduleListener.onModuleLoaded(placement);
        }
        AdScreen.show(context, "LeadBolt ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                if (moduleListener != null) {
                    moduleListener.onModuleClicked(placement);
                }
            }

            @Override
            public void onClose() {
                if (moduleListener != null) {
                    moduleListener.onModuleClosed(placement);
                }
            }
        });
    }
}
