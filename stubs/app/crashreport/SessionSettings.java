// Stand-in for Crashlytics' session settings data (app identifiers sent with a report).
package app.crashreport;

public final class SessionSettings {
}
