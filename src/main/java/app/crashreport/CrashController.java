/*
 * Coordinates crash-report handling for the app. The constructor wires the collaborators, records
 * the start time, and creates two marker files under the app's files directory. It also builds the
 * report manager around the crash marker. checkAndSendReports creates the initialization marker
 * and registers a session listener. It then either sends reports or returns a failed task when
 * settings turn off collection. In every case it queues marker deletion through the same task
 * queue.
 */
package app.crashreport;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.n_2;

import app.analytics.AnalyticsEvents;
import app.core.AppHandle;
import app.events.EventSource;
import app.ids.IdGenerator;
import app.logging.LogFileManager;
import app.reports.ReportSender;
import app.settings.SettingsController;
import app.settings.SettingsProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Crash controller.
 */
public class CrashController {
    public final AnalyticsEvents analyticsEvents;

    public final Context context;

    public final SessionSettings settings;

    public final InstallIds installIds;

    public final ExecutorService executor;
    public final ReportSender reportSender;
    public final EventSource listener;

    public final LogFileManager logFileManager;
    public n_2 initializationMarker;
    public n_2 crashMarker;
    public ReportManager reportManager;

    public final TaskScheduler taskQueue;

    public final long startTime;

    public final IdGenerator idGenerator;

    public CrashController(AppHandle app,
                           InstallIds installIds,
                           AnalyticsEvents analyticsEvents,
                           SessionSettings settings,
                           EventSource listener,
                           LogFileManager logFileManager,
                           ReportSender reportSender,
                           ExecutorService executor) {
        super();
        this.settings = settings;
        app.checkState();
        context = app.applicationContext;
        this.installIds = installIds;
        this.analyticsEvents = analyticsEvents;
        this.listener = listener;
        this.logFileManager = logFileManager;
        this.executor = executor;
        this.reportSender = reportSender;
        // deleteMarkerFile submits its work to this scheduler, and checkAndSendReports calls its
        // checkThread before touching the marker.
        this.taskQueue = new TaskScheduler(executor);
        // Wall-clock milliseconds, recorded once when the controller is built.
        startTime = System.currentTimeMillis();
        idGenerator = new IdGenerator(11);
        this.initializationMarker = new n_2("initialization_marker", context.getFilesDir());
        this.crashMarker = new n_2("crash_marker", context.getFilesDir());
        // The report manager shares this crash marker instance, which MarkerCheckTask later reads
        // through reportManager.crashMarker.
        this.reportManager = new ReportManager(this.crashMarker, context.getFilesDir(), reportSender, executor);
    }

    /**
     * Deletion runs later on the task queue. Any exception becomes a false task result, and the
     * method itself returns nothing, so callers get no word on whether the file was removed.
     */
    public void deleteMarkerFile() {
        taskQueue.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    return initializationMarker.f().delete();
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * Returns one of three tasks. It is a failed task with a RuntimeException when collectReports
     * is false, or a failed task wrapping any exception thrown during setup. Otherwise it is the
     * task produced by the report manager's sendReports.
     */
    public static Task checkAndSendReports(CrashController controller, SettingsProvider report) {
        controller.taskQueue.checkThread();
        n_2 marker = controller.initializationMarker;
        // The marker file stays on disk until deleteMarkerFile runs once the reports are handled.
        try {
            // createNewFile returns false without error when the marker already exists. An
            // IOException is caught, so the check goes on without the marker.
            marker.f().createNewFile();
        } catch (IOException e) {
            String markerName = (String) marker.d;
        }
        Task<Void> task;
        try {
            Log.isLoggable("FirebaseCrashlytics", 2);
            // The session listener is registered before settings are read, so it stays in place
            // even when collection turns out to be off.
            controller.listener.register(new SessionListener(controller));
            // A provider of another type throws ClassCastException here, which the catch below
            // turns into a failed task.
            SettingsController reportData = (SettingsController) report;
            if (!reportData.getSettings().featureFlags.collectReports) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                task = Tasks.forException(new RuntimeException("Collection of crash reports disabled in Crashlytics settings."));
            } else {
                // Settings are applied to the report manager before sending starts.
                controller.reportManager.applySettings(reportData);
                task = controller.reportManager.sendReports(reportData.settingsTask.get().getTask());
            }
        } catch (Exception e) {
            task = Tasks.forException(e);
        } finally {
            // Runs on every path, including after a caught exception, so marker deletion is queued
            // however the check ends.
            controller.deleteMarkerFile();
        }
        return task;
    }

}
