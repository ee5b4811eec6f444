// Stand-in for Crashlytics' session event source: keeps the session listeners registered with it.
package app.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crashreport.SessionListener;

public final class EventSource {
    public final List<SessionListener> listeners = new CopyOnWriteArrayList<>();

    public void register(SessionListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }
}
