/*
 * Calls the held activity's doClean on every click. It does no checks of its own, so each repeated
 * tap calls doClean again.
 */
package je;

import android.view.View;

import com.tools.app.manager.simple.ui.clean.CleanActivity;

// CleanActivity's clean button: cleans the selected junk.
public final class CleanClickListener implements View.OnClickListener {
    public final CleanActivity activity;

    public CleanClickListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.doClean();
    }
}
