/*
 * Holder for one placement's name, two ints and its list of config entries.
 */
package app.settings;

import java.util.ArrayList;

// The waterfall of one ad placement: its config entries, highest count first.
public final class AdConfigGroup {
    public final String placement;
    public final int first;
    public final int second;
    /**
     * Keeps the caller's own list without copying it, so later changes to that list show here.
     */
    public final ArrayList<ConfigEntry> items;

    public AdConfigGroup(String placement, int first, int second, ArrayList<ConfigEntry> items) {
        this.placement = placement;
        this.first = first;
        this.second = second;
        this.items = items;
    }
}
