/*
 * Lists installed applications. onCreate sets up a RecyclerView with AppListAdapter and then
 * starts a background task. That task reads every installed package and builds AppInfo rows with
 * label, package name, formatted APK size and a system flag. It sorts them by label and, on the UI
 * thread, hides the loading view and submits the list.
 */
package com.tools.app.manager.simple.ui.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.manager.booster.smart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.task.TaskRunner;
import app.ui.apps.AppListAdapter;
import applist.AppListState;
import d0.FileSizeFormatter;
import model.AppInfo;
import ud.BaseActivity;

// The app manager: the installed apps with their icons, each with a menu to open, uninstall or show its info.
public final class AppsActivity extends BaseActivity<ViewBinding> {

    public AppListAdapter adapter;
    public View loadingView;

    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_apps, null, false);
        // The binding is a lambda whose getRoot returns the inflated view, so views are later
        // found with findViewById rather than through fields.
        return () -> root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RecyclerView list = findViewById(R.id.apps_list);
        this.loadingView = findViewById(R.id.apps_loading);
        this.adapter = new AppListAdapter(this, new AppListState(this, Glide.with(this), true));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        PackageManager pm = getPackageManager();
        TaskRunner.run(() -> {
            ArrayList<AppInfo> apps = new ArrayList<>();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                // Only the base APK at sourceDir is measured; a null sourceDir counts as 0 bytes.
                long size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
                // loadLabel returns a CharSequence, which String.valueOf turns into a String. The
                // system flag tests the FLAG_SYSTEM bit.
                apps.add(new AppInfo(String.valueOf(info.loadLabel(pm)), info.packageName, FileSizeFormatter.format(size), (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
            }
            // Labels are compared ignoring case, so 'camera' and 'Calendar' sort as if both were
            // lower case.
            Collections.sort(apps, (a, b) -> a.name.compareToIgnoreCase(b.name));
            // The list is built on the worker, but the views may only change on the UI thread, so
            // the result is posted there.
            runOnUiThread(() -> {
                this.loadingView.setVisibility(View.GONE);
                this.adapter.submitApps(apps);
            });
        });
    }
}
