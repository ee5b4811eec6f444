/*
 * Base activity for file screens that adds an all-files access check. On API 30 and up it shows a
 * rationale dialog when access is missing, and when the user confirms, it opens this app's system
 * settings page. Older versions use BaseActivity's own permission check.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.viewbinding.ViewBinding;

import com.tools.app.manager.simple.ui.dialog.ShowRequestStoragePermissionInSettingsRationaleDialogFragment;

import ud.BaseActivity;

// Base of the screens that work on files: from Android 11 on they need all-files access, granted in Settings.
public abstract class ActivityContext extends BaseActivity<ViewBinding> implements ShowRequestStoragePermissionInSettingsRationaleDialogFragment.Listener {

    @Override
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                return true;
            }
            // Returns false right after showing the dialog, before the user has answered; any
            // grant happens later in Settings.
            new ShowRequestStoragePermissionInSettingsRationaleDialogFragment().show(getSupportFragmentManager(), "storage_rationale");
            return false;
        }
        return super.checkPermissions();
    }

    @Override
    public void onConfirmed() {
        // The package: URI opens the settings page for this app directly, instead of the list of
        // all apps.
        startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())));
    }
}
