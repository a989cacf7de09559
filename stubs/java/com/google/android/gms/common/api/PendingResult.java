// Stand-in for Google Play services: the result of a call; the stand-in's calls finish at once.
package com.google.android.gms.common.api;

public class PendingResult<R> {
    final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
