/*
 * Abstract base for a loaded ad. It keeps the placement config it was loaded for and the listener
 * bound when it is shown, while subclasses supply the display and the cleanup.
 */
package adunit;

import ads.AdCallback;

import app.settings.ConfigEntry;

// One ad handed out by a network loader; its events (shown, clicked, dismissed) go to the bound listener.
public abstract class AdItem {
    public boolean timeLimited;
    public boolean consumed;
    /**
     * Fixed at construction; every subclass passes it up through its own constructor.
     */
    public final ConfigEntry config;
    public AdCallback listener;

    public AdItem(ConfigEntry config) {
        this.config = config;
    }

    // Binds the listener that hears this ad's onStart (shown), onPause (clicked) and onStop (dismissed).
    public void show(AdCallback listener) {
        this.listener = listener;
    }

    public abstract void destroy();
}
