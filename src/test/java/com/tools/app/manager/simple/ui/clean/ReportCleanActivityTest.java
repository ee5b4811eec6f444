/*
 * Tests the report screen started by the speed-test flow. It checks what the start intent carries,
 * that creation ends in an exception from MemoryStats, and where each feature card and the back
 * button lead.
 */
package com.tools.app.manager.simple.ui.clean;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.deviceinfo.MemoryStats;
import com.tools.app.manager.simple.ui.activity.MainActivity;
import com.tools.app.manager.simple.ui.activity.NetworkActivity;
import databinding.ActivityReportCleanBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportCleanActivityTest {

    /**
     * Reads the next started intent as a single string. For a component it gives the class name
     * followed by the int extra, for example LandingActivity's name followed by 1 for the boost
     * card. For an intent with no component, such as the permission request, it gives the action.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName() + intent.getIntExtra("", 0);
    }

    @Test
    public void speedReportLosesItsTypeStopsAtMemoryStatsAndItsCardsOpenTheFeatures() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportCleanActivity.startSpeedReport(host, "12 Mbps", "3 Mbps", false, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Every extra key is "": the last putExtra (a boolean) wins and the type reads 0.
        assertEquals(0, intent.getIntExtra("", 0));
        ActivityController<ReportCleanActivity> controller = Robolectric.buildActivity(ReportCleanActivity.class, intent);
        // Only create is run; it throws before any later lifecycle step.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, controller::create);
        // MemoryStats.getTotalMemory opens RandomAccessFile("", ""): the mode "" is refused.
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals(MemoryStats.class.getName())));
        // The activity object survives the failed create and is already finishing. Its binding and
        // card listeners are nevertheless set, so the card checks below can run.
        ReportCleanActivity report = controller.get();
        assertTrue(report.isFinishing());

        ActivityReportCleanBinding binding = ReportCleanActivity.binding(report);
        binding.layoutBoost.performClick();
        assertEquals(LandingActivity.class.getName() + 1, started(report));
        binding.layoutCpu.performClick();
        assertEquals(LandingActivity.class.getName() + 2, started(report));
        binding.layoutBattery.performClick();
        assertEquals(LandingActivity.class.getName() + 3, started(report));
        binding.layoutSpeed.performClick();
        assertEquals(NetworkActivity.class.getName() + 0, started(report));
        // Junk clean asks for storage first.
        binding.layoutClean.performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(report));
        // Granting both storage permissions to the shadow application lets the second click go
        // straight to the clean screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        binding.layoutClean.performClick();
        assertEquals(CleanActivity.class.getName() + 0, started(report));

        // Reset first, so the assertion proves that the back click is what set the flag.
        MainActivity.returnedFromReport.set(false);
        binding.back.performClick();
        assertTrue(MainActivity.returnedFromReport.get());
    }
}
