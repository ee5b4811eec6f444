/*
 * Runnable that stores a CleanCallback and a long and, when run, calls onProcessFilter with that
 * long. This lets the call be posted to another thread.
 */
package com.applovin.exoplayer2.b;

import app.callback.CleanCallback;

// App lambda R8 moved here: hands the measured memory on to the callback.
public final class c0_2 implements Runnable {
    public final CleanCallback callback;
    public final long value;

    public c0_2(CleanCallback callback, long value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        this.callback.onProcessFilter(this.value);
    }
}
