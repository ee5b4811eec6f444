/*
 * Full-screen kind of AdItem; subclasses implement showing the ad over an activity.
 */
package adunit;

import android.app.Activity;

import app.settings.ConfigEntry;

// A full-screen ad, loaded and waiting to be shown over an activity.
public abstract class AdPending extends AdItem {
    /**
     * Hands the config to AdItem, which keeps it for the ad's lifetime.
     */
    public AdPending(ConfigEntry config) {
        super(config);
    }

    // Shows the ad; false when it can't be shown (activity gone, already shown).
    public abstract boolean show(Activity activity);
}
