/*
 * Registers itself in the constructor for a broadcast action made of a decoded prefix joined with
 * the package name. On the first intent whose action matches, it unregisters and runs the stored
 * callback. Because registration happens during construction, creating an instance is enough to
 * start listening.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.codec.XorDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.runtime.Checks;
import kotlin.Unit;

// Receiver that unregisters itself after the first broadcast with its action.
public final class SingleShotReceiver extends BroadcastReceiver {
    public final Context context;
    public Function0<Unit> callback;
    public String actionName;

    public SingleShotReceiver(Context context, Lambda lambda) {
        this.context = context;
        // The cast throws ClassCastException at construction if the lambda does not implement
        // Function0.
        this.callback = (Function0<Unit>) lambda;
        actionName = Checks.concat(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), context.getPackageName());
        context.registerReceiver(this, new IntentFilter(actionName));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String intentAction = intent.getAction();
        if (intentAction == null) {
            return;
        }

        if (!Checks.areEqual(intentAction, actionName)) {
            return;
        }
        // Unregistering happens before the callback runs, so no further broadcast reaches this
        // receiver. Unregistering a receiver that is no longer registered throws, so this line
        // must run at most once per instance.
        this.context.unregisterReceiver(this);
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
