/*
 * Turns ConnectivityManager network events into throttled network-change notifications.
 * onAvailable, and any capability update that includes internet, report a connection; onLost
 * reports a loss. Each of these goes through networkChange, which drops events within two seconds
 * of lastChangeTime. Otherwise it stamps the time and launches a GlobalScope coroutine that waits
 * a second, stamps the time again and sends a NETWORK_CHANGE notification through NotifyManager.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.ResultKt;

import app.codec.XorDecoder;
import app.session.ActionType;
import app.notify.NotifyManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MyNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityManager connectivityManager;
    /**
     * Milliseconds of the last handled change; the start value of 0 lets the first event through.
     */
    public long lastChangeTime = 0L;

    public MyNetworkCallback(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        networkChange(true);

        // getNetworkCapabilities returns null for a network that is already gone, so the lookups
        // are guarded.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities != null) {
            boolean wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            boolean cellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            boolean vpn = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            boolean internet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            boolean validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        super.onCapabilitiesChanged(network, capabilities);

        // Any update that carries internet reports a connection, whatever the transport, because
        // all three branches make the same call.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkChange(true);
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkChange(true);
            } else {
                networkChange(true);
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        networkChange(false);
    }

    /**
     * Example: an event at 10000 with lastChangeTime 0 passes and sets it to 10000. The coroutine
     * resets it to about 11000, so events at 11500 and 12500 are dropped, while one at 13100
     * passes (2100 ms).
     */
    public final void networkChange(boolean isConnected) {
        long now = System.currentTimeMillis();
        // Ignore changes reported within two seconds of the last handled one
        if (now - lastChangeTime < 2000) return;
        lastChangeTime = now;

        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});

        // Waits a second, then records the change time and sends the notification
        final class NetworkChangeTask extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Resume point of the coroutine state machine: 0 before the delay, 1 once it resumes.
             */
            public int label;

            public NetworkChangeTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new NetworkChangeTask((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.label;
                // The label is set to 1 before delay, so a suspended delay resumes into the label
                // 1 branch, which only checks the result.
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    if (DelayKt.delay(1000L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                } else {
                    ResultKt.throwOnFailure(result);
                }
                // Stamping again here makes the two-second window run from the notification rather
                // than from the original event.
                lastChangeTime = System.currentTimeMillis();
                NotifyManager.getInstance().doNotify(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), ActionType.NETWORK_CHANGE);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new NetworkChangeTask(completion);
            }
        }
        // GlobalScope with an empty context runs on Dispatchers.Default and is tied to no
        // lifecycle, so the task outlives this call.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkChangeTask(null));
    }
}
