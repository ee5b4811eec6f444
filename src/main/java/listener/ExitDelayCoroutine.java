/*
 * Runs as a coroutine launched from LandingExitCallback.onStop. It waits 25 milliseconds and then
 * acts only if the landing activity is still the app's current activity. In that case it opens the
 * report screen when the app is in the foreground, or finishes the activity when it is not. The
 * label field records how far invokeSuspend has got, so a resumed call skips the delay it already
 * waited out.
 */
package listener;

import kotlin.ResultKt;

import app.codec.XorDecoder;
import com.tools.app.manager.simple.App;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tools.app.manager.simple.ui.clean.LandingActivity$showAds$1$onAdDismiss$1", f = "LandingActivity.kt", l = 171, m = "invokeSuspend")
public final class ExitDelayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point for invokeSuspend: 0 before the delay, 1 after it; any other value falls into
     * the default branch and throws.
     */
    public int label;
    public final LandingActivity activity;

    public ExitDelayCoroutine(LandingActivity activity, kotlin.coroutines.Continuation<? super ExitDelayCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        return new ExitDelayCoroutine(this.activity, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ExitDelayCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // Short pause after the ad closes before deciding where to go
                if (kotlinx.coroutines.DelayKt.delay(25L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{},
                        new byte[]{}));
        }

        App app = App.getInstance();
        String simpleName = this.activity.getClass().getSimpleName();
        XorDecoder.xorDecode(new byte[]{},
                new byte[]{});
        // If another activity is now current, nothing is done and the landing activity is left as
        // it is.
        if (!app.isCurrentActivity(simpleName)) {
            return kotlin.Unit.INSTANCE;
        }
        // Foreground goes on to the report; in the background the landing screen is closed rather
        // than opening a new one.
        if (App.getInstance().isInForeground())
            LandingActivity.launchReport(this.activity);
        else
            this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
