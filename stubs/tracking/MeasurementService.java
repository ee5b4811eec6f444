// Stand-in for the bound measurement service's binder interface.
package tracking;

import android.os.RemoteException;

public interface MeasurementService {
    void registerOnMeasurementEventListener(ListenerProxy proxy) throws RemoteException;
}
