package timing;

import storage.ShownTimeStore;

// Which day of use this session falls on: 1 for the first launch and the first day, then one more each day.
public final class SessionTimer {

    public static final SessionTimer instance = new SessionTimer();

    public static SessionTimer getInstance() {
        return instance;
    }

    public int sessionNumber(long now, int count) {
        long first = ShownTimeStore.getStore().getTimestamp();
        if (count <= 1 || first <= 0L || now < first) {
            return 1;
        }
        return (int) ((now - first) / 86400000L) + 1;
    }
}
