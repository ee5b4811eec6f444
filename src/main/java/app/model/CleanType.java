/*
 * Junk categories, each with a list index and an English label. Alias constants map a second set
 * of names onto the same values, so both sets of names lead to the same row.
 */
package app.model;

// Junk categories of the clean list; index is the row in CleanActivity's list.
public enum CleanType {
    CACHE(0, "Cache junk"),
    APK(1, "Obsolete APKs"),
    LOG(2, "Log files"),
    TEMP(3, "Temp files"),
    AD(4, "Ad junk"),
    RESIDUAL(5, "Residual files"),
    /**
     * -1 never matches a list row.
     */
    NONE(-1, "");

    // The scan engine's names for the same categories.
    public static final CleanType APP = APK;
    /**
     * Aliases are the same instances, so APP == APK holds and values() lists only the seven
     * declared constants.
     */
    public static final CleanType IGNORED = AD;
    public static final CleanType SYSTEM = LOG;
    public static final CleanType OTHER_PACKAGE = RESIDUAL;

    public final int index;
    public final String name;

    CleanType(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
