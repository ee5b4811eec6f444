/*
 * A lazy initializer that asks the App instance for a system service and casts it to
 * ConnectivityManager. ConnectivityHolder runs it once, on first use.
 */
package app.network;

import android.net.ConnectivityManager;

import app.codec.XorDecoder;

import com.tools.app.manager.simple.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityLazyInit extends Lambda implements Function0 {

    public static final ConnectivityLazyInit instance = new ConnectivityLazyInit();

    public ConnectivityLazyInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object systemService = App.getInstance().getSystemService(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // A null service throws NullPointerException instead of caching null. A non-null service
        // of another type fails the cast with ClassCastException.
        if (systemService != null) {
            return (ConnectivityManager) systemService;
        }
        throw new NullPointerException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
