/*
 * Shows the popup menu of the holder it was made with. Each row needs its own listener so that the
 * right menu opens.
 */
package listener;

import android.view.View;

import app.ui.apps.AppListAdapter;

// Opens an app row's menu.
public final class AppIconClickListener implements View.OnClickListener {
    public final AppListAdapter.AppViewHolder holder;

    public AppIconClickListener(AppListAdapter.AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.getPopupMenu().show();
    }
}
