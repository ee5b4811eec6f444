/*
 * Turns a Boolean delete result into work on the activity's UI thread. It posts a
 * DeleteResultRunnable that carries the result, the activity and the caller's no-argument
 * callback.
 */
package app.fileops;

import app.base.ActivityContext;
import app.callback.DeleteResultRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityCallbackAdapter extends Lambda implements Function1 {

    public final ActivityContext activity;
    public final Function0<Unit> callback;

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean. Null or any other type throws here before anything is
        // posted.
        boolean deleted = ((Boolean) obj).booleanValue();
        ActivityContext activity = this.activity;
        Function0<Unit> callback = this.callback;
        activity.runOnUiThread(new DeleteResultRunnable(deleted, activity, callback));
        return Unit.INSTANCE;
    }

    public ActivityCallbackAdapter(ActivityContext activity, Function0<Unit> callback) {
        super(1);
        this.activity = activity;
        this.callback = callback;
    }
}
