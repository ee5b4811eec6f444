/*
 * Nine alert types, each with a fixed, distinct int id from 1001 to 1009.
 */
package app.session;

// What a heads-up alert is about; id is the request code/notification id kept for that feature.
public enum ActionType {
    BOOST(1001),
    BATTERY(1002),
    CPU(1003),
    UNINSTALL(1004),
    CHARGING(1005),
    CLEAN(1006),
    NETWORK_CHANGE(1007),
    PDF(1008),
    PHOTO(1009);

    /**
     * Distinct for each type, so a lookup by id always finds exactly one type.
     */
    public final int id;

    ActionType(int id) {
        this.id = id;
    }
}
