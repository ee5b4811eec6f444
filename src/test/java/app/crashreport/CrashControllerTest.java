/*
 * Tests the crash controller's startup report pass and its crash marker. A report file is planted
 * in the reports folder, sent through the task queue and removed, and the initialization marker
 * must be gone afterwards. A crash marker is then created to check that MarkerCheckTask counts it
 * only once. Tasks are awaited by polling because the test runs on the main thread.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.analytics.AnalyticsEvents;
import app.events.EventSource;
import app.logging.LogFileManager;
import app.reports.ReportSender;
import app.settings.SettingsController;
import components.ComponentApp;

@RunWith(RobolectricTestRunner.class)
public class CrashControllerTest {

    @Test
    public void reportsAreSentAndTheMarkersTell() throws Exception {
        // The single worker is the controller's background executor and is shut down at the end of
        // the test.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ReportSender sender = new ReportSender();
        CrashController controller = new CrashController(ComponentApp.getInstance(), new InstallIds(), new AnalyticsEvents(),
                new SessionSettings(), new EventSource(), new LogFileManager(), sender, worker);
        File report = new File(controller.reportManager.reportsDir, "session-1");
        report.getParentFile().mkdirs();
        assertTrue(report.createNewFile());

        // The submitted call's result is itself a Task, so the outer task is awaited and then the
        // inner one it returns.
        Task<Task> sent = controller.taskQueue.submit(() -> CrashController.checkAndSendReports(controller, new SettingsController()));
        await((Task<?>) await(sent).getResult());
        assertEquals(Collections.singletonList("session-1"), sender.sent);
        // A report that has been sent is deleted from the reports folder.
        assertFalse(report.exists());
        // Awaiting a no-op submitted after the earlier queue work lets that work finish before the
        // initialization marker is checked.
        await(controller.taskQueue.submit(() -> null));
        assertFalse(controller.initializationMarker.f().exists());

        // A crash marker left by the last run counts once; then only native crash data of the session does.
        assertTrue(controller.crashMarker.f().createNewFile());
        assertTrue(new MarkerCheckTask(controller).call());
        // The first check consumes the marker, so the second call with no marker and no native
        // crash data returns false.
        assertFalse(new MarkerCheckTask(controller).call());
        worker.shutdown();
    }

    // Tasks.await refuses the main thread, where the test runs.
    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        // Polls every 50 ms for at most 100 rounds, about five seconds, then asserts success and
        // returns the same task so its result can be read.
        for (int i = 0; i < 100 && !task.isComplete(); i++) {
            Thread.sleep(50);
        }
        assertTrue(task.isSuccessful());
        return task;
    }
}
