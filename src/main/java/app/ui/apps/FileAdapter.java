/*
 * Binds a list of file entries to RecyclerView rows, each showing a name, a formatted date, a size
 * or child count, an icon and its own popup menu. Callers replace the whole list with setItems.
 * onCreateViewHolder inflates a row and attaches its popup menu, and onBindViewHolder fills the
 * row from the entry at that position. Directories get a fixed drawable and a pluralized child
 * count. Other files get an icon loaded through Glide from the path, from a package archive's
 * icon, or from a document URI inside restricted storage folders. Menu choices go to
 * FileMenuClickListener, which calls the shared FileActions and edits the items list.
 */
package app.ui.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.manager.booster.smart.R;
import com.tools.app.manager.simple.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.base.ActivityContext;
import app.codec.XorDecoder;
import app.config.Config;
import app.fileops.FileActions;
import app.model.FileItem;
import app.paths.PathUtils;
import app.storage.AndroidDataDirs;
import app.storage.StoragePaths;
import app.ui.menu.ShowMenuListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import intrinsics.Checks;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.text.StringsKt;
import androidx.appcompat.view.ContextThemeWrapper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import d0.FileSizeFormatter;

@SuppressLint("UseCompatLoadingForDrawables")
public final class FileAdapter extends RecyclerView.Adapter {

    /**
     * Activity used for popup actions, resource lookups, package manager queries and Glide; its
     * isDestroyed state decides whether an icon load starts at all.
     */
    public final ActivityContext context;
    public final FileActions fileActions;
    /**
     * Controls only whether the rename entry shows in each row's menu; the other entries are fixed
     * in onBindViewHolder.
     */
    public final boolean canRename;
    /**
     * Both date settings are read from Config in the constructor and passed unchanged to the date
     * formatter on every bind.
     */
    public String datePattern;
    public String timeFormat;
    /**
     * Placeholder Glide shows while a non-directory's icon loads; onBindViewHolder throws if this
     * field or fileIcon has been set to null.
     */
    public Drawable placeholderIcon;
    public Drawable fileIcon;
    public final String itemCountFormat;
    /**
     * The adapter's own copy of the entries; setItems refills it and DeleteCallback removes from
     * it by index, so each change must be followed by a notification to keep RecyclerView
     * positions in step with this list.
     */
    public final ArrayList<FileItem> items;

    public FileAdapter(ActivityContext in, FileActions fs, boolean rename) {
        super();
        Checks.checkParamNotNull(in, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Checks.checkParamNotNull(fs, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.context = in;
        this.fileActions = fs;
        this.canRename = rename;
        this.datePattern = "";
        this.timeFormat = "";
        // Passing a null theme resolves the drawable without any theme attributes.
        Drawable holderDrawable = in.getResources().getDrawable(R.drawable.ic_file_holder, null);
        Checks.checkExpressionValueNotNull(holderDrawable, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.placeholderIcon = holderDrawable;
        Drawable fileDrawable = in.getResources().getDrawable(R.drawable.ic_file, null);
        Checks.checkExpressionValueNotNull(fileDrawable, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.fileIcon = fileDrawable;
        this.datePattern = Config.from(in).datePattern();
        this.timeFormat = Config.timeFormatFor(in);
        // Read from the application's resources rather than the activity; it is a format string
        // taking one integer, filled with fileCount on every bind.
        String format = App.getApp().getString(R.string.files_format);
        Checks.checkExpressionValueNotNull(format, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.itemCountFormat = format;
        this.items = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(ArrayList<FileItem> list) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        Checks.checkParamNotNull(holder, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Object obj = this.items.get(position);
        Checks.checkExpressionValueNotNull(obj, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        FileItem file = (FileItem) obj;
        holder.nameText.setText(file.name);
        holder.dateText.setText(file.dateLabel);
        TextView textView = holder.childrenText;
        // Arrays.copyOf here just packs the count as the single vararg for the format.
        String fmt = String.format(this.itemCountFormat, Arrays.copyOf(new Object[]{Integer.valueOf(file.fileCount)}, 1));
        Checks.checkExpressionValueNotNull(fmt, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        textView.setText(fmt);
        holder.itemRoot.setOnClickListener(new FileClickListener(this, file));
        TextView textView2 = holder.dateText;
        // Formats the modification timestamp with the configured pattern and time format,
        // replacing the label set from dateLabel above.
        String dateText = p_2.b(file.lastModified, this.context, this.datePattern, this.timeFormat);
        textView2.setText(dateText);

        // Directories show the fixed drawable and a pluralized count chosen by childCount, for
        // example one item versus 5 items; their size text is blanked.
        if (file.isDirectory) {
            ImageView iconView = holder.iconView;
            Drawable directoryIcon = this.fileIcon;
            if (directoryIcon == null) {
                Checks.throwUninitializedProperty(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                throw null;
            }
            iconView.setImageDrawable(directoryIcon);
            TextView producer = holder.childrenText;
            int childCount = file.childCount;
            String qty = this.context.getResources().getQuantityString(R.plurals.items, childCount, Integer.valueOf(childCount));
            Checks.checkExpressionValueNotNull(qty, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            producer.setText(qty);
            holder.sizeText.setText("");
        } else {
            // Non-directories show their formatted byte size, clear the child count text and load
            // an icon through Glide.
            holder.sizeText.setText(FileSizeFormatter.format(file.size));
            holder.childrenText.setText("");
            Drawable placeholder = this.placeholderIcon;
            if (placeholder == null) {
                Checks.throwUninitializedProperty(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                throw null;
            }
            BaseRequestOptions<RequestOptions> baseOptions = new RequestOptions();
            long modified = file.lastModified;
            // A stored timestamp of 0 or 1 is treated as unknown and reread from disk;
            // File.lastModified returns 0 for an unreadable file, which still yields a usable key.
            if (modified <= 1L) {
                modified = new File(file.path).lastModified();
            }
            // The cache key changes whenever the file's path, modification time or size changes
            String cacheKey = file.path + "-" + modified + "-" + file.size;
            // The signature makes Glide treat a changed file as a new image, RESOURCE caches the
            // decoded and transformed result on disk, and the image is center-cropped and given
            // corners with a radius of 10 pixels.
            BaseRequestOptions j = baseOptions.signature(new ObjectKey(cacheKey)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholder).transform(new CenterCrop(), new RoundedCorners(10));
            Checks.checkExpressionValueNotNull(j, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            RequestOptions options = (RequestOptions) j;

            String apkFilePath = file.path;

            // By default Glide loads the path itself; the two checks below may replace it with a
            // drawable or a content URI.
            Object loadData = apkFilePath;
            // When the path ends with the decoded suffix, ignoring case, the file is parsed as a
            // package archive. sourceDir and publicSourceDir are pointed at the archive so
            // loadIcon reads the icon from it, and a null parse result keeps the path.
            if (StringsKt.endsWith(apkFilePath, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), true)) {
                PackageManager packageManager = context.getPackageManager();
                final PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    ApplicationInfo appInfo = packageInfo.applicationInfo;
                    appInfo.sourceDir = apkFilePath;
                    appInfo.publicSourceDir = apkFilePath;
                    final Drawable icon = appInfo.loadIcon(packageManager);
                    loadData = icon;
                }
            }

            ActivityContext activity = this.context;
            List<String> dataDirs = AndroidDataDirs.DIRS;
            Checks.checkParamNotNull(activity, "<this>");
            Checks.checkParamNotNull(apkFilePath, "path");
            ArrayList<String> storagePaths = StoragePaths.PATHS;
            // From API 30 on, files inside the restricted app data folders are loaded through a document URI
            boolean inRestrictedDir;
            if (Build.VERSION.SDK_INT >= 30) {
                Checks.checkParamNotNull(activity, "<this>");
                Checks.checkParamNotNull(apkFilePath, "path");
                Checks.checkParamNotNull(activity, "<this>");
                Iterable rootsStorageList = AndroidDataDirs.DIRS;
                // Each restricted folder is prefixed with the storage root from Config, giving the
                // absolute prefixes the path is tested against.
                ArrayList pathsStorageList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rootsStorageList, 10));

                for (String str : (Iterable<String>) rootsStorageList) {
                    pathsStorageList.add(Checks.stringPlus(Config.storageRoots(activity), str));
                }
                boolean matches = false;
                if (!pathsStorageList.isEmpty()) {
                    Iterator it = pathsStorageList.iterator();
                    while (it.hasNext()) {
                        String dir = (String) it.next();
                        // Trailing slashes are trimmed and exactly one is appended before the
                        // case-sensitive prefix test, so a//b// becomes a//b/ and matches a prefix
                        // a//b/ whether the path names that folder itself or something inside it.
                        if (StringsKt.startsWith(Intrinsics.stringPlus(StringsKt.trimEnd(apkFilePath, '/'), "/"), dir, false)) {
                            matches = true;
                            break;
                        }
                    }
                }
                inRestrictedDir = matches;
            } else {
                inRestrictedDir = false;
            }

            // For a restricted path the document ID is rebuilt from the tree URI. The encoded data
            // or obb suffix is removed, the last segment is kept, and the relative path follows a
            // colon, so a tree URI ending in tree/primary%3AAndroid%2Fdata with relative path r
            // gives the ID primary:r.
            if (inRestrictedDir) {
                ActivityContext activityContext = this.context;
                Checks.checkParamNotNull(activityContext, "<this>");
                Checks.checkParamNotNull(apkFilePath, "path");
                Checks.checkParamNotNull(activityContext, "<this>");
                Checks.checkParamNotNull(apkFilePath, "path");
                Uri treeUri = Uri.parse(PathUtils.treeUri(apkFilePath, activityContext));
                Checks.checkExpressionValueNotNull(treeUri, "parse(this)");
                Checks.checkParamNotNull(activityContext, "<this>");
                Checks.checkParamNotNull(apkFilePath, "path");
                // The relative part is whatever follows the prefix returned by basePath, with
                // slashes trimmed at both ends, so P/x/y.png under prefix P gives x/y.png.
                String relative = apkFilePath.substring(PathUtils.basePath(apkFilePath, activityContext).length());
                Checks.checkExpressionValueNotNull(relative, "this as java.lang.String).substring(startIndex)");
                String relativePath = StringsKt.trim(relative, '/');
                Checks.checkParamNotNull(activityContext, "<this>");
                Checks.checkParamNotNull(apkFilePath, "path");
                Checks.checkParamNotNull(activityContext, "<this>");
                Checks.checkParamNotNull(apkFilePath, "path");
                Checks.checkParamNotNull(apkFilePath, "path");
                loadData = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                        StringsKt.trimEnd(StringsKt.substringAfterLast(StringsKt.removeSuffix(treeUri.toString(),
                        StringsKt.contains(Intrinsics.stringPlus(StringsKt.trimEnd(apkFilePath, '/'), "/"), "/Android/data/", false) ? "%3AAndroid%2Fdata"
                        : "%3AAndroid%2Fobb"), '/', ""), '/') + ":" + relativePath);
                Checks.checkExpressionValueNotNull(loadData, "buildDocumentUriUsingTree(treeUri, documentId)");
            }

            Checks.checkExpressionValueNotNull(loadData, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Glide.with throws for a destroyed activity, so the load is skipped and the icon view
            // keeps whatever it showed.
            if (!this.context.isDestroyed()) {
                RequestBuilder<Drawable> request = Glide.with(this.context).load(loadData);
                // A 300 ms transition with cross-fading disabled draws the loaded image in over
                // the placeholder instead of fading the placeholder out.
                TransitionOptions transition = DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
                request.transition(transition).apply(options).into(holder.iconView);
            }
        }

        // Menu visibility is set on each bind: delete, share and info are shown, rename follows
        // canRename, and copy and move are hidden; the click listener is replaced so the menu acts
        // on this row's entry.
        Menu menu = holder.getPopupMenu().getMenu();
        menu.findItem(R.id.action_delete).setVisible(true);
        menu.findItem(com.applovin.mediation.R.id.action_share).setVisible(true);
        menu.findItem(R.id.action_info).setVisible(true);
        menu.findItem(R.id.action_rename).setVisible(this.canRename);
        menu.findItem(R.id.action_copy).setVisible(false);
        menu.findItem(R.id.action_move).setVisible(false);
        holder.getPopupMenu().setOnMenuItemClickListener(new FileMenuClickListener(this, file));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own popup menu, themed with the popup style and anchored to the
        // row's menu button, so getPopupMenu works from the first bind on.
        Checks.checkParamNotNull(parent, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        Checks.checkExpressionValueNotNull(view, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        FileViewHolder holder = new FileViewHolder(view);
        Context context = parent.getContext();
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, R.style.MyPopupStyle);
        PopupMenu popupMenu = new PopupMenu(contextWrapper, holder.menuButton);
        popupMenu.inflate(R.menu.file_menu);
        Checks.checkParamNotNull(popupMenu, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        holder.popupMenu = popupMenu;
        holder.menuButton.setOnClickListener(new ShowMenuListener(holder));
        return holder;
    }

    /**
     * Looks up the row's child views once at creation so that binds only set their content;
     * popupMenu is assigned afterwards by onCreateViewHolder.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {

        public PopupMenu popupMenu;
        public final View itemRoot;
        public final ImageView iconView;
        public final TextView nameText, dateText, sizeText, childrenText;
        public final ImageView menuButton;

        public FileViewHolder(View view) {
            super(view);
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            itemRoot = view;
            View findViewById = view.findViewById(R.id.iv_file);
            Checks.checkExpressionValueNotNull(findViewById, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            iconView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_name);
            Checks.checkExpressionValueNotNull(findViewById2, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            nameText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_date);
            Checks.checkExpressionValueNotNull(findViewById3, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            dateText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_size);
            Checks.checkExpressionValueNotNull(findViewById4, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            sizeText = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.tv_children);
            Checks.checkExpressionValueNotNull(findViewById5, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            childrenText = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.iv_menu);
            Checks.checkExpressionValueNotNull(findViewById6, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            menuButton = (ImageView) findViewById6;
        }

        /**
         * Returns the menu set by onCreateViewHolder and throws if none was ever assigned.
         */
        public final PopupMenu getPopupMenu() {
            PopupMenu popupMenu = this.popupMenu;
            if (popupMenu != null) {
                return popupMenu;
            } else {
                Checks.throwUninitializedProperty(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                throw null;
            }
        }
    }

}
