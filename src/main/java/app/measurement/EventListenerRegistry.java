/*
 * Registers measurement event listeners on a MeasurementClient, at most once per listener. A new
 * listener is wrapped in a ListenerProxy and added to the client's listener list while holding
 * that list's lock. The proxy is then registered directly with the remote service if one is bound.
 * If no service is bound, or that call throws one of the listed exceptions, a RegisterListenerTask
 * is handed to the client's executor instead.
 */
package app.measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Pair;

import java.util.Objects;

import tracking.ListenerProxy;
import tracking.MeasurementClient;
import tracking.RegisterListenerTask;

import trackingapi.OnEventListener;

public class EventListenerRegistry {

    public final MeasurementClient measurementService;

    public EventListenerRegistry(MeasurementClient measurementService) {
        this.measurementService = measurementService;
    }

    public void addListener(MeasurementListener listener) {
        MeasurementClient service = measurementService;
        Objects.requireNonNull(service);
        ListenerProxy proxy;
        synchronized (service.listeners) {
            // Duplicates are detected with equals on the stored listener, so a second equal
            // listener returns early and keeps the first proxy.
            for (int i = 0; i < service.listeners.size(); i++) {
                if (listener.equals(service.listeners.get(i).first)) {
                    return;
                }
            }
            proxy = new ListenerProxy(listener);
            service.listeners.add(new Pair<>(listener, proxy));
        }
        // The remote call happens after the lock is released, so it is never made while holding
        // the list's monitor.
        if (service.remoteService != null) {
            try {
                service.remoteService.registerOnMeasurementEventListener(proxy);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                // Falls back to registering on the executor
            }
        }
        // The proxy stays in the list on both paths; only the registration route differs.
        service.executor.execute(new RegisterListenerTask(service, proxy));
    }

    public interface MeasurementListener extends OnEventListener {

    }

}
