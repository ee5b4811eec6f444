// Stand-in for Crashlytics' report handling: the crash marker, the session, native crash data and the report files it sends.
package app.crashreport;

import androidx.appcompat.widget.n_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.concurrent.Executor;

import app.reports.ReportSender;
import app.settings.SettingsController;

public final class ReportManager {
    public final n_2 crashMarker;
    public final NativeReports nativeReports;
    public final File reportsDir;
    public final ReportSender sender;
    public final Executor executor;
    public String sessionId;
    public SettingsController settings;

    public ReportManager(n_2 crashMarker, File filesDir, ReportSender sender, Executor executor) {
        this.crashMarker = crashMarker;
        this.reportsDir = new File(filesDir, "reports");
        this.nativeReports = new NativeReports(new File(filesDir, "native"));
        this.sender = sender;
        this.executor = executor;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void applySettings(SettingsController settings) {
        this.settings = settings;
    }

    // Once the settings arrive, sends every report file and deletes the ones sent.
    public Task<Void> sendReports(Task<?> settingsArrived) {
        return settingsArrived.onSuccessTask(this.executor, s -> {
            File[] files = this.reportsDir.listFiles();
            if (files != null) {
                for (File report : files) {
                    if (this.sender.send(report)) {
                        report.delete();
                    }
                }
            }
            return Tasks.forResult((Void) null);
        });
    }

    public static final class NativeReports {
        public final File dir;

        public NativeReports(File dir) {
            this.dir = dir;
        }

        public boolean hasCrashData(String sessionId) {
            return new File(this.dir, sessionId).exists();
        }
    }
}
