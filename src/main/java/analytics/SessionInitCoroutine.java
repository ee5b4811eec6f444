/*
 * Performs the one-time session start for EventUploader.trySessionInit as a coroutine with a state
 * field. On the first pass (state 0) it launches IpInfoFetchJob, then either applies a stored
 * install referrer or records an empty one and queries the install referrer service, then fills in
 * the advertising id if none is set. Each pass then logs a heartbeat event and suspends. A resume
 * arrives with state 1, skips the setup and goes straight back to logging.
 */
package analytics;

import android.content.SharedPreferences;

import kotlin.ResultKt;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tools.app.manager.simple.App;

import app.codec.XorDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import com.android.installreferrer.api.InstallReferrerClient;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import storage.ShownTimeStore;
import kotlin.Unit;

import java.util.Objects;

@DebugMetadata(m = "invokeSuspend", c = "com.tools.app.manager.simple.admin.EventUploader$trySessionInit$1", l = {85}, f = "EventUploader.kt")
public final class SessionInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 before the first run and 1 from the first heartbeat onward; any other value makes
    // invokeSuspend throw.
    public int state;
    public final EventUploader uploader;

    public SessionInitCoroutine(EventUploader eventUploader, Continuation<? super SessionInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.uploader = eventUploader;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SessionInitCoroutine(this.uploader, (Continuation) continuation);
    }

    public final SessionInitCoroutine create(CoroutineScope scope, Continuation<?> continuation) {
        return new SessionInitCoroutine(this.uploader, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SessionInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
            // On resume after the delay, a failed result such as a cancellation is rethrown here,
            // which ends the loop.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Objects.requireNonNull(this.uploader);
            // Launched in GlobalScope, so the IP lookup runs as its own job, apart from this one.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IpInfoFetchJob(null));
            AnalyticsBase base = this.uploader;
            Objects.requireNonNull(base);
            SharedPreferences prefs = ShownTimeStore.getStore().prefs;
            String referrerKey = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            String referrer = prefs.getString(referrerKey, "");
            // Treats a null result the same as an empty one, so the referrer service is queried.
            if (referrer == null) {
                referrer = "";
            }
            if (referrer.length() > 0) {
                // A stored referrer skips the service query; only the base flags are updated from
                // it.
                base.updateFlags(referrer);
            } else {
                // No stored referrer yet: record an empty one and ask the install referrer service
                EventUploader.getInstance().recordReferrer("", "", 0L, 0L);
                try {
                    App app = App.getInstance();
                    InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(app).build();
                    // The listener is given the client and the base so that it can handle the
                    // reply. An exception from building the client or connecting is dropped, and
                    // setup goes on.
                    referrerClient.startConnection(new InstallReferrerListener(referrerClient, base));
                } catch (Exception ignored) {
                }
            }
            AnalyticsBase current = this.uploader;
            // Looked up only while the id is empty. The call blocks this coroutine's thread, and a
            // failure leaves both the id and limitAdTracking as they were.
            if (current.advertisingId.length() == 0) {
                AdvertisingIdClient.Info info = null;
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance());
                } catch (Exception ignored) {
                }
                if (info != null) {
                    String id = info.getId();
                    current.advertisingId = id != null ? id : "";
                    current.limitAdTracking = info.isLimitAdTrackingEnabled();
                }
            }
        }
        // Logs an event, then waits three hours before logging it again
        do {
            EventUploader.getInstance().logEvent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null);
            this.state = 1;
        } while (DelayKt.delay(10800000L, this) != suspended);
        return suspended;
    }
}
