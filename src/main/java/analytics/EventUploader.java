package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import intrinsics.Checks;
import app.codec.XorDecoder;
import app.coroutines.context.CoroutineContext;
import app.coroutines.context.EmptyContext;
import app.net2.HttpClient;
import app.net2.ResponseCallback;
import events.EventJson;
import events.EventLogger;
import coroutines.CoroutineScope;
import runtime.Lazy;
import runtime.LazyKt;
import runtime.LazyMode;

public final class EventUploader extends AnalyticsBase implements CoroutineScope {

    public static final EventUploader instance;

    public static final Lazy<EventUploader> lazyInstance;

    public final String tag;
    public final AtomicBoolean sessionFlag;

    static {
        instance = null;
        lazyInstance = LazyKt.lazy(LazyMode.SYNCHRONIZED, EventUploaderFactory.INSTANCE);
    }

    public EventUploader() {
        this.tag = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.sessionFlag = new AtomicBoolean(false);
    }

    public static EventUploader getInstance() {
        return lazyInstance.getValue();
    }

    public final void sendWithRetry(String eventName, String sessionId, boolean retried) {
        // Mask 10 lets the client fill in the two null arguments with their defaults
        HttpClient.post$default(HttpClient.getInstance(), eventName, null, sessionId, null, new ResponseCallback() {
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
                if (retried) {
                    return;
                }
                sendWithRetry(eventName, sessionId, true);
            }
        }, 10);
    }

    public final void sendEvent(JSONObject eventJson) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        EventLogger eventLogger = EventLogger.INSTANCE;
        eventLogger.getClass();
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        JSONObject json = EventJson.createBaseJson$default(eventLogger, false, 1, null);
        try {
            json.put(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), eventJson);
        } catch (Exception ignored) {
        }
        String jsonString = json.toString();
        Checks.checkNotNullValue(jsonString, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        eventLogger.send(jsonString, EventLogger.UPLOAD_TAG);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
