package listener;

import androidx.biometric.w_2;

import com.tools.app.manager.simple.ui.clean.LandingActivity;

import app.codec.XorDecoder;
import app.deviceinfo.AppEntry;
import util.Delay;
import hf.p_2;

import java.util.ArrayList;
import java.util.Random;

@df.e_2(c = "com.tools.app.manager.simple.ui.clean.LandingActivity$loopShowApps$1", f = "LandingActivity.kt", l = 137, m = "invokeSuspend")
public final class LandingShuffleSuspend extends df.h_2 implements p_2 {
    public final LandingActivity activity;
    public final ArrayList<AppEntry> apps;
    public int label;

    public LandingShuffleSuspend(LandingActivity landingActivity, ArrayList<AppEntry> arrayList, bf.d_2<? super LandingShuffleSuspend> continuation) {
        super(2, (bf.d_2) continuation);
        this.activity = landingActivity;
        this.apps = arrayList;
    }

    @Override
    public final bf.d_2<ye.n_2> a(Object obj, bf.d_2<?> continuation) {
        return (bf.d_2<ye.n_2>) (bf.d_2) new LandingShuffleSuspend(this.activity, this.apps, (bf.d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        bf.d_2 continuation = (bf.d_2) obj2;
        return new LandingShuffleSuspend(this.activity, this.apps, continuation).p(ye.n_2.a);
    }

    @Override
    public final Object p(Object result) {
        cf.a_2 coroutineSingletons = cf.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0 && i != 1) {
            throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        w_2.h(result);
        // show a random remaining app icon every 600 ms until the list runs out
        while (!this.activity.destroyed && this.apps != null && !this.apps.isEmpty()) {
            Object remove = this.apps.remove(new Random().nextInt(this.apps.size()));
            LandingActivity.getBinding(this.activity).iconView.setImageDrawable(((AppEntry) remove).icon);
            this.label = 1;
            if (Delay.delay(600L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return ye.n_2.a;
    }
}
