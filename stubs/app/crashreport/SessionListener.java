// Stand-in for Crashlytics' crash listener that ties a controller to the session events.
package app.crashreport;

public final class SessionListener {
    public final CrashController controller;

    public SessionListener(CrashController controller) {
        this.controller = controller;
    }
}
