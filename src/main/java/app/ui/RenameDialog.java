/*
 * Shows a dialog whose EditText is prefilled with the current name. On OK, the trimmed text
 * becomes the new name in the same parent folder. An empty name, a name already taken, or a failed
 * File.renameTo all end in the failure message. Only a successful rename passes the new absolute
 * path to the callback.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.EditText;

import com.manager.booster.smart.R;

import java.io.File;

import app.base.ActivityContext;
import e.g_2;
import kotlin.jvm.functions.Function1;

// Asks for a new name and renames the file; the callback gets the new path.
public final class RenameDialog {
    public final EditText input;
    public final AlertDialog dialog;

    public RenameDialog(ActivityContext activity, String path, Function1 callback) {
        File file = new File(path);
        this.input = new EditText(activity);
        // A fixed id lets the framework keep the typed text across a configuration change.
        this.input.setId(R.id.rename_input);
        this.input.setText(file.getName());
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.home_rename)
                .setView(this.input)
                .setPositiveButton(R.string.home_ok, (dialog, which) -> {
                    File renamed = new File(file.getParentFile(), this.input.getText().toString().trim());
                    // The checks short-circuit, so renameTo runs only for a non-empty, unused
                    // name. For example, ' b.txt ' renames a.txt to b.txt.
                    if (this.input.getText().toString().trim().isEmpty() || renamed.exists() || !file.renameTo(renamed)) {
                        g_2.s(activity, activity.getString(R.string.home_rename_failed));
                        return;
                    }
                    callback.invoke(renamed.getAbsolutePath());
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
