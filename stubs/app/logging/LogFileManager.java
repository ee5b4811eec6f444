// Stand-in for Crashlytics' LogFileManager (the custom log lines of a session).
package app.logging;

public final class LogFileManager {
}
