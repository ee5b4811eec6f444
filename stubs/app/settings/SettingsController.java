// Stand-in for Crashlytics' SettingsController: the cached settings and the task that delivers fetched ones.
package app.settings;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsController implements SettingsProvider {

    /**
     * Fixed settings with report collection on; Crashlytics loads them from a disk cache and
     * fetches updates over the network.
     */
    public final AtomicReference<Settings> settings = new AtomicReference<>(new Settings(true));
    public final AtomicReference<TaskCompletionSource<Settings>> settingsTask = new AtomicReference<>(new TaskCompletionSource<>());

    // Cached settings are delivered at once, as Crashlytics does when it has them.
    public SettingsController() {
        this.settingsTask.get().trySetResult(this.settings.get());
    }

    @Override
    public Settings getSettings() {
        return this.settings.get();
    }

    public static final class Settings {
        public final FeatureFlags featureFlags;

        public Settings(boolean collectReports) {
            this.featureFlags = new FeatureFlags(collectReports);
        }
    }

    public static final class FeatureFlags {
        public final boolean collectReports;

        public FeatureFlags(boolean collectReports) {
            this.collectReports = collectReports;
        }
    }
}
