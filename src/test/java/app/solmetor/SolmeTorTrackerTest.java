/*
 * Follows one WorkManager work spec that requires charging through SolmeTorTracker as charging
 * broadcasts arrive. The spec is first reported as not met, then as met after ACTION_CHARGING, and
 * as not met again after ACTION_DISCHARGING. The two callback lists record every report, and
 * isNotConstrained is checked after each change.
 */
package app.solmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.tools.app.manager.simple.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SolmeTorTrackerTest {

    @Test
    public void chargingWorkIsReleasedAndHeldAsTheChargerComesAndGoes() {
        List<String> met = new ArrayList<>();
        List<String> notMet = new ArrayList<>();
        // Using Runnable::run as the executor makes the tracker's background steps run on the
        // calling thread, so each report lands during the looper idle that follows a broadcast.
        SolmeTorTracker tracker = new SolmeTorTracker(App.getInstance(), new WorkManagerTaskExecutor(Runnable::run),
                new WorkConstraintsCallback() {
                    public void onAllConstraintsMet(List<String> ids) { met.addAll(ids); }
                    public void onAllConstraintsNotMet(List<String> ids) { notMet.addAll(ids); }
                });
        WorkSpec spec = new WorkSpec("clean-1", "CleanWorker");
        // Only the charging constraint is set, so the charger state alone decides the outcome.
        spec.constraints = new Constraints.Builder().setRequiresCharging(true).build();

        tracker.replaceWorkSpecs(Collections.singletonList(spec));
        shadowOf(Looper.getMainLooper()).idle();
        // No charging broadcast has been sent yet, so the first report lists the spec as not met.
        assertEquals(Collections.singletonList("clean-1"), notMet);

        App.getInstance().sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("clean-1"), met);
        assertTrue(tracker.isNotConstrained("clean-1"));

        App.getInstance().sendBroadcast(new Intent(BatteryManager.ACTION_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        // notMet now holds the spec twice: once from the initial report and once after
        // discharging.
        assertEquals(2, notMet.size());
        assertFalse(tracker.isNotConstrained("clean-1"));
        tracker.reset();
    }
}
