/*
 * Runs one upload for EventUploader.tryInstallSession as a coroutine body. When the job starts,
 * invoke copies the captured uploader and two strings into a fresh instance through create and
 * runs invokeSuspend on it. invokeSuspend checks that the second string is not null and calls
 * sendWithRetry with retried false. Given the argument order in tryInstallSession, the field
 * eventName holds the URL and sessionId holds the JSON body. It never suspends, so the job
 * finishes in a single step.
 */
package analytics;

import kotlin.ResultKt;

import app.codec.XorDecoder;
import kotlin.coroutines.Continuation;
import intrinsics.Checks;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(m = "invokeSuspend", c = "com.tools.app.manager.simple.admin.EventUploader$tryInstallSession$1", l = {}, f = "EventUploader.kt")
public final class InstallSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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

    public final InstallSessionCoroutine create(CoroutineScope scope, Continuation<?> continuation) {
        return new InstallSessionCoroutine(this.uploader, this.eventName, this.sessionId, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InstallSessionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any upload starts.
        ResultKt.throwOnFailure(result);
        EventUploader eventUploader = this.uploader;
        String eventName = this.eventName;
        String sessionId = this.sessionId;
        Checks.checkNotNullValue(sessionId, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        eventUploader.sendWithRetry(eventName, sessionId, false);
        return Unit.INSTANCE;
    }
}
