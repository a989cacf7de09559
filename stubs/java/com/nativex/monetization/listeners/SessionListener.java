/** Stand-in for the NativeX SDK: the answer to createSession; no network. */
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String sessionId);
}
