// Stand-in for the measurement listener binder proxy: carries events back to the app's listener.
package tracking;

import android.os.Bundle;

import trackingapi.OnEventListener;

public final class ListenerProxy {
    public final OnEventListener listener;

    public ListenerProxy(OnEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        this.listener.onEvent(origin, name, params, timestampMillis);
    }
}
