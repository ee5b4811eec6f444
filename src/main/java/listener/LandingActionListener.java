/*
 * One click-listener class serves several LandingActivity buttons, and the action passed to the
 * constructor picks the behaviour. Continuing calls startCleaning. Select-all marks each adapter
 * row visible, publishes the rows as the shared LandingActivity.cachedApps, and refreshes the
 * titles and the list. Any other action finishes the activity.
 */
package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.app.manager.simple.ui.clean.LandingActivity;

import app.deviceinfo.AppEntry;
import bindings.LandingBinding;

import java.util.ArrayList;

public final class LandingActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 lands in the default branch.
     */
    public final int action;
    public final LandingActivity activity;

    public LandingActionListener(LandingActivity landingActivity, int action) {
        this.action = action;
        this.activity = landingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // 0: continue, 1: select every app, otherwise close the screen
            case 0: {
                LandingActivity this_ = this.activity;
                LandingActivity companion = LandingActivity.companion;
                this_.startCleaning();
                return;
            }
            case 1: {
                LandingActivity this_ = this.activity;
                LandingActivity companion = LandingActivity.companion;
                ArrayList<AppEntry> list = new ArrayList<>();
                LandingActivity.AppAdapter appAdapter = this_.adapter;
                // Every adapter item is marked visible and copied into a new list. The action
                // button is then enabled only if the adapter had at least one item, so an empty
                // adapter leaves it disabled.
                for (AppEntry entry : appAdapter.items) {
                    entry.visible = true;
                    list.add(entry);
                }
                ((LandingBinding) this_.getViewBinding()).action.setEnabled(!list.isEmpty());
                LandingActivity.cachedApps = list;
                this_.updateTitles();
                RecyclerView.Adapter<?> adapter = this_.adapter;
                // A full redraw is needed because every row's visible flag may have changed.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                LandingActivity this_ = this.activity;
                LandingActivity companion = LandingActivity.companion;
                this_.finish();
                return;
            }
        }
    }
}
