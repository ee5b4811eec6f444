/*
 * Immutable holder for one scene's alert settings: on/off, install age, show limit, interval, a
 * logging flag and four more ints.
 */
package app.session;

// One alert scene's remote settings (NotifyManager.putConfig); which of the four ints is the layout style is a guess.
public final class SessionConfig {
    public final String scene;
    public final boolean enabled;
    public final int installHours;
    public final int maxShowCount;
    public final int intervalMinutes;
    public final boolean logEnabled;
    public final int option1;
    public final int option2;
    /**
     * Boxed from the int argument, so it is never null when built here.
     */
    public final Integer layoutStyle;
    public final int option4;

    public SessionConfig(String scene, boolean enabled, int installHours, int maxShowCount, int intervalMinutes, boolean logEnabled, int option1, int option2, int layoutStyle, int option4) {
        this.scene = scene;
        this.enabled = enabled;
        this.installHours = installHours;
        this.maxShowCount = maxShowCount;
        this.intervalMinutes = intervalMinutes;
        this.logEnabled = logEnabled;
        this.option1 = option1;
        this.option2 = option2;
        this.layoutStyle = layoutStyle;
        this.option4 = option4;
    }

    @Override
    public String toString() {
        // Leaves out logEnabled and three of the option fields, so two configs can print alike and
        // still differ.
        return "SessionConfig(" + scene + ", enabled=" + enabled + ", installHours=" + installHours + ", maxShowCount=" + maxShowCount
                + ", intervalMinutes=" + intervalMinutes + ", layoutStyle=" + layoutStyle + ")";
    }
}
