package listener;

import androidx.biometric.w_2;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.manager.simple.ui.clean.CleanActivity;

import app.codec.XorDecoder;
import logging.Log2;
import ads.AdvManager;
import analytics.AnalyticsLogger;
import util.Delay;
import hf.p_2;
import bindings.ActivityCleanBinding;

@df.e_2(c = "com.tools.app.manager.simple.ui.clean.CleanActivity$doClean$1", f = "CleanActivity.kt", l = 236, m = "invokeSuspend")
public final class CleanAnimationSuspend extends df.h_2 implements p_2 {
    public final CleanActivity activity;
    public int label;
    public final long startTime;

    public CleanAnimationSuspend(long startTime, CleanActivity activity, bf.d_2<? super CleanAnimationSuspend> continuation) {
        super(2, (bf.d_2) continuation);
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public final bf.d_2<ye.n_2> a(Object obj, bf.d_2<?> continuation) {
        return (bf.d_2<ye.n_2>) (bf.d_2) new CleanAnimationSuspend(this.startTime, this.activity, (bf.d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        bf.d_2 continuation = (bf.d_2) obj2;
        return new CleanAnimationSuspend(this.startTime, this.activity, continuation).p(ye.n_2.a);
    }

    @Override
    public final Object p(Object result) {
        cf.a_2 coroutineSingletons = cf.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
            w_2.h(result);
        }
        else {
            w_2.h(result);
            long j = startTime;
            long nanoTime = System.nanoTime() / 1000000;
            long j2 = nanoTime - j;
            // keep the cleaning animation on screen for at least three seconds
            if (j2 < 3000) {
                long j3 = 3000 - j2;
                this.label = 1;
                if (Delay.delay(j3, this) == coroutineSingletons) {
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
        AnimationEndListener listener = new AnimationEndListener(animationEndAction);
        lottieAnimationView.j_3.e_4.d.add(listener);
        ((ActivityCleanBinding) this.activity.getViewBinding()).animationView.g();
        return ye.n_2.a;
    }

    public static final class AnimationEndAction extends if_.k_2 implements hf.a_2 {
        public final CleanActivity activity;

        public AnimationEndAction(CleanActivity cleanActivity) {
            super(0);
            this.activity = cleanActivity;
        }

        @Override
        public Object b() {
            if (!this.activity.destroyed) {
                CleanActivity.Companion companion = CleanActivity.companion;
                AnalyticsLogger analyticsCompanion = AnalyticsLogger.companion;
                AnalyticsLogger.logEventWithKeyValue(AnalyticsLogger.getInstance(),
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                        null, null, false, 14);
                AdvManager adsCompanion = AdvManager.companion;
                AdvManager.loadAdWithDefaults(AdvManager.getInstance(), this.activity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), new CleanActivityCallback(this.activity), true, false, 16);
                Log2.logRequest(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
            return ye.n_2.a;
        }
    }
}
