// Stand-in for Google Play services: the status of a finished call.
package com.google.android.gms.common.api;

public class Status {
}
