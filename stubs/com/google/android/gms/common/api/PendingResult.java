/*
 * Stand-in for Google Play services' PendingResult (Play services cannot run here): the stand-in
 * calls finish when they are made, so the result is ready at once.
 */
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /**
     * Returns at once, even on the main thread, where Play services' await throws.
     */
    public R await() {
        return result;
    }
}
