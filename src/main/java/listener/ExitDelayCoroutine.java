package listener;

import androidx.biometric.w_2;

import app.codec.XorDecoder;
import com.tools.app.manager.simple.App;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import hf.p_2;

@df.e_2(c = "com.tools.app.manager.simple.ui.clean.LandingActivity$showAds$1$onAdDismiss$1", f = "LandingActivity.kt", l = 171, m = "invokeSuspend")
public final class ExitDelayCoroutine extends df.h_2 implements p_2 {
    public int label;
    public final LandingActivity activity;

    public ExitDelayCoroutine(LandingActivity activity, bf.d_2<? super ExitDelayCoroutine> continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object k(Object scope, Object continuation) {
        bf.d_2 completion = (bf.d_2) continuation;
        return new ExitDelayCoroutine(this.activity, completion).p(ye.n_2.a);
    }

    @Override
    public final bf.d_2<ye.n_2> a(Object obj, bf.d_2<?> continuation) {
        return (bf.d_2<ye.n_2>) (bf.d_2) new ExitDelayCoroutine(this.activity, (bf.d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        Object coroutine_suspended = cf.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                w_2.h(obj);
                this.label = 1;
                // Short pause after the ad closes before deciding where to go
                if (e.e_2.b(25L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                w_2.h(obj);
                break;
            default:
                throw new IllegalStateException(XorDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        App app = App.getInstance();
        String simpleName = this.activity.getClass().getSimpleName();
        XorDecoder.decode(new byte[]{},
                new byte[]{});
        if (!app.isCurrentActivity(simpleName)) {
            return ye.n_2.a;
        }
        if (App.getInstance().isInForeground())
            LandingActivity.launchReport(this.activity);
        else
            this.activity.finish();
        return ye.n_2.a;
    }
}
