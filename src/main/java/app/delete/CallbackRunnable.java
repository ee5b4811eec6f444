/*
 * Runnable that passes a boolean derived from an int code to a Kotlin function.
 */
package app.delete;

import kotlin.jvm.functions.Function1;

// Hands a delete result on; kind 0 reports success.
public final class CallbackRunnable implements Runnable {
    public final Function1 callback;
    public final int kind;

    public CallbackRunnable(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0, e.g. 1 or -1, is reported as false.
        this.callback.invoke(this.kind == 0);
    }
}
