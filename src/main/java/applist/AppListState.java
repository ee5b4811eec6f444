/*
 * Plain holder handed to the app list adapter. It carries the context, a Glide RequestManager and
 * a flag for whether app icons are loaded. The constructor does not set packageNames, so it stays
 * null until assigned.
 */
package applist;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

// What the app list needs besides its rows: the context, Glide and the listed packages.
public final class AppListState {
    public final Context context;
    public final RequestManager requestManager;
    public final boolean useAppIcons;
    public ArrayList<String> packageNames;

    public AppListState(Context context, RequestManager requestManager, boolean useAppIcons) {
        this.context = context;
        this.requestManager = requestManager;
        this.useAppIcons = useAppIcons;
    }
}
