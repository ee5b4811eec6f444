// Stand-in for the analytics SDK's session store, which hands out its upload settings.
package m9;

public final class SessionStore {
    public final AppSettings settings = new AppSettings();

    public AppSettings getSettings() {
        return this.settings;
    }
}
