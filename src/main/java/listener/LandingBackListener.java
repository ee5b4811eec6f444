/*
 * Click handler for LandingActivity. Action 0 hands the click to the activity's back handling; any
 * other value hides the layoutQuit overlay and starts cleaning.
 */
package listener;

import android.view.View;

import com.tools.app.manager.simple.ui.clean.LandingActivity;

import bindings.LandingBinding;

public final class LandingBackListener implements View.OnClickListener {
    public final int action;
    public final LandingActivity activity;

    public LandingBackListener(LandingActivity landingActivity, int action) {
        this.action = action;
        this.activity = landingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // 0: go back; otherwise hide the overlay and continue
            case 0: {
                LandingActivity this_ = this.activity;
                LandingActivity companion = LandingActivity.companion;
                this_.onBackPressed();
                return;
            }
            default: {
                LandingActivity this_ = this.activity;
                LandingActivity companion = LandingActivity.companion;
                ((LandingBinding) this_.getViewBinding()).layoutQuit.root.setVisibility(8);
                // The overlay is hidden first, so it is not left on screen while cleaning starts.
                this_.startCleaning();
                return;
            }
        }
    }
}
