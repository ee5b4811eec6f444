/*
 * Feeds a RecyclerView with one row per installed app, each showing name, package, size, an icon
 * and a popup menu. submitApps replaces the adapter's own list and appends every package name to
 * the shared AppListState, whose request manager, context and useAppIcons flag also drive icon
 * loading. onCreateViewHolder inflates a row and builds its popup menu once per holder.
 * onBindViewHolder then fills the row for a position and points the menu's click handler at that
 * row's app. getPopupMenu only works after creation has stored the popup.
 */
package app.ui.apps;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.RequestBuilder;

import a8.b_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import applist.AppListState;
import com.bumptech.glide.RequestManager;
import com.manager.booster.smart.R;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import listener.AppIconClickListener;
import model.AppInfo;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Shared with other code: it supplies the Glide request manager and context for icons and
     * collects package names in submitApps.
     */
    public final AppListState state;
    /**
     * Backing list owned by the adapter; getItemCount and onBindViewHolder read only this list.
     */
    public final ArrayList<AppInfo> apps;

    public AppListAdapter(Context context, AppListState state) {
        byte[] k = new byte[0];
        byte[] d = new byte[0];
        app.codec.XorDecoder.xorDecode(d, k);

        byte[] k2 = new byte[0];
        byte[] d2 = new byte[0];
        app.codec.XorDecoder.xorDecode(d2, k2);

        this.context = context;
        this.state = state;
        this.apps = new ArrayList<AppInfo>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void submitApps(ArrayList<AppInfo> appInfos) {
        byte[] d = new byte[0];
        byte[] key = new byte[0];
        app.codec.XorDecoder.xorDecode(d, key);

        // Names are appended and never removed here, so submitting the same two apps twice leaves
        // four entries in state.packageNames.
        for(AppInfo packageName : appInfos) {
            String packageNameString = packageName.packageName;
            AppListState state = this.state;
            // The list is created on first use, so state may start with packageNames null.
            if(state.packageNames == null) {
                state.packageNames = new ArrayList<String>();
            }
            state.packageNames.add(packageNameString);
        }

        // Copying into the adapter's own list means later changes to the caller's list don't show
        // until the next submitApps call.
        apps.clear();
        apps.addAll(appInfos);
        // The whole list is redrawn because the contents are replaced wholesale with no per-item
        // diff.
        notifyDataSetChanged();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return apps.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        byte[] k = new byte[0];
        byte[] d = new byte[0];
        String holder = app.codec.XorDecoder.xorDecode(d, k);
        a8.b_2.f(viewHolder, holder);
        // position comes from RecyclerView and stays below getItemCount, which is apps.size().
        Object appInfoObj = this.apps.get(position);
        byte[] k_static = new byte[0];
        byte[] d_static = new byte[0];
        String holder_c2 = app.codec.XorDecoder.xorDecode(d_static, k_static);
        a8.b_2.e(appInfoObj, holder_c2);
        AppInfo appInfo = (AppInfo) appInfoObj;
        AppViewHolder viewHolder_c = (AppViewHolder) viewHolder;
        viewHolder_c.nameView.setText(appInfo.name);
        viewHolder_c.packageView.setText(appInfo.packageName);
        viewHolder_c.sizeView.setText(appInfo.size);
        AppListState listState = this.state;
        // Starts as the state object, but in the icon branch it is always replaced before being
        // loaded.
        Object resolvedObject = listState;
        String packageName = appInfo.packageName;
        ImageView imageView = viewHolder_c.iconView;
        // With app icons on, the icon drawable is fetched from PackageManager up front, and a
        // package that is not installed falls back to the broken-image drawable. Disk caching is
        // turned off for this request.
        if(listState.useAppIcons) {
            RequestManager requestManager = listState.requestManager;
            try {
                resolvedObject = listState.context.getPackageManager().getApplicationIcon(packageName);
            } catch(PackageManager.NameNotFoundException exception) {
                Context context = listState.context;
                resolvedObject = ContextCompat.getDrawable(context, R.drawable.ic_broken_image_white_24dp);
            }
            requestManager.load(resolvedObject).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);
        } else {
            // Otherwise the bare package name is the Glide model, so how it becomes an image
            // depends on what the request manager can load.
            RequestBuilder glideRequest = listState.requestManager.load(packageName);
            glideRequest.into(imageView);
        }
        // Holders are recycled, so the listener is replaced on every bind to point menu actions at
        // the app now shown, not the one bound before.
        PopupMenu popupMenu = viewHolder_c.getPopupMenu();
        PopupMenu.OnMenuItemClickListener menuItemClickListener = new AppMenuItemClickListener(this, appInfo);
        popupMenu.setOnMenuItemClickListener(menuItemClickListener);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        byte[] k = new byte[0];
        byte[] d = new byte[0];
        String holder = app.codec.XorDecoder.xorDecode(d, k);
        a8.b_2.f(parent, holder);
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies only
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        byte[] k_safe = new byte[0];
        byte[] d_safe = new byte[0];
        String holder_c2 = app.codec.XorDecoder.xorDecode(d_safe, k_safe);
        a8.b_2.e(view, holder_c2);
        AppViewHolder viewHolder = new AppViewHolder(view);
        Context context = parent.getContext();
        // The theme wrapper makes the popup use MyPopupStyle instead of the parent's theme.
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, R.style.MyPopupStyle);
        ImageView anchorView = viewHolder.menuButton;
        // Built once per holder and anchored to the row's menu button; binding only swaps its
        // item-click listener.
        PopupMenu popupMenu = new PopupMenu(themeContextWrapper, anchorView);
        popupMenu.inflate(R.menu.app_menu);
        byte[] k_shadow = new byte[0];
        byte[] d_shadow = new byte[0];
        String holder_shadow = app.codec.XorDecoder.xorDecode(d_shadow, k_shadow);
        a8.b_2.f(popupMenu, holder_shadow);
        // Must be stored before the holder is bound, since getPopupMenu throws while it is still
        // null.
        viewHolder.popupMenu = popupMenu;
        ImageView menuButton = viewHolder.menuButton;
        View.OnClickListener clickListener = new AppIconClickListener(viewHolder);
        menuButton.setOnClickListener(clickListener);
        return viewHolder;
    }

    /**
     * Caches a row's views, looked up once from the item_app layout, plus the popup menu that
     * onCreateViewHolder assigns after construction.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView packageView;
        public final TextView sizeView;
        public final ImageView menuButton;
        public PopupMenu popupMenu;

        /**
         * Returns the popup set by onCreateViewHolder; if it is still null, throw null raises a
         * NullPointerException.
         */
        public final PopupMenu getPopupMenu() {
            PopupMenu result = this.popupMenu;
            if (result != null) {
                return result;
            } else {
                byte[] k = new byte[0];
                byte[] d = new byte[0];
                String holder = app.codec.XorDecoder.xorDecode(d, k);
                a8.b_2.l(holder);
                throw null;
            }
        }

        /**
         * Each findViewById result is cast to the field's type, so a layout whose ids point at
         * other view types fails here with ClassCastException.
         */
        public AppViewHolder(View view) {
            super(view);
            byte[] k = new byte[0];
            byte[] d = new byte[0];
            app.codec.XorDecoder.xorDecode(d, k);
            byte[] k2 = new byte[0];
            byte[] d2 = new byte[0];
            app.codec.XorDecoder.xorDecode(d2, k2);
            this.rootView = view;
            View result = view.findViewById(R.id.iv_icon);
            byte[] k3 = new byte[0];
            byte[] d3 = new byte[0];
            String holder = app.codec.XorDecoder.xorDecode(d3, k3);
            a8.b_2.e(result, holder);
            this.iconView = (ImageView) result;

            result = view.findViewById(R.id.tv_name);

            byte[] k4 = new byte[0];
            byte[] d4 = new byte[0];
            String holder_n = app.codec.XorDecoder.xorDecode(d4, k4);

            a8.b_2.e(result, holder_n);

            this.nameView = (TextView) result;
            result = view.findViewById(R.id.tv_package);
            byte[] k5 = new byte[0];
            byte[] d5 = new byte[0];
            String holder_p = app.codec.XorDecoder.xorDecode(d5, k5);
            a8.b_2.e(result, holder_p);
            this.packageView = (TextView) result;
            result = view.findViewById(R.id.tv_size);
            byte[] k6 = new byte[0];
            byte[] d6 = new byte[0];
            String holder_s = app.codec.XorDecoder.xorDecode(d6, k6);
            a8.b_2.e(result, holder_s);
            this.sizeView = (TextView) result;
            result = view.findViewById(R.id.iv_menu);
            byte[] k7 = new byte[0];
            byte[] d7 = new byte[0];
            String holder_m = app.codec.XorDecoder.xorDecode(d7, k7);
            a8.b_2.e(result, holder_m);
            this.menuButton = (ImageView) result;
        }
    }
}
