/*
 * Tracks a boolean connected flag driven by broadcasts. The constructor registers an inner
 * FlagReceiver with the given context. The receiver compares each intent's action, ignoring case,
 * against three action strings: the first two set the flag and the third clears it. Other classes
 * read the public connected field directly.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.codec.XorDecoder;

public class FlagController {
    public FlagReceiver receiver;
    public boolean connected;

    public boolean initiallyConnected = false;

    // Makes the flag receiver and registers it for the actions that the receiver compares (hidden, so "")
    public FlagController(Context context) {
        receiver = new FlagReceiver();
        IntentFilter filter = new IntentFilter("");
        // From API 33 the receiver is registered as not exported, so other apps cannot send
        // broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public final void clearFlag() {
        connected = false;
    }

    public final void setFlag() {
        connected = true;
    }

    // Sets or clears the flag depending on the received broadcast action
    public class FlagReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an unmatched action leaves the flag unchanged; equalsIgnoreCase
            // also returns false for a null action.
            if (intent != null) {
                String str = intent.getAction();
                if (XorDecoder.xorDecode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    setFlag();
                } else if (XorDecoder.xorDecode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    setFlag();
                } else if (XorDecoder.xorDecode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    clearFlag();
                }
            }
        }
    }
}
