/*
 * Tests the exit ad that follows the CPU cooler's optimise step on the landing screen.
 * loadAdWithDefaults is called directly with a LandingExitCallback bound to that screen. When a
 * full-screen ad is cached, the ad shows as a dialog, and closing it finishes the screen and opens
 * the report. When nothing is cached, the report follows at once.
 */
package listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.AdvManager;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import com.tools.app.manager.simple.ui.clean.ReportCleanActivity;
import loaders.AdLoader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitAdTest {

    /**
     * Opens the landing screen with type 2, the CPU cooler, through the intent its start helper
     * fires.
     */
    static LandingActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingActivity.start(host, 2);
        return Robolectric.buildActivity(LandingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    // The exit ad asked for when the optimise animation ends (LandingActivity.startCleaning): shown, closed, then the report.
    @Test
    public void exitAdIsShownAndClosingItOpensTheReport() {
        LandingActivity activity = open();
        // Cached under the same key that is passed to loadAdWithDefaults below, so the load finds
        // it ready and shows it.
        AdvManager.getInstance().cacheAd("", new AdLoader.FullScreenAd(null));
        AdvManager.loadAdWithDefaults(AdvManager.getInstance(), activity, "", new LandingExitCallback(activity), true, false, 16);
        shadowOf(getMainLooper()).idle();
        // The full-screen ad is shown as a Dialog, so the latest dialog is the ad.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());

        ad.dismiss();
        // 50 ms of looper time lets the dismiss callback run and start the report.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(activity.isFinishing());
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportCleanActivity.class.getName(), report.getComponent().getClassName());
        // The report's type (4, CPU) is overwritten by the flag under the same hidden key "".
        assertEquals(0, report.getIntExtra("", 0));
    }

    @Test
    public void withoutAnAdTheReportFollowsAtOnce() {
        LandingActivity activity = open();
        AdvManager.loadAdWithDefaults(AdvManager.getInstance(), activity, "", new LandingExitCallback(activity), true, false, 16);
        // No idling is needed here: with no cached ad, the callback finishes the screen during the
        // call itself.
        assertTrue(activity.isFinishing());
        assertEquals(ReportCleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
