package analytics;

import androidx.biometric.w_2;

import app.codec.XorDecoder;
import context.Continuation;
import intrinsics.Checks;
import jvm.DebugMetadata;
import jvm.SuspendLambda;
import functions.Function2;
import coroutines.CoroutineScope;
import runtime.Unit;

@DebugMetadata(m = "invokeSuspend", c = "com.tools.app.manager.simple.admin.EventUploader$tryInstallSession$1", l = {}, f = "EventUploader.kt")
public final class InstallSessionCoroutine extends SuspendLambda implements Function2 {
    public final EventUploader uploader;
    public final String eventName;
    public final String sessionId;

    public InstallSessionCoroutine(EventUploader eventUploader, String eventName, String sessionId, Continuation<? super InstallSessionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.uploader = eventUploader;
        this.eventName = eventName;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InstallSessionCoroutine(this.uploader, this.eventName, this.sessionId, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InstallSessionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w_2.h(result);
        EventUploader eventUploader = this.uploader;
        String eventName = this.eventName;
        String sessionId = this.sessionId;
        Checks.checkNotNullValue(sessionId, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        eventUploader.sendWithRetry(eventName, sessionId, false);
        return Unit.INSTANCE;
    }
}
