/** Stand-in for the NativeX SDK: a session that starts at once, ads fetched by placement (ready once the fetch has answered) and shown on the stand-in ad screen, Game_Launch as the offer wall; no network. */
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.CurrencyListenerBase;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.EnumMap;
import java.util.Map;

import standin.AdScreen;

public class MonetizationManager {
    /** The fetched placements, each with the listener given to fetchAd. */
    private static final Map<NativeXAdPlacement, OnAdEventV2> fetched = new EnumMap<NativeXAdPlacement, OnAdEventV2>(NativeXAdPlacement.class);

    public static void createSession(Context context, String appId, SessionListener listener) {
        createSession(context, appId, "", listener);
    }

    /** A new session starts with nothing fetched. */
    public static void createSession(Context context, String appId, String publisherUserId, final SessionListener listener) {
        fetched.clear();
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                // The session always succeeds with the offer wall on, and appId and
                // publisherUserId are ignored, unlike the SDK, whose server decides.
                listener.createSessionCompleted(true, true, "stand-in session");
            }
        });
    }

    public static void fetchAd(Activity activity, final NativeXAdPlacement placement, final OnAdEventV2 listener) {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                fetched.put(placement, listener);
                send(listener, AdEvent.FETCHED, placement);
            }
        });
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return fetched.containsKey(placement);
    }

    /** Shows a fetched ad (used up) to the listener given here, else to the one given to fetchAd. */
    public static void showReadyAd(Activity activity, final NativeXAdPlacement placement, OnAdEventV2 listener) {
        if (!fetched.containsKey(placement)) {
            return;
        }
        final OnAdEventV2 events = listener != null ? listener : fetched.get(placement);
        fetched.remove(placement);
        boolean offerWall = placement == NativeXAdPlacement.Game_Launch;
        send(events, AdEvent.BEFORE_DISPLAY, placement);
        AdScreen.show(activity, offerWall ? "NativeX offer wall" : "NativeX ad", offerWall ? "Offer" : "Ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                send(events, AdEvent.USER_NAVIGATES_OUT_OF_APP, placement);
            }

            @Override
            public void onClose() {
                send(events, AdEvent.IMPRESSION_CONFIRMED, placement);
            }
        });
        send(events, AdEvent.DISPLAYED, placement);
    }

    private static void send(OnAdEventV2 listener, AdEvent event, NativeXAdPlacement placement) {
        if (listener != null) {
            listener.onEvent(event, new AdInfo(placement.name()), event.name());
        }
    }

    /** The stand-in redeems no currency. */
    public static void setCurrencyListener(CurrencyListenerBase listener) {
    }

    /** The stand-in's offer wall redeems no rewards. */
    public static void setRewardListener(RewardListener listener) {
    }
}
