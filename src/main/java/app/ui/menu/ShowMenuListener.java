/*
 * Click handler that asks the row's view holder for its PopupMenu and shows it. The holder builds
 * the menu's contents, not this listener.
 */
package app.ui.menu;

import android.view.View;

import app.ui.apps.FileAdapter;

// Opens a file row's menu.
public final class ShowMenuListener implements View.OnClickListener {
    public final FileAdapter.FileViewHolder holder;

    public ShowMenuListener(FileAdapter.FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.getPopupMenu().show();
    }
}
