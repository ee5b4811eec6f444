// Stand-in for AppMeasurement.OnEventListener: told of each measurement event.
package trackingapi;

import android.os.Bundle;

public interface OnEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
