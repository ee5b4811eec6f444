/*
 * Measures network speed and then opens the speed report. On create, it reads the flag extra and
 * the server address on the main thread. A background task then times a 1 MiB download and then a
 * 1 MiB POST, both through measure. The results go back to the UI thread, which opens
 * ReportCleanActivity's speed report and finishes, unless the activity has been destroyed in the
 * meantime. Any IOException marks the test as failed, while keeping whatever text was measured
 * before it.
 */
package com.tools.app.manager.simple.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.ui.clean.ReportCleanActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import app.task.TaskRunner;
import storage.ShownTimeStore;
import ud.BaseActivity;

// Network speed: downloads and uploads a block against the speed-test server (setting "speed_test_server",
// default R.string.speed_test_server) and opens the speed report.
public final class NetworkActivity extends BaseActivity<ViewBinding> {

    public static final String SERVER_SETTING = "speed_test_server";
    public static final String EXTRA_FLAG = "flag";
    /**
     * 1 << 20 = 1,048,576 bytes. It is both the size asked of the download endpoint and the length
     * of the zero-filled upload body.
     */
    public static final int BLOCK_SIZE = 1 << 20;

    public static void start(Activity activity, boolean flag) {
        Intent intent = new Intent(activity, NetworkActivity.class);
        intent.putExtra(EXTRA_FLAG, flag);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_network, null, false);
        return () -> root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean flag = getIntent().getBooleanExtra(EXTRA_FLAG, false);
        // Read before the task starts, so the background work only captures the resulting string.
        String server = ShownTimeStore.getInstance().preferences.getString(SERVER_SETTING, getString(R.string.speed_test_server));
        TaskRunner.run(() -> {
            String download = "";
            String upload = "";
            boolean failed = false;
            try {
                // Download runs first. If it throws, the upload is never tried and both texts stay
                // empty. If only the upload throws, the download text is kept.
                download = measure(server + "/download?size=" + BLOCK_SIZE, null);
                upload = measure(server + "/upload", new byte[BLOCK_SIZE]);
            } catch (IOException e) {
                failed = true;
            }
            // These are copied into effectively final locals because the lambda below cannot
            // capture the variables that were reassigned above.
            String downloadText = download;
            String uploadText = upload;
            boolean speedTestFailed = failed;
            runOnUiThread(() -> {
                // The background task can finish after the activity is gone; in that case no
                // report is opened.
                if (!this.destroyed) {
                    ReportCleanActivity.startSpeedReport(this, downloadText, uploadText, speedTestFailed, flag);
                    finish();
                }
            });
        });
    }

    // Sends the body (when given) or reads the whole answer, and gives the speed as "12.34 Mbps".
    public static String measure(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        // The clock starts before any request is sent, so connection setup, the body write and
        // reading the whole response all count toward the time.
        long start = System.nanoTime();
        long bytes = 0;
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                // Fixed-length streaming sends the body with a known Content-Length instead of
                // buffering it all first.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // For an upload, only the body length counts. The response is still read to the
                // end, but its bytes are not added.
                bytes = body.length;
            }
            // Any status other than 200 throws, which the caller treats as a failed test.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (body == null) {
                        bytes += read;
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        // The elapsed time is clamped to at least 1 ns, so the division below can never be by
        // zero.
        double seconds = Math.max(System.nanoTime() - start, 1) / 1e9;
        // Computes bits per second divided by 1e6. For example, 1,048,576 bytes in 0.5 s gives
        // 8,388,608 × 2 = 16,777,216 bps, which is "16.78 Mbps". Locale.US keeps the decimal
        // separator a dot.
        return String.format(Locale.US, "%.2f Mbps", bytes * 8 / seconds / 1e6);
    }
}
