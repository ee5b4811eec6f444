/*
 * One click listener class serves two kinds of rows, picked by kind, which only the constructors
 * set. Kind 0 flips a CleanItem's selection, mirrors it onto the row's state icon and calls the
 * clean adapter's callback. Kind 1 flips an AppEntry's visible flag, mirrors it onto the row's
 * selectIcon and calls the app adapter's listener. The Object fields are cast back in onClick
 * according to kind.
 */
package app.ui.apps;

import a8.b_2;

import android.view.View;

import cleaner.CleanItem;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import app.deviceinfo.AppEntry;

public final class SelectToggleListener implements View.OnClickListener {
    /**
     * 0 for clean rows, 1 for app rows; it decides how the three Object fields are cast.
     */
    public final int kind;
    public final Object holder; // Could be CleanViewHolder or AppEntry
    public final Object item;   // Could be CleanItem or LandingActivity.AppAdapter

    public final Object owner; // Could be CleanListAdapter or LandingActivity.AppViewHolder

    // Constructor for the first usage
    public SelectToggleListener(CleanListAdapter.CleanViewHolder viewHolder, CleanItem item, CleanListAdapter adapter) {
        this.kind = 0;  // Kind 0 for this usage
        this.holder = viewHolder;
        this.item = item;
        this.owner = adapter;
    }

    // Constructor for the second usage
    public SelectToggleListener(AppEntry holder, LandingActivity.AppAdapter item, LandingActivity.AppViewHolder owner) {
        this.kind = 1;  // Kind 1 for this usage
        this.holder = holder;  // In this case, it is an AppEntry
        this.item = item;      // In this case, it is a LandingActivity.AppAdapter
        this.owner = owner;    // Stores the owner (LandingActivity.AppViewHolder)

    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the app-row branch, and only 0 and 1 are ever set.
        switch (this.kind) {
            case 0:
                CleanListAdapter.CleanViewHolder viewHolder = (CleanListAdapter.CleanViewHolder) this.holder;
                CleanItem currentItem = (CleanItem) this.item;
                CleanListAdapter adapter = (CleanListAdapter) this.owner;  // Cast to CleanListAdapter

                byte[] k = new byte[0];
                byte[] d1 = new byte[0];
                String m1 = app.codec.XorDecoder.xorDecode(d1, k);
                a8.b_2.f(viewHolder, m1);
                byte[] k2 = new byte[0];
                byte[] d2 = new byte[0];
                String m2 = app.codec.XorDecoder.xorDecode(d2, k2);
                a8.b_2.f(currentItem, m2);
                byte[] k3 = new byte[0];
                byte[] d3 = new byte[0];
                String m3 = app.codec.XorDecoder.xorDecode(d3, k3);
                a8.b_2.f(adapter, m3);

                // The flag is flipped, shown and then reported, so onSelectionChanged already sees
                // the new value: selected false becomes true and the icon turns selected.
                synchronized (viewHolder.stateIconView) {
                    boolean isSelected = currentItem.selected;
                    currentItem.selected = !isSelected;
                    viewHolder.stateIconView.setSelected(!isSelected);
                    adapter.callback.onSelectionChanged();  // Use the adapter field to callback
                }

                break;
            default:
                AppEntry appEntry = (AppEntry) this.holder;
                LandingActivity.AppAdapter appAdapter = (LandingActivity.AppAdapter) this.item;
                LandingActivity.AppViewHolder appViewHolder = (LandingActivity.AppViewHolder) this.owner;

                byte[] kKey = new byte[0];
                byte[] dData = new byte[0];
                String msg1 = app.codec.XorDecoder.xorDecode(dData, kKey);
                a8.b_2.f(appEntry, msg1);
                byte[] kKey2 = new byte[0];
                byte[] dData2 = new byte[0];
                String msg2 = app.codec.XorDecoder.xorDecode(dData2, kKey2);
                a8.b_2.f(appAdapter, msg2);
                byte[] kKey3 = new byte[0];
                byte[] dData3 = new byte[0];
                String msg3 = app.codec.XorDecoder.xorDecode(dData3, kKey3);
                a8.b_2.f(appViewHolder, msg3);

                // Boolean.valueOf returns one of the two shared Boolean constants, so this lock is
                // held on that constant rather than on the entry.
                synchronized (Boolean.valueOf(appEntry.visible)) {
                    boolean toggled = false;
                    // Sets toggled to the opposite of visible: true becomes false and the icon is
                    // deselected, while false becomes true.
                    if (appEntry.visible) {
                        toggled = false;
                    } else {
                        toggled = true;
                    }
                    appEntry.visible = toggled;
                    appViewHolder.selectIcon.setSelected(toggled);
                    // Called after the entry and icon change, so the listener sees the new visible
                    // value.
                    appAdapter.listener.onClick();
                }

                break;
        }
    }
}
