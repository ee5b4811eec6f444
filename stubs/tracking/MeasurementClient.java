// Stand-in for the measurement SDK client: its listeners, the remote service when bound, its executor, and event dispatch.
package tracking;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import trackingapi.OnEventListener;

public final class MeasurementClient {
    public final List<Pair<OnEventListener, ListenerProxy>> listeners = new ArrayList<>();
    public final List<ListenerProxy> registered = new CopyOnWriteArrayList<>();
    public final MeasurementService remoteService;
    public final Executor executor;

    public MeasurementClient(MeasurementService remoteService, Executor executor) {
        this.remoteService = remoteService;
        this.executor = executor;
    }

    // An event measured on the device reaches every registered proxy.
    public void logEvent(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (ListenerProxy proxy : this.registered) {
            proxy.onEvent(origin, name, params, now);
        }
    }
}
