/*
 * Completion step of the full scan: it calls onScanComplete on the captured callback.
 * BeginScanCoroutine launches it on the main dispatcher when notifyOnEnd is set. Both invoke and
 * invokeSuspend end in that single call; invoke does the same steps inline on a fresh copy instead
 * of going through invokeSuspend.
 */
package app.clean;

import kotlin.ResultKt;

import app.callback.CleanCallback;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tools.app.manager.simple.scan.ScanManager$beginScan$1$1", f = "ScanManager.kt", l = {}, m = "invokeSuspend")
public final class ScanFinishCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // The callback that receives onScanComplete exactly once for each run of this coroutine.
    public final CleanCallback onFinished;

    public ScanFinishCoroutine(CleanCallback cleanCallback, Continuation<? super ScanFinishCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onFinished = cleanCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the scope argument, because the body needs nothing but the callback.
        return (Continuation<Unit>) (Continuation) new ScanFinishCoroutine(this.onFinished, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ScanFinishCoroutine coroutine = new ScanFinishCoroutine(this.onFinished, continuation);
        Unit unit = Unit.INSTANCE;
        // Always passes, since Unit is never a failure result; it mirrors the check at the start
        // of invokeSuspend.
        ResultKt.throwOnFailure(unit);
        CleanCallback cleanCallback = coroutine.onFinished;
        cleanCallback.onScanComplete();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, in which case onScanComplete is not called.
        ResultKt.throwOnFailure(obj);
        this.onFinished.onScanComplete();
        return Unit.INSTANCE;
    }
}
