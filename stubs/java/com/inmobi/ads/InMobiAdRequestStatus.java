/** Stand-in for the InMobi SDK: why a load failed (the stand-in's loads never fail); no network. */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
