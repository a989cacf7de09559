/** Stand-in for the AdColony SDK: a zone (the stand-in fills every request); no network. */
package com.adcolony.sdk;

/**
 * Empty here; the real zone carries the zone's id and state.
 */
public class AdColonyZone {
}
