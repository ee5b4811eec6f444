// Stand-in for Crashlytics' IdManager (installation ids).
package app.crashreport;

public final class InstallIds {
}
