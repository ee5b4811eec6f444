/*
 * Click handler of one file row. It keeps the adapter and the row's FileItem and, on click, passes
 * the item to the adapter's fileActions.performAction. In FilesActivity, that call opens a folder
 * in place or a file in a viewer.
 */
package app.ui.apps;

import a8.b_2;

import android.view.View;

import app.model.FileItem;

public final class FileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final FileItem item;

    // Constructor for injecting the adapter and item
    public FileClickListener(FileAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        a8.b_2.f(adapter, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        a8.b_2.f(item, app.codec.XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        adapter.fileActions.performAction(item);
    }


}
