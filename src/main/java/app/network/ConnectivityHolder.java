/*
 * Singleton access to a ConnectivityManager that ConnectivityLazyInit creates on the first
 * getConnectivityManager call and that later calls reuse.
 */
package app.network;

import android.net.ConnectivityManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConnectivityHolder {

    public static final ConnectivityHolder instance = new ConnectivityHolder();

    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first calls still create the
     * manager once.
     */
    public static final Lazy connectivityLazy = LazyKt.lazy(ConnectivityLazyInit.instance);

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityLazy.getValue();
    }
}
