/** Stand-in for the AppLovin SDK: the ad that is shown; no network. */
package com.applovin.sdk;

/**
 * Empty here; the real ad carries its id, size and type.
 */
public class AppLovinAd {
}
