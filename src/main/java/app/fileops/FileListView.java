/*
 * Contract for a list of FileItems: it reports busy state and its activity, saves its state, and
 * accepts replacement items.
 */
package app.fileops;

import android.app.Activity;
import android.os.Parcelable;

import java.util.ArrayList;

import app.model.FileItem;

public interface FileListView {
    boolean isBusy();
    Activity getActivity();
    Parcelable saveState();
    void updateItems(ArrayList<FileItem> items, boolean resetLevel, boolean resetState);
}
