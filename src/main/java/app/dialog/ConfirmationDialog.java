/*
 * Builds and shows a yes/no dialog as soon as it is constructed, with default texts chosen by a
 * bit mask. The positive button's listener calls back into confirm, which closes the dialog and
 * then runs the action; the negative button only closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.manager.booster.smart.R;

import app.ui.DialogClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Asks the user to confirm; runs the callback on yes. Mask bits 4, 8 and 16 take the default message, yes and no.
public final class ConfirmationDialog {
    public final Function0<Unit> callback;
    public final AlertDialog dialog;

    public ConfirmationDialog(Activity activity, String message, int messageId, int positiveId, int negativeId, Function0<Unit> callback, int mask) {
        // Example: mask 28 (4+8+16) ignores all three ids passed in and uses the stock message,
        // yes and no, while mask 0 keeps the ids as given.
        if ((mask & 4) != 0) {
            messageId = R.string.home_proceed;
        }
        if ((mask & 8) != 0) {
            positiveId = R.string.home_yes;
        }
        if ((mask & 16) != 0) {
            negativeId = R.string.home_no;
        }
        this.callback = callback;
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(message.isEmpty() ? activity.getString(messageId) : message)
                .setPositiveButton(positiveId, new DialogClickListener(this))
                .setNegativeButton(negativeId, null)
                .show();
    }

    public void confirm() {
        // Dismissed first, so the dialog is gone before the callback runs any follow-up UI.
        this.dialog.dismiss();
        this.callback.invoke();
    }
}
