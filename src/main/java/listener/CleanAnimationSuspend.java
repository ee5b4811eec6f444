/*
 * Coroutine body for the cleaning screen: it waits until at least 3000 ms have passed since
 * startTime, then hides the empty view, loads a Lottie animation from assets and plays it once.
 * When the animation ends, AnimationEndListener calls AnimationEndAction. That action logs an
 * analytics event and requests an ad with a CleanActivityCallback, which then leads to the report.
 * The label field carries the resume point across the single possible suspension.
 */
package listener;

import kotlin.ResultKt;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.manager.simple.ui.clean.CleanActivity;

import app.codec.XorDecoder;
import logging.Log2;
import ads.AdvManager;
import analytics.AnalyticsLogger;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import bindings.ActivityCleanBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tools.app.manager.simple.ui.clean.CleanActivity$doClean$1", f = "CleanActivity.kt", l = 236, m = "invokeSuspend")
public final class CleanAnimationSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanActivity activity;
    /**
     * Resume point: 0 on the first entry, 1 after the delay; any other value throws
     * IllegalStateException.
     */
    public int label;
    /**
     * Milliseconds taken from System.nanoTime()/1000000, so the caller must read the same clock
     * for the elapsed-time subtraction to make sense.
     */
    public final long startTime;

    public CleanAnimationSuspend(long startTime, CleanActivity activity, kotlin.coroutines.Continuation<? super CleanAnimationSuspend> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same startTime and activity, so label
        // always begins at 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CleanAnimationSuspend(this.startTime, this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return new CleanAnimationSuspend(this.startTime, this.activity, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
            // Resuming after the delay only rethrows a failure from it, then falls through to
            // start the animation.
            ResultKt.throwOnFailure(result);
        }
        else {
            ResultKt.throwOnFailure(result);
            long j = startTime;
            long nanoTime = System.nanoTime() / 1000000;
            long j2 = nanoTime - j;
            // keep the cleaning animation on screen for at least three seconds
            if (j2 < 3000) {
                // Example: if startTime was 1200 ms ago, j2 is 1200 and the delay is 1800 ms; if
                // 3000 ms or more have passed, the animation starts with no wait.
                long j3 = 3000 - j2;
                this.label = 1;
                // When delay suspends, COROUTINE_SUSPENDED is returned and invokeSuspend is
                // re-entered later with label 1; if the delay finishes at once, execution simply
                // continues here.
                if (DelayKt.delay(j3, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        AnimationEndAction animationEndAction = new AnimationEndAction(this.activity);
        CleanActivity.Companion companion = CleanActivity.companion;
        ((ActivityCleanBinding) this.activity.getViewBinding()).emptyView.setVisibility(8);
        ((ActivityCleanBinding) this.activity.getViewBinding()).animationView.setAnimation(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        ((ActivityCleanBinding) this.activity.getViewBinding()).animationView.setImageAssetsFolder(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        ((ActivityCleanBinding) this.activity.getViewBinding()).animationView.setRepeatCount(0);
        LottieAnimationView lottieAnimationView = ((ActivityCleanBinding) this.activity.getViewBinding()).animationView;
        // With the repeat count at 0 the animation plays once, so this listener fires
        // AnimationEndAction once for this playback.
        AnimationEndListener listener = new AnimationEndListener(animationEndAction);
        lottieAnimationView.addAnimatorListener(listener);
        ((ActivityCleanBinding) this.activity.getViewBinding()).animationView.playAnimation();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * End-of-animation step. It is kept apart so it can check the activity's destroyed flag at the
     * moment the animation finishes, not when it started.
     */
    public static final class AnimationEndAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final CleanActivity activity;

        public AnimationEndAction(CleanActivity cleanActivity) {
            super(0);
            this.activity = cleanActivity;
        }

        @Override
        public Object invoke() {
            // If the activity was destroyed while the animation played, no event is logged and no
            // ad is requested.
            if (!this.activity.destroyed) {
                CleanActivity.Companion companion = CleanActivity.companion;
                AnalyticsLogger analyticsCompanion = AnalyticsLogger.companion;
                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                        null, null, false, 14);
                AdvManager adsCompanion = AdvManager.companion;
                // From here CleanActivityCallback decides whether an ad shows first or the report
                // opens directly.
                AdvManager.loadAdWithDefaults(AdvManager.getInstance(), this.activity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), new CleanActivityCallback(this.activity), true, false, 16);
                Log2.logRequest(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
