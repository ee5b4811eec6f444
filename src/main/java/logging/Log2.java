/*
 * Sends every message to Android's log under one fixed tag. The named variants such as logStart,
 * shown and dismissed only mark call sites and all log at debug level, except logError, which logs
 * at error level.
 */
package logging;

import android.util.Log;

// Debug log of the app's ad and screen steps.
public final class Log2 {

    private static final String TAG = "Log2";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logStart(String message) {
        log(message);
    }

    public static void logEnd(String message) {
        log(message);
    }

    public static void logRequest(String message) {
        log(message);
    }

    public static void logDebug(String message) {
        log(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void shown(String message) {
        log(message);
    }

    public static void dismissed(String message) {
        log(message);
    }
}
