/*
 * A callable that tells whether crash evidence is present. It first checks for the crash marker
 * file and, if that is absent, checks native crash data for the current session.
 */
package app.crashreport;

import android.util.Log;

import java.util.concurrent.Callable;

public class MarkerCheckTask implements Callable<Boolean> {

    public final CrashController crashController;

    public MarkerCheckTask(CrashController controller) {
        crashController = controller;
    }


    // True when a crash marker is left over or the current session has crash data.
    @Override
    public Boolean call() throws Exception {
        boolean result = true;
        ReportManager manager = this.crashController.reportManager;
        // A present marker counts as a crash and is deleted, so a later call no longer finds it.
        boolean exists = manager.crashMarker.f().exists();
        if (!exists) {
            String sessionId = manager.getSessionId();
            // A null session id leaves nothing to inspect, so the result is false, as it is when
            // the session has no crash data.
            if (sessionId == null || !manager.nativeReports.hasCrashData(sessionId)) {
                result = false;
            }
        } else {
            String TAG = "FirebaseCrashlytics";
            int level = 2;
            Log.isLoggable(TAG, level);
            manager.crashMarker.f().delete();
        }

        return result;
    }
}
