/*
 * Native-ad kind of AdItem, whose subclasses build a view to place inside a layout.
 */
package adunit;

import android.content.Context;
import android.view.View;

import app.settings.ConfigEntry;

// A native ad, shown as a view inside the app's native-ad slot.
public abstract class AdLoaded extends AdItem {
    public AdLoaded(ConfigEntry config) {
        super(config);
    }

    public abstract View createView(Context context);
}
