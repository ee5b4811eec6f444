/*
 * Gives each screen its view binding and lifecycle flags. onCreate takes the binding from the
 * subclass's inflateBinding and sets its root as content, so getViewBinding returns null before
 * onCreate. paused and destroyed follow onResume, onPause and onDestroy. checkPermissions covers
 * reading and writing external storage.
 */
package ud;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

// Base of the app's screens: inflates the screen's view binding and keeps its pause and destroy state.
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public ViewBinding binding;
    public boolean paused;
    public boolean destroyed;

    public abstract ViewBinding inflateBinding();

    public ViewBinding getViewBinding() {
        return this.binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = inflateBinding();
        // inflateBinding runs before any content is set, so it must build the views itself, for
        // example through a binding's inflate with getLayoutInflater().
        setContentView(this.binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so anything reacting during teardown already sees the flag.
        this.destroyed = true;
        super.onDestroy();
    }

    // True when storage may be read and written; otherwise asks for it and returns false.
    public boolean checkPermissions() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both permissions even if only one is missing. The answer arrives later
                // in onRequestPermissionsResult with request code 1, so callers must try again
                // from there.
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
                return false;
            }
        }
        return true;
    }
}
