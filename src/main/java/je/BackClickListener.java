/*
 * Calls the held activity's onBackPressed on every click, the same handling the system back key
 * triggers.
 */
package je;

import android.view.View;

import com.tools.app.manager.simple.ui.clean.CleanActivity;

// CleanActivity's back button.
public final class BackClickListener implements View.OnClickListener {
    public final CleanActivity activity;

    public BackClickListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
