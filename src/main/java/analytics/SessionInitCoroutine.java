package analytics;

import android.content.SharedPreferences;

import androidx.biometric.w_2;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tools.app.manager.simple.App;

import app.codec.XorDecoder;
import context.Continuation;
import suspension.CoroutineSingletons;
import jvm.DebugMetadata;
import jvm.SuspendLambda;
import delay.Delay;
import builders.CoroutineLauncher;
import functions.Function2;
import events.EventLogger;
import coroutines.AppScope;
import coroutines.CoroutineScope;
import storage.ShownTimeStore;
import runtime.Unit;

import java.util.Objects;

@DebugMetadata(m = "invokeSuspend", c = "com.tools.app.manager.simple.admin.EventUploader$trySessionInit$1", l = {85}, f = "EventUploader.kt")
public final class SessionInitCoroutine extends SuspendLambda implements Function2 {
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
            w_2.h(result);
        } else {
            w_2.h(result);
            Objects.requireNonNull(this.uploader);
            CoroutineLauncher.launch$default(AppScope.INSTANCE, null, 0, new SessionStartCoroutine(null), 3, null);
            AnalyticsBase base = this.uploader;
            Objects.requireNonNull(base);
            SharedPreferences prefs = ShownTimeStore.getStore().prefs;
            String referrerKey = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            String referrer = prefs.getString(referrerKey, "");
            if (referrer == null) {
                referrer = "";
            }
            if (referrer.length() > 0) {
                base.applyReferrer(referrer);
            } else {
                // No stored referrer yet: record an empty one and ask the install referrer service
                EventLogger.INSTANCE.recordReferrer("", "", 0L, 0L);
                try {
                    App app = App.getInstance();
                    com.android.installreferrer.api.a_2 referrerClient = new com.android.installreferrer.api.a_2(app);
                    referrerClient.c(new ReferrerListener(referrerClient, base));
                } catch (Exception ignored) {
                }
            }
            AnalyticsBase current = this.uploader;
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
            EventLogger.INSTANCE.logEvent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), (String) null, (String) null);
            this.state = 1;
        } while (Delay.delay(10800000L, this) != suspended);
        return suspended;
    }
}
