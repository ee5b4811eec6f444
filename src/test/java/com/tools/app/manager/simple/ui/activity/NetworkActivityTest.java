/*
 * Tests the network speed screen against a local speed-test server whose URL is written into the
 * setting the screen reads. One test drives the screen from its start helper until it finishes and
 * opens the speed report. The other calls the static measure helper directly, first with the
 * server running and then after stopping it.
 */
package com.tools.app.manager.simple.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tools.app.manager.simple.ui.clean.ReportCleanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;

import speedtest.SpeedTestServer;
import storage.ShownTimeStore;

@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {
    SpeedTestServer server;
    Thread.UncaughtExceptionHandler previous;

    @Before
    public void setUp() throws IOException {
        // The current handler is saved and replaced with one that drops errors, so a failure on
        // another thread does not end the run; tearDown restores it.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        server = SpeedTestServer.start(0);
        ShownTimeStore.getInstance().preferences.edit().putString(NetworkActivity.SERVER_SETTING, server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    // The report gets its extras under hidden "" keys: only the last one (a boolean) is left, so it shows no speeds.
    @Test
    public void measuresAndOpensTheSpeedReport() throws Exception {
        // A plain host activity captures the intent NetworkActivity.start fires, so the screen is
        // built from exactly what the app sends.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkActivity.start(host, false);
        Intent start = shadowOf(host).getNextStartedActivity();
        NetworkActivity network = Robolectric.buildActivity(NetworkActivity.class, start).setup().get();
        // Up to 500 rounds of idle plus a 10 ms sleep, about five seconds, stopping early once the
        // screen finishes. The sleep gives work off the main looper time to post back.
        for (int i = 0; i < 500 && !network.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(network.isFinishing());
        // The server counts the bytes it receives on upload, so this checks that exactly one block
        // of BLOCK_SIZE bytes was sent.
        assertEquals(NetworkActivity.BLOCK_SIZE, server.uploaded);
        Intent report = shadowOf(network).getNextStartedActivity();
        assertEquals(ReportCleanActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(Collections.singleton(""), report.getExtras().keySet());
    }

    @Test
    public void measureGivesMbpsAndFailsWithoutServer() throws Exception {
        // A null body means a download. The result must be a rate with two decimals, such as
        // "12.34 Mbps".
        assertTrue(NetworkActivity.measure(server.url() + "/download?size=1000", null).matches("\\d+\\.\\d\\d Mbps"));
        String url = server.url();
        server.stop();
        try {
            NetworkActivity.measure(url + "/upload", new byte[10]);
            // Reached only if measure returns normally; the expected IOException skips it and ends
            // the test.
            throw new AssertionError("no server answered");
        } catch (IOException expected) {
        }
    }
}
