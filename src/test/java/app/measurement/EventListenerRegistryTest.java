/*
 * Tests how measurement event listeners are registered on a client. A client with a working
 * registration function shows that the same listener is registered once even through two
 * registries. A client whose registration throws shows the fallback through its executor, and a
 * logged event then reaches the listener.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tracking.ListenerProxy;
import tracking.MeasurementClient;

@RunWith(RobolectricTestRunner.class)
public class EventListenerRegistryTest {

    @Test
    public void aListenerIsRegisteredOnceAndHearsEvents() {
        List<ListenerProxy> remote = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        // The first argument takes each listener proxy sent to the service, here collected in a
        // list; the second is the executor, here one that only queues.
        MeasurementClient bound = new MeasurementClient(remote::add, queued::add);
        List<String> heard = new ArrayList<>();
        EventListenerRegistry.MeasurementListener listener = (origin, name, params, time) -> heard.add(origin + ":" + name);

        new EventListenerRegistry(bound).addListener(listener);
        new EventListenerRegistry(bound).addListener(listener);
        // Two registries on the same client with the same listener lead to a single proxy, and
        // nothing goes to the executor.
        assertEquals(1, remote.size());
        assertEquals(0, queued.size());

        // A service that fails the call: registration falls back to the client's executor.
        MeasurementClient failing = new MeasurementClient(proxy -> { throw new RemoteException(); }, Runnable::run);
        new EventListenerRegistry(failing).addListener(listener);
        failing.logEvent("app", "screen_view", new Bundle());
        // The failing client keeps one local listener, and a logged event reaches it as
        // origin:name.
        assertEquals(1, failing.listeners.size());
        assertEquals(List.of("app:screen_view"), heard);
    }
}
