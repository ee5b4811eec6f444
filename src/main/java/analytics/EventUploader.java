/*
 * Builds JSON payloads on the AnalyticsBase base document and posts them to serverUrl followed by
 * a path tag, launching one coroutine per send. send joins serverUrl and the tag and hands the URL
 * and body to tryInstallSession, which launches InstallSessionCoroutine to call sendWithRetry; a
 * failed post is retried once. trySessionInit starts SessionInitCoroutine at most once per
 * instance, guarded by sessionFlag. The coroutine context is empty, so the launches run on the
 * default dispatcher.
 */
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import intrinsics.Checks;
import app.codec.XorDecoder;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import app.net2.HttpClient;
import app.net2.ResponseCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class EventUploader extends AnalyticsBase implements CoroutineScope {

    public static final EventUploader instance;
    public static final EventUploader Companion = null;

    /**
     * Path tags appended to serverUrl; events go to the event path, while referrer data and
     * wrapped objects go to the upload path.
     */
    public static final String EVENT_TAG = "event";
    public static final String UPLOAD_TAG = "upload";

    // The app server's address is not in the code; this setting points the uploads at this machine.
    public static String serverUrl = "http://localhost/";

    public static final Lazy<EventUploader> lazyInstance;

    public final String tag;
    /**
     * Flipped to true by the first trySessionInit call so that the session job is launched only
     * once for this uploader.
     */
    public final AtomicBoolean sessionFlag;

    static {
        instance = null;
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, EventUploaderFactory.INSTANCE);
    }

    public EventUploader() {
        this.tag = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.sessionFlag = new AtomicBoolean(false);
    }

    public static EventUploader getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * retried is false on the first try, and onError posts again with true, so each body is sent
     * at most twice. onSuccess only reads tag and does nothing with the response.
     */
    public final void sendWithRetry(String url, String body, boolean retried) {
        // Mask 10 lets the client fill in the two null arguments with their defaults
        HttpClient.post$default(HttpClient.getInstance(), url, null, body, null, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                String tag2 = EventUploader.this.tag;
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onError(int code, String message) {
                String tag2 = EventUploader.this.tag;
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                // A second failure ends here with no further attempt.
                if (retried) {
                    return;
                }
                sendWithRetry(url, body, true);
            }
        }, 10);
    }

    /**
     * Wraps an already built JSON object under one key inside a fresh base JSON and posts it to
     * the upload path. It works on the shared instance, which is this same object when called on
     * the singleton.
     */
    public final void sendEvent(JSONObject eventJson) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        EventUploader eventLogger = EventUploader.getInstance();
        eventLogger.getClass();
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        JSONObject json = AnalyticsBase.createBaseJson$default(eventLogger, false, 1, null);
        try {
            // If put fails, the base JSON is sent without the wrapped object.
            json.put(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), eventJson);
        } catch (Exception ignored) {
        }
        String jsonString = json.toString();
        Checks.checkNotNullValue(jsonString, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        eventLogger.send(jsonString, EventUploader.UPLOAD_TAG);
    }

    /**
     * Unlike AnalyticsLogger, this puts the key at the top level beside event. A null or empty key
     * adds nothing, and a null value becomes an empty string.
     */
    public final void logEvent(String eventName, String key, String value) {
        JSONObject json = AnalyticsBase.createBaseJson$default(this, false, 1, null);
        try {
            json.put("event", eventName);
            if (key != null && key.length() > 0) {
                json.put(key, value != null ? value : "");
            }
        } catch (Exception ignored) {
        }
        send(json.toString(), EVENT_TAG);
    }

    /**
     * Posts install referrer details to the upload path. SessionInitCoroutine calls this with
     * empty strings and zero timestamps when no referrer is stored yet.
     */
    public final void recordReferrer(String referrer, String installVersion, long beginTimestamp, long clickTimestamp) {
        JSONObject json = AnalyticsBase.createBaseJson$default(this, false, 1, null);
        try {
            json.put("event", "install_referrer");
            json.put("referrer", referrer);
            json.put("install_version", installVersion);
            json.put("install_begin", beginTimestamp);
            json.put("referrer_click", clickTimestamp);
        } catch (Exception ignored) {
        }
        send(json.toString(), UPLOAD_TAG);
    }

    public final void send(String json, String tag) {
        tryInstallSession(serverUrl + tag, json);
    }

    /**
     * Returns at once; the post is started from the launched coroutine rather than on the caller's
     * thread.
     */
    public final void tryInstallSession(String url, String body) {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallSessionCoroutine(this, url, body, null));
    }

    // Starts the session once: IP lookup, install referrer, advertising id, then the heartbeat.
    public final void trySessionInit() {
        // compareAndSet lets only one caller flip the flag from false to true, so every later call
        // does nothing.
        if (this.sessionFlag.compareAndSet(false, true)) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionInitCoroutine(this, null));
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
