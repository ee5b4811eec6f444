/*
 * Routes choices from a row's popup menu to the adapter's FileActions, for the one entry the row
 * was bound to; the adapter creates a new listener on every bind. Delete is given a
 * DeleteCallback, which, when run, takes the entry out of the adapter's list and reports which
 * position went away.
 */
package app.ui.apps;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.manager.booster.smart.R;

import java.util.Iterator;

import app.model.FileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import intrinsics.Checks;
import kotlin.jvm.internal.Lambda;

public final class FileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FileAdapter adapter;
    public final FileItem item;

    public FileMenuClickListener(FileAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        Integer itemId = menuItem == null ? null : Integer.valueOf(menuItem.getItemId());
        if (itemId != null && itemId.intValue() == R.id.action_delete) {
            this.adapter.fileActions.confirmDelete(this.adapter.context, this.item, new DeleteCallback(this.adapter, this.item));
            handled = true;
        } else if (itemId != null && itemId.intValue() == com.applovin.mediation.R.id.action_share) {
            this.adapter.fileActions.share(this.adapter.context, this.item);
            handled = true;
        } else if (itemId != null && itemId.intValue() == R.id.action_info) {
            this.adapter.fileActions.showInfo(this.adapter.context, this.item);
            handled = true;
        } else if (itemId != null && itemId.intValue() == R.id.action_rename) {
            this.adapter.fileActions.rename(this.adapter.context, this.item);
            handled = true;
        } else if (itemId != null && itemId.intValue() == R.id.action_copy) {
            this.adapter.fileActions.copy(this.item);
            handled = true;
        } else {
            // The last case folds the id test into the return value, so move runs only when the id
            // matches.
            handled = itemId != null && itemId.intValue() == R.id.action_move;
            if (handled) {
                this.adapter.fileActions.move(this.item);
            }
        }
        return handled;
    }

    /**
     * Passed to confirmDelete; it finds the entry by equality instead of keeping a position,
     * because the list may have shifted since the row was bound.
     */
    public static final class DeleteCallback extends Lambda implements Function0 {
        public final FileAdapter adapter;
        public final FileItem item;

        public DeleteCallback(FileAdapter adapter, FileItem item) {
            super(0);
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public Object invoke() {
            // Linear search for the first equal entry; index ends at -1 when none matches, for
            // instance after setItems replaced the list, and then nothing changes.
            Iterator<FileItem> it = this.adapter.items.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (Checks.areEqual(this.item, it.next())) {
                    break;
                } else {
                    ++index;
                }
            }
            if (index != -1) {
                this.adapter.items.remove(index);
                // Removing by index and notifying that single position lets the RecyclerView
                // animate the removal and renumber later rows; the selection is cleared
                // afterwards.
                this.adapter.notifyItemRemoved(index);
                this.adapter.fileActions.clearSelection();
            }
            return Unit.INSTANCE;
        }
    }
}
