// Stand-in for Crashlytics' SettingsProvider: what the crash handling reads its settings through.
package app.settings;

public interface SettingsProvider {
    SettingsController.Settings getSettings();
}
