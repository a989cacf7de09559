/** Stand-in for the Vungle SDK: init loads a video (playable once the load has answered), played on the stand-in ad screen and watched through when it is closed; no network. */
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AdScreen;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private Context context;
    private EventListener[] listeners = new EventListener[0];
    private boolean playable;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context hostContext, String appId) {
        context = hostContext;
        playable = false;
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                playable = true;
                for (EventListener listener : listeners) {
                    listener.onAdPlayableChanged(true);
                }
            }
        });
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void removeEventListeners(EventListener... eventListeners) {
        List<EventListener> kept = new ArrayList<EventListener>(Arrays.asList(listeners));
        kept.removeAll(Arrays.asList(eventListeners));
        listeners = kept.toArray(new EventListener[0]);
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        if (!playable) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onAdStart();
        }
        AdScreen.show(context, "Vungle video ad", new AdScreen.Listener() {
            private boolean clicked;

            @Override
            public void onClick() {
                clicked = true;
            }

            @Override
            public void onClose() {
                for (EventListener listener : listeners) {
                    // Always reports a successful view here, while the Vungle SDK reports whether
                    // the video counted as watched.
                    listener.onAdEnd(true, clicked);
                }
            }
        });
    }

    /**
     * Empty in this stub, while the Vungle SDK expects these two calls from the host activity's
     * lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}
