// Stand-in for Google Play services: a pending result that may already be available; the stand-in's always is.
package com.google.android.gms.common.api;

public class OptionalPendingResult<R> extends PendingResult<R> {
    public OptionalPendingResult(R result) {
        super(result);
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return result;
    }
}
