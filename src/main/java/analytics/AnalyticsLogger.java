/*
 * Records app events in Firebase Analytics and, when asked, also posts a JSON copy to the app
 * server through EventUploader. One logger is built lazily on the first getInstance call. Its
 * constructor takes the FirebaseAnalytics instance for the App and sets a user property holding a
 * session number, which SessionTimer works out from the current time and the count in
 * ShownTimeStore. Both logEventInternal and logEventWithKeyValue$default hand the server copy to
 * EventUploader first and then log the same event to Firebase.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tools.app.manager.simple.App;

import intrinsics.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.codec.XorDecoder;
import kotlin.LazyThreadSafetyMode;
import timing.SessionTimer;
import storage.ShownTimeStore;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Objects;

import org.json.JSONObject;

public final class AnalyticsLogger {

    public static final AnalyticsLogger INSTANCE;
    public static final AnalyticsLogger Companion = null;
    public static final AnalyticsLogger companion = null;

    /**
     * Built once under a lock by AnalyticsLoggerFactory, so concurrent first callers all get the
     * same logger.
     */
    public static final Lazy<AnalyticsLogger> lazyInstance;
    public final FirebaseAnalytics firebaseAnalytics;

    static {
        INSTANCE = null;
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsLoggerFactory.INSTANCE);
    }

    public AnalyticsLogger() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(App.getInstance());
        Checks.checkNotNullValue(instance, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.firebaseAnalytics = instance;
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // The session number is computed only here, so the user property reflects the clock and
        // stored count at the moment the single logger was first built.
        int sessionNumber = SessionTimer.getInstance().sessionNumber(System.currentTimeMillis(), ShownTimeStore.getStore().count());
        String propertyName = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        String propertyValue = Checks.concat(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), sessionNumber);
        this.firebaseAnalytics.setUserProperty(propertyName, propertyValue);
    }

    public static AnalyticsLogger getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Bit 4 of mask marks sendToServer as omitted, so it falls back to true; for example, mask 4
     * with false passed still uploads. No other bit is checked here.
     */
    public static void logEvent$default(AnalyticsLogger analyticsLogger, String eventName, Bundle bundle, boolean sendToServer, int mask) {
        if ((mask & 4) != 0) {
            sendToServer = true;
        }
        analyticsLogger.logEventInternal(eventName, bundle, sendToServer);
    }

    public final void logEventInternal(String eventName, Bundle bundle, boolean sendToServer) {
        Checks.checkNotNullParameter(eventName, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        if (sendToServer) {
            EventUploader eventLogger = EventUploader.getInstance();
            eventLogger.getClass();
            Intrinsics.checkNotNullParameter(eventName, EventUploader.EVENT_TAG);
            // Starts from the shared base JSON of AnalyticsBase; mask 1 lets that method use its
            // own default for the boolean argument.
            JSONObject json = AnalyticsBase.createBaseJson$default(eventLogger, false, 1, null);
            // An exception from put stops the copying, but the partly filled JSON is still sent
            // below.
            try {
                json.put(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), eventName);
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        // Each bundle entry is copied under a prefixed key in its string form, so
                        // a null value becomes the text null.
                        json.put(Checks.concat(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), key), String.valueOf(bundle.get(key)));
                    }
                }
            } catch (Exception ignored) {
            }
            String jsonString = json.toString();
            Checks.checkNotNullValue(jsonString, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            eventLogger.send(jsonString, EventUploader.EVENT_TAG);
        }
        // Runs whether or not the upload was requested, and only after the upload has been handed
        // off.
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Bits 2, 4 and 8 mark key, value and sendToServer as omitted, giving null, null and true; for
     * example, mask 14 logs only the event name and also uploads it.
     */
    public static void logEventWithKeyValue$default(AnalyticsLogger analyticsLogger, String eventName, String key, String value, boolean sendToServer, int mask) {
        if ((mask & 2) != 0) {
            key = null;
        }
        if ((mask & 4) != 0) {
            value = null;
        }
        if ((mask & 8) != 0) {
            sendToServer = true;
        }
        Objects.requireNonNull(analyticsLogger);
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        if (sendToServer) {
            EventUploader.getInstance().logEvent(eventName, key, value);
        }
        // A null or empty key logs the event with no parameters; EventUploader.logEvent likewise
        // adds no key in that case.
        if (key == null || key.length() == 0) {
            analyticsLogger.firebaseAnalytics.logEvent(eventName, (Bundle) null);
            return;
        }
        Bundle bundle = new Bundle();
        // A null value with a non-empty key is logged as an empty string, which matches what
        // EventUploader.logEvent puts in its JSON.
        if (value == null) {
            value = "";
        }
        bundle.putString(key, value);
        analyticsLogger.firebaseAnalytics.logEvent(eventName, bundle);
    }
}
