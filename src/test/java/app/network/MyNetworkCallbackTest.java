/*
 * Drives MyNetworkCallback by hand with a Robolectric Wi-Fi network that has internet capability.
 * It checks that a connect leads to exactly one message on the main looper after a wait, and that
 * running that message posts no notification. The test first confirms that ConnectivityHolder
 * yields no ConnectivityManager, so the callback is built directly from the application's system
 * service. A recording uncaught-exception handler is installed for the wait so that a failure on a
 * background thread is captured rather than lost. The original handler is always restored in the
 * finally block.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.tools.app.manager.simple.App;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedMessageQueue;

@RunWith(RobolectricTestRunner.class)
public class MyNetworkCallbackTest {

    @Test
    public void aConnectIsNotifiedOnceAfterTheDelay() throws Exception {
        // App start registers through ConnectivityHolder, whose system-service name is hidden (""): it gets none.
        assertThrows(NullPointerException.class, ConnectivityHolder.instance::getConnectivityManager);

        // The manager comes straight from the application context rather than from
        // ConnectivityHolder, which the assertion above shows cannot supply one.
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        MyNetworkCallback callback = new MyNetworkCallback(manager);
        // The id given to ShadowNetwork only labels this Network instance; the same object is
        // passed to both callback methods.
        Network network = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Thread.UncaughtExceptionHandler started = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] uncaught = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        // Baseline size of the paused main looper's queue, so the later assertion counts only the
        // message added by the callback and not whatever was already queued.
        int queued = ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).internalGetSize();

        // Android reports a connect as onAvailable and then onCapabilitiesChanged at once.
        callback.onAvailable(network);
        callback.onCapabilitiesChanged(network, capabilities);
        try {
            // The real-time sleep lets the callback's delayed work run off the main thread;
            // because the main looper is paused, that work shows up only as a queued message.
            Thread.sleep(2500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(started);
        }

        // One NotifyManager.doNotify(.., NETWORK_CHANGE), which queues its task on the main thread.
        assertEquals(queued + 1, ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).internalGetSize());
        // A null slot means no background thread died while the delay ran; the handler keeps only
        // the last throwable it received.
        assertNull(uncaught[0]);
        // There it finds no alert configured for the scene, whose name is hidden (""), and shows none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, shadowOf((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
