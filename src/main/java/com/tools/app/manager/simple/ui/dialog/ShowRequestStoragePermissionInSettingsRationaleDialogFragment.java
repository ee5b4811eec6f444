/*
 * Builds an AlertDialog with the storage rationale message. The positive button is handled by a
 * DialogClickListener holding this fragment; the cancel button only dismisses. Listener declares
 * the single onConfirmed callback.
 */
package com.tools.app.manager.simple.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.manager.booster.smart.R;

import app.ui.DialogClickListener;

// Explains why storage access is asked for in Settings; its host opens Settings when the user agrees.
public final class ShowRequestStoragePermissionInSettingsRationaleDialogFragment extends DialogFragment {

    public interface Listener {
        void onConfirmed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing null as the negative button's listener means that button just closes the dialog.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.home_storage_rationale)
                .setPositiveButton(R.string.home_settings, new DialogClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
