/*
 * Robolectric tests of the analytics jobs that watch every upload through an interceptor placed
 * first in the app's shared OkHttpClient. The interceptor parses each request body as JSON, adds
 * the url and content type, and records in ends any runtime or JSON error thrown further down the
 * chain. watch installs the interceptor and a default uncaught-exception handler, and restore puts
 * both back after each test. awaitAttempts then lets each test wait for background uploads and
 * check exactly how many were tried.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tools.app.manager.simple.App;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net2.HttpClient;
import okhttp3.OkHttpClient;
import okio.Buffer;
import storage.ShownTimeStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    // Each upload attempt as it enters the app's HttpClient, and how the client's own interceptors ended it.
    private final List<JSONObject> attempts = new CopyOnWriteArrayList<>();
    private final List<Throwable> ends = new CopyOnWriteArrayList<>();
    /**
     * Errors from background threads that nothing else caught, collected by the default handler
     * set in watch.
     */
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
    private OkHttpClient original;
    private Thread.UncaughtExceptionHandler previous;

    @Before
    public void watch() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        original = HttpClient.getInstance().client;
        OkHttpClient.Builder builder = original.newBuilder();
        // Index 0 puts this interceptor ahead of the client's own, so it sees each request exactly
        // as the caller built it.
        builder.interceptors().add(0, chain -> {
            Buffer buffer = new Buffer();
            chain.request().body().writeTo(buffer);
            try {
                attempts.add(new JSONObject(buffer.readUtf8()).put("url", chain.request().url().toString())
                        .put("type", String.valueOf(chain.request().body().contentType())));
                return chain.proceed(chain.request());
            } catch (RuntimeException | org.json.JSONException e) {
                // IOExceptions are not caught, so only runtime and JSON errors land in ends. The
                // error is rethrown wrapped so the call still fails as it would unwatched.
                ends.add(e);
                throw new RuntimeException(e);
            }
        });
        // newBuilder keeps the original client's settings. The client field on the singleton is
        // swapped, so every caller of HttpClient goes through the watcher.
        HttpClient.getInstance().client = builder.build();
    }

    @After
    public void restore() {
        HttpClient.getInstance().client = original;
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private void awaitAttempts(int n) throws InterruptedException {
        // Polls at most 100 times at 50 ms, about five seconds, before giving up.
        for (int i = 0; i < 100 && attempts.size() < n; i++) {
            Thread.sleep(50);
        }
        // The extra wait lets any late, surplus attempts show up, so the exact count check can
        // catch them.
        Thread.sleep(200);
        assertEquals(n, attempts.size());
    }

    @Test
    public void eventReachesFirebaseAndTheUploadIsTriedTwice() throws Exception {
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), "clean_done", "size", "12 MB", false, 8);

        // The last Firebase event recorded must carry the event name and the key-value pair.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(App.getInstance()).store.events;
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals("clean_done", last.first);
        assertEquals("12 MB", last.second.getString("size"));
        // Upload, then one retry; the client's hidden header name ("") ends each one before it leaves.
        awaitAttempts(2);
        for (JSONObject body : attempts) {
            assertEquals("clean_done", body.getString("event"));
            assertEquals("12 MB", body.getString("size"));
            assertEquals(EventUploader.serverUrl + EventUploader.EVENT_TAG, body.getString("url"));
        }
        // There is one failure per attempt, so neither request left the client.
        assertEquals(2, ends.size());
        assertEquals("name is empty", ends.get(0).getMessage());
    }

    @Test
    public void postKeepsTheCallersContentType() throws Exception {
        // A one-slot array lets the anonymous callback write a value that the test reads
        // afterwards.
        int[] codes = {0};
        HttpClient.post$default(HttpClient.getInstance(), "http://localhost/", null, "{}", "application/json", new app.net2.ResponseCallback() {
            public void onError(int code, String body) { codes[0] = code; }
            public void onSuccess(int code, String body) { codes[0] = code; }
        }, 2);
        // OkHttp adds a utf-8 charset to the caller's media type when the body is built from a
        // string.
        assertEquals("application/json; charset=utf-8", attempts.get(0).getString("type"));
        // The check runs right after post returns, so the callback carrying -1 has already run by
        // then.
        assertEquals(-1, codes[0]);
    }

    @Test
    public void sessionStartLooksUpTheIpAsksTheReferrerReadsTheAdIdAndBeats() throws Exception {
        ShownTimeStore.getStore().prefs.edit().remove("").commit();
        EventUploader uploader = EventUploader.getInstance();
        uploader.trySessionInit();
        // The second call adds no attempts beyond the four awaited below, so a repeated init
        // uploads nothing more.
        uploader.trySessionInit();

        // The empty referrer is recorded and the heartbeat sent: two uploads, each tried twice.
        awaitAttempts(4);
        // The advertising id read here must match what the uploader stored, and ad tracking must
        // not be limited.
        String adId = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance()).getId();
        assertEquals(adId, uploader.advertisingId);
        assertFalse(uploader.limitAdTracking);
        int referrers = 0;
        for (JSONObject body : attempts) {
            if ("install_referrer".equals(body.getString("event"))) {
                referrers++;
                assertEquals("", body.getString("referrer"));
            } else {
                assertEquals("", body.getString("event"));
                assertEquals(adId, body.getString("advertising_id"));
            }
        }
        // Both referrer attempts are counted, so the other two are the heartbeat and its retry.
        assertEquals(2, referrers);
        // The IP lookup stops at its hidden URL: okhttp refuses "" on the coroutine's thread.
        assertEquals(1, uncaught.size());
        assertTrue(uncaught.get(0) instanceof IllegalArgumentException);
    }

    @Test
    public void installReferrerIsFlaggedSavedEndedAndSent() throws Exception {
        Bundle details = new Bundle();
        details.putString("install_referrer", "utm_source=ads");
        details.putString("install_version", "1.0");
        details.putLong("install_begin_timestamp_seconds", 100L);
        details.putLong("referrer_click_timestamp_server_seconds", 90L);
        boolean[] ended = new boolean[1];
        // The fake client is always ready, ignores startConnection, marks endConnection, and
        // returns details built from the bundle above.
        InstallReferrerClient client = new InstallReferrerClient() {
            public boolean isReady() { return true; }
            public void startConnection(InstallReferrerStateListener l) { }
            public void endConnection() { ended[0] = true; }
            public ReferrerDetails getInstallReferrer() throws RemoteException { return new ReferrerDetails(details); }
        };

        // Calling the setup callback directly with OK drives the listener without a real
        // connection.
        new InstallReferrerListener(client, EventUploader.getInstance())
                .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);

        // The connection is ended after the details are read.
        assertTrue(ended[0]);
        // The listed keys are hidden (""), so every referrer counts as flagged.
        assertTrue(AnalyticsBase.referrerFlagged);
        // Once the referrer is flagged, tracking is turned off.
        assertFalse(AnalyticsBase.isTrackingAllowed);
        // The raw referrer string is saved in ShownTimeStore's preferences.
        assertEquals("utm_source=ads", ShownTimeStore.getInstance().preferences.getString("", null));
        awaitAttempts(2);
        // The upload body renames the timestamps to install_begin and referrer_click and keeps the
        // second values unchanged.
        JSONObject body = attempts.get(0);
        assertEquals("utm_source=ads", body.getString("referrer"));
        assertEquals("1.0", body.getString("install_version"));
        assertEquals(100L, body.getLong("install_begin"));
        assertEquals(90L, body.getLong("referrer_click"));
    }
}
