/*
 * Dialog click handler shared by two dialogs: kind records which constructor built it and target
 * holds that dialog. Kind 0 calls confirm on a ConfirmationDialog. Any other kind tells the
 * activity hosting a ShowRequestStoragePermissionInSettingsRationaleDialogFragment that the user
 * confirmed. The pressed button in which is not checked.
 */
package app.ui;

import android.content.DialogInterface;

import app.dialog.ConfirmationDialog;

import com.tools.app.manager.simple.ui.dialog.ShowRequestStoragePermissionInSettingsRationaleDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0: {
                ConfirmationDialog this$0=(ConfirmationDialog)this.target;
                this$0.confirm();
                break;
            }
            default: {
                // The hosting activity must implement the fragment's Listener or the cast throws
                // ClassCastException; requireActivity throws if the fragment is detached.
                ShowRequestStoragePermissionInSettingsRationaleDialogFragment this$0=(ShowRequestStoragePermissionInSettingsRationaleDialogFragment)this.target;
                ((ShowRequestStoragePermissionInSettingsRationaleDialogFragment.Listener)this$0.requireActivity()).onConfirmed();
            }
        }

    }

    public DialogClickListener(ShowRequestStoragePermissionInSettingsRationaleDialogFragment fragment) {
            this.kind=1;
            this.target=fragment;
    }

    public DialogClickListener(ConfirmationDialog promptDialog) {
        this.kind=0;
        this.target=promptDialog;
    }

}
