package app.clean;

import androidx.biometric.w_2;

import app.callback.CleanCallback;

import app.coroutines.context.d_2;

import hf.p_2;

import qf.f0_2;

import ye.n_2;

@df.e_2(c = "com.tools.app.manager.simple.scan.ScanManager$beginScan$1$1", f = "ScanManager.kt", l = {}, m = "invokeSuspend")
public final class ScanFinishCoroutine extends df.h_2 implements p_2 {
    public final CleanCallback onFinished;

    public ScanFinishCoroutine(CleanCallback cleanCallback, d_2<? super ScanFinishCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.onFinished = cleanCallback;
    }

    @Override
    public final d_2<n_2> a(Object obj, d_2<?> continuation) {
        return (d_2<n_2>) (d_2) new ScanFinishCoroutine(this.onFinished, (d_2) continuation);
    }

    @Override
    public Object k(Object obj, Object obj2) {
        f0_2 scope = (f0_2) obj;
        d_2 continuation = (d_2) obj2;
        ScanFinishCoroutine coroutine = new ScanFinishCoroutine(this.onFinished, continuation);
        n_2 unit = n_2.a;
        w_2.h(unit);
        CleanCallback cleanCallback = coroutine.onFinished;
        cleanCallback.onDone();
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        w_2.h(obj);
        this.onFinished.onDone();
        return n_2.a;
    }
}
