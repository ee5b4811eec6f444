/*
 * Folder browser on FileAdapter. currentPath starts at Config.storageRoots, and openDir lists that
 * folder into the adapter and shows its path. refresh, onRestart and the permission result all
 * list currentPath again. A tap goes through performAction, which opens a folder in place or a
 * file with an ACTION_VIEW intent over the FileProvider. Back climbs one folder at a time until
 * the root, then leaves the activity. Rename and properties go to the overloads that take an
 * activity, and delete goes to FileActionHelper.
 */
package com.tools.app.manager.simple.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.manager.booster.smart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.base.ActivityContext;
import app.config.Config;
import app.fileops.FileActions;
import app.fileops.FileListView;
import app.model.FileItem;
import app.ui.apps.FileAdapter;
import e.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The file manager: browses storage from its root; a row opens the folder or the file, its menu deletes,
// shares, renames or shows properties.
public final class FilesActivity extends ActivityContext implements FileActions, FileListView {

    public FileAdapter adapter;
    public RecyclerView list;
    public TextView pathView;
    public String currentPath;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FilesActivity.class));
    }

    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_files, null, false);
        return () -> root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pathView = findViewById(R.id.files_path);
        this.list = findViewById(R.id.files_list);
        this.adapter = new FileAdapter(this, this, true);
        this.list.setLayoutManager(new LinearLayoutManager(this));
        this.list.setAdapter(this.adapter);
        this.currentPath = Config.storageRoots(this);
        // When checkPermissions returns false, listing waits for onRequestPermissionsResult, which
        // refreshes whatever the outcome.
        if (checkPermissions()) {
            refresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list is refreshed even if access was denied: an unreadable folder gives listFiles
        // null, and the list then comes up empty.
        refresh();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The folder is listed again on returning from another activity, so changes made there,
        // such as a file deleted in a viewer, show up.
        refresh();
    }

    // Lists a folder: folders first, then files, each by name.
    public void openDir(String path) {
        this.currentPath = path;
        this.pathView.setText(path);
        ArrayList<FileItem> items = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                // Child counts are read only for folders. A folder whose list comes back null
                // counts 0 children.
                String[] children = file.isDirectory() ? file.list() : null;
                items.add(new FileItem(file.getAbsolutePath(), file.getName(), file.isDirectory(), children == null ? 0 : children.length, file.length(), file.lastModified()));
            }
        }
        // Folders come before files, and names are compared ignoring case. For example, folders
        // Docs and apps with files b.txt and A.txt give apps, Docs, A.txt, b.txt.
        Collections.sort(items, (a, b) -> a.isDirectory != b.isDirectory ? (a.isDirectory ? -1 : 1) : a.name.compareToIgnoreCase(b.name));
        updateItems(items, false, false);
    }

    @Override
    public void onBackPressed() {
        // The check is exact string equality with the root. Anywhere below it, getParent moves up
        // one level, and at the root Back falls through to the default.
        if (!this.currentPath.equals(Config.storageRoots(this))) {
            openDir(new File(this.currentPath).getParent());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void performAction(FileItem item) {
        if (item.isDirectory) {
            openDir(item.path);
        } else {
            open(this, item);
        }
    }

    @Override
    public void open(Activity activity, FileItem item) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(item.path));
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(item.path)), type == null ? "*/*" : type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            g_2.s(activity, item.name);
        }
    }

    @Override
    public void select(FileItem item) {
    }

    @Override
    public void copy(FileItem item) {
    }

    @Override
    public void copy(Activity activity, FileItem item) {
        copy(item);
    }

    @Override
    public void move(FileItem item) {
    }

    @Override
    public void move(ActivityContext activity, FileItem item) {
        move(item);
    }

    @Override
    public void rename(FileItem item) {
        // Hands on to the overload that takes an activity, with this activity as the host.
        rename(this, item);
    }

    @Override
    public void showInfo(FileItem item) {
        // Hands on to the overload that takes an activity, with this activity as the host.
        showInfo(this, item);
    }

    @Override
    public void refresh() {
        openDir(this.currentPath);
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void confirmDelete(ActivityContext activity, FileItem item, Function0<Unit> callback) {
        // This activity is passed as the FileActions so the helper can call back into it, for
        // example to refresh the list once the delete is done.
        FileActionHelper.confirmDelete(this, activity, item, callback);
    }

    @Override
    public boolean isBusy() {
        // Always false, so callers never wait on this activity.
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Parcelable saveState() {
        // Returns the layout manager's saved scroll position for the current list.
        return this.list.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void updateItems(ArrayList<FileItem> items, boolean resetLevel, boolean resetState) {
        this.adapter.setItems(items);
    }
}
