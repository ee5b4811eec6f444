/*
 * Runs as a background task that gathers video entries from two sources and streams each one to a
 * ScanCallback as it is found. The constructor captures the non-system installed packages and the
 * primary storage root; doInBackground then stamps the scan time, collects storage volumes, reads
 * videos from MediaStore and finally walks the folders of certain known apps, reading a per-folder
 * info JSON. Every item goes out through publishProgress and reaches the listener in
 * onProgressUpdate, and onPostExecute reports completion or pause from the boolean result. The
 * fields storageRoot, secondaryRoot, scanTime and userPackages are shared state, so doInBackground
 * must set them before the query and folder scans read them.
 */
package app.audio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import entries.FileEntry;
import fileutil.FileUtils;
import scan.ScanCallback;
import logging.ScanLog;
import video.VideoEntry;
import video.VideoItem;
import options.ScanConstants;
import scan.ScanOptions;
import soldedor.StoragePaths;
import strings.StringDecoder;
import junk.JunkType;
import media.MediaKind;
import walker.FileWalker;

/**
 * Uses the raw AsyncTask form, so params, progress and result are plain Objects: doInBackground
 * returns a Boolean, and progress values are one-element VideoItem arrays that the UI-thread
 * callbacks cast back.
 */
public final class VideoScanner extends AsyncTask {

    /**
     * Primary external storage path, set in the constructor; base for the primary exclusion
     * prefixes and for every app folder scan.
     */
    public String    storageRoot;
    /**
     * Ends up as the last listed volume that differs from storageRoot; it stays null until
     * doInBackground runs and when no other volume is listed.
     */
    public String    secondaryRoot;
    /**
     * Wall-clock milliseconds taken at the start of doInBackground; buildVideoItem subtracts JSON
     * timestamps from it, so ages are measured against scan start rather than the moment each item
     * is built.
     */
    public long      scanTime = 0L;
    public Context   context;
    /**
     * Non-system packages captured once at construction; used both to choose which app folders to
     * scan and to look up app labels.
     */
    public List<PackageInfo> userPackages;
    /**
     * Null until doInBackground fills it; scanKnownAppFolders returns at once while it is null or
     * empty.
     */
    public ArrayList<String> storageRoots = null;

    /**
     * Relative directory names: isExcludedPath drops MediaStore paths that start with storageRoot
     * plus separator plus an entry, and scanKnownAppFolders also passes entries 1 and 2 to
     * scanAppFolder as the folder to walk.
     */
    public static String[] excludedPrimaryDirs = {
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
    };

    static {
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
        new String(StringDecoder.decode(""));
    }

    /**
     * Same prefix test as the primary list, but joined to secondaryRoot instead of storageRoot.
     */
    public static String[] excludedSecondaryDirs = {
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
    };

    /**
     * Matched against installed package names by index in scanKnownAppFolders, so the position of
     * each entry decides which branch runs.
     */
    public static String[] knownAppPackages = {
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
        new String(StringDecoder.decode("")),
    };

    /**
     * Consulted by buildVideoItem before the slower search through userPackages; within this class
     * it is only read, never filled.
     */
    public HashMap<String, String> labelCache;
    public ScanCallback scanListener;
    /**
     * Serves twice: as a MediaStore column in the query projection and as the JSON key holding the
     * title in app info files.
     */
    public String titleKey = MediaStore.Video.Media.TITLE;

    /**
     * Builds the package snapshot up front so background work needs no package manager calls
     * except for labels; if listing packages throws a RuntimeException the list falls back to
     * empty, and the app folder scan then matches nothing.
     */
    public VideoScanner(Context context, ScanCallback listener) {
        this.context = context;
        this.scanListener = listener;
        Context appCtx = context.getApplicationContext();
        ArrayList<PackageInfo> installed;
        try {
            List<PackageInfo> pkgs = appCtx.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
            installed = new ArrayList<PackageInfo>();
            for (PackageInfo pkg : pkgs) {
                if (pkg == null) continue;
                ApplicationInfo info = pkg.applicationInfo;
                if (info == null) continue;
                // Packages flagged as system apps are left out, so only user-installed apps can
                // trigger an app folder scan.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
                installed.add(pkg);
            }
            installed.size();
        } catch (RuntimeException ex) {
            installed = new ArrayList<PackageInfo>();
        }
        this.userPackages = installed;
        this.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        this.secondaryRoot = null;
        this.scanTime = 0L;
        this.storageRoots = null;
        this.labelCache = new HashMap<String, String>();
    }

    @Override
    public final Object doInBackground(Object[] args) {
        try {
            scanTime = System.currentTimeMillis();
            storageRoots = new ArrayList<String>();
            storageRoots.add(storageRoot);
            // Every volume other than the primary is appended in listed order; for volumes
            // [primary, A, B] the roots become [primary, A, B] and secondaryRoot ends as B.
            ArrayList<String> volumes = StoragePaths.listStoragePaths();
            if (volumes != null) {
                for (String vol : volumes) {
                    if (!vol.equals(storageRoot)) {
                        secondaryRoot = vol;
                        storageRoots.add(vol);
                    }
                }
            }
            // The MediaStore query runs first and the app folder scan second; both rely on the
            // roots set just above.
            queryVideos(null);
            scanKnownAppFolders();
            return true;
        } catch (Throwable t) {
            // Any Throwable becomes false, which onPostExecute reports to the listener as a pause
            // instead of completion.
            return false;
        }
    }

    /**
     * The options argument is not read, and the method returns true on every path because each
     * exception is printed and swallowed.
     */
    public final boolean queryVideos(ScanOptions options) {
        try {
            // Column order matters because rows are read by position: index 0 is read as the id, 1
            // as the path, 6 as the display name and 9 as the MIME type.
            String[] projection = {
                "",
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DISPLAY_NAME,
                titleKey,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.MIME_TYPE
            };

            Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.getContentUri("external"),
                projection,
                MediaStore.Files.FileColumns.SIZE + " > 0",
                null, null);

            if (cursor != null) {
                cursor.getCount();
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            int    id             = cursor.getInt(0);
                            String path           = cursor.getString(1);
                            String displayName    = cursor.getString(6);
                            // On Android Q and later the DATA column may be empty, so a content
                            // URI path is built instead and then replaced by a real file under the
                            // camera or movies folder when one with the same display name exists;
                            // the movies check runs second, so it wins when both exist.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(path)) {
                                long dataId = cursor.getLong(cursor.getColumnIndexOrThrow(""));
                                Uri  uri    = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, dataId + "");
                                path = uri.getPath();
                                if (new File("/sdcard/DCIM/Camera/" + displayName).exists())
                                    path = "/sdcard/DCIM/Camera/" + displayName;
                                if (new File("/sdcard/Movies/" + displayName).exists())
                                    path = "/sdcard/Movies/" + displayName;
                            }
                            long   size     = cursor.getLong(2);
                            int    duration = cursor.getInt(3);
                            long   modified = cursor.getLong(4);
                            long   added    = cursor.getLong(5);
                            cursor.getString(7);
                            cursor.getString(8);
                            String mimeType = cursor.getString(9);
                            // Rows still without a path, or lying under an excluded directory, are
                            // skipped before any item is built.
                            if (TextUtils.isEmpty(path)) continue;
                            if (isExcludedPath(path)) continue;
                            VideoItem item = new VideoItem(JunkType.MYVIDEO);
                            item.kind = 3;
                            item.id = id;
                            item.path = path;
                            item.size = size;
                            item.duration = (long) duration;
                            // DATE_MODIFIED is in seconds while the current time is in
                            // milliseconds, hence the factor 1000; modified 1,000,000 s with now
                            // 1,000,060,000 ms gives an age of 60,000 ms.
                            item.age = new Date().getTime() - modified * 1000;
                            item.dateAdded = added;
                            item.title = displayName;
                            item.mimeType = mimeType;
                            // Items are built but only published when a listener exists; the 50 ms
                            // sleep paces per-item updates, and an interrupt during it lands in
                            // the catch below and ends the row loop.
                            if (scanListener != null) {
                                int slash = path.lastIndexOf('/');
                                if (slash >= 0) path.substring(slash);
                                Thread.sleep(50L);
                                publishProgress(new VideoItem[]{item});
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // The finally block closes the cursor, and the later isClosed guard keeps the
                    // outer check from closing it twice.
                    if (!cursor.isClosed()) cursor.close();
                }
            }
            if (cursor != null && !cursor.isClosed()) cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return true;
    }

    /**
     * Plain string prefix matching, so an entry Foo excludes both root/Foo/v.mp4 and
     * root/FooBar/v.mp4.
     */
    public final boolean isExcludedPath(String path) {
        for (String skip : excludedPrimaryDirs) {
            if (path.startsWith(storageRoot + File.separator + skip)) return true;
        }
        for (String skip : excludedSecondaryDirs) {
            if (path.startsWith(secondaryRoot + File.separator + skip)) return true;
        }
        return false;
    }

    /**
     * For each user package, only matches at knownAppPackages indices 1 and 2 lead to
     * scanAppFolder, using excludedPrimaryDirs at the same index as the relative folder; the other
     * matches only call ScanLog.trace. The accumulator is created fresh per package and not kept
     * afterwards.
     */
    public final void scanKnownAppFolders() {
        if (userPackages == null || storageRoots == null || storageRoots.isEmpty()) return;
        for (PackageInfo pkg : userPackages) {
            String pkgName = pkg.packageName;
            ArrayList<VideoEntry> accumulator = new ArrayList<VideoEntry>();
            if      (pkgName.equals(knownAppPackages[0])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            } else if (pkgName.equals(knownAppPackages[1])) {
                scanAppFolder(pkgName, accumulator, excludedPrimaryDirs[1]);
            } else if (pkgName.equals(knownAppPackages[2])) {
                scanAppFolder(pkgName, accumulator, excludedPrimaryDirs[2]);
            } else if (pkgName.equals(knownAppPackages[3])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            } else if (pkgName.equals(knownAppPackages[4])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            } else if (pkgName.equals(knownAppPackages[5])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            } else if (pkgName.equals(knownAppPackages[6])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            } else if (pkgName.equals(knownAppPackages[7])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            } else if (pkgName.equals(knownAppPackages[8])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            } else if (pkgName.equals(knownAppPackages[9])) {
                new String(StringDecoder.decode(""));
                ScanLog.trace();
            }
        }
    }

    /**
     * Walks storageRoot plus subPath one level deep and treats each path gathered in the files
     * list as a candidate item directory; a directory yields an item only when it holds an info
     * file whose first line parses as JSON and buildVideoItem finds content in it.
     */
    public final void scanAppFolder(String pkgName, List<VideoEntry> accumulator, String subPath) {
        String target = storageRoot + File.separator + subPath;
        int scanMode = ScanConstants.defaultMode;
        ArrayList<String>    dirs   = new ArrayList<String>();
        ArrayList<FileEntry> files  = new ArrayList<FileEntry>();
        HashMap<String, Integer> cfg = new HashMap<String, Integer>();
        ArrayList<String>    roots  = new ArrayList<String>();
        ArrayList<String>    result = new ArrayList<String>();
        roots.add(target);
        FileWalker.walk(dirs, files, roots, cfg, true, 1);

        // no filter pattern is set, so every found folder is taken
        String filterPattern = null;
        if (!TextUtils.isEmpty(filterPattern)) {
            Pattern p = Pattern.compile(filterPattern);
            Matcher m = p.matcher("");
            for (FileEntry fe : files) {
                if (m.reset(fe.path.toLowerCase().substring(target.length())).matches())
                    result.add(fe.path);
            }
        } else {
            for (FileEntry fe : files)
                result.add(fe.path);
        }

        for (String dir : result) {
            String infoPath = dir + File.separator + "info";
            File infoFile = new File(infoPath);
            if (!infoFile.exists()) continue;
            VideoItem item;
            try {
                // Only the first line is read, so the whole JSON object must sit on that single
                // line.
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(infoPath), "UTF-8"));
                String line = reader.readLine();
                reader.close();
                if (TextUtils.isEmpty(line)) continue;
                JSONObject json = new JSONObject(line);
                Objects.requireNonNull(target);
                item = buildVideoItem(pkgName, dir, json);
                if (item == null) continue;
                accumulator.add(item);
                // Without a listener the item is still added to the accumulator but never
                // published.
                if (scanListener == null) continue;
            } catch (IOException | JSONException ex) {
                // ignored
                continue;
            }
            // Same 50 ms pacing as the MediaStore path; an interrupt here is swallowed and the
            // item is still published.
            try {
                Thread.sleep(50L);
            } catch (Exception ignored) {
                ignored.getLocalizedMessage();
            }
            publishProgress(new VideoItem[]{item});
        }
    }

    /**
     * Returns null when the first walk of dir yields no paths in videoFiles; otherwise it sums the
     * folder size with an iterative traversal, fills the package, label and thumbnail, and
     * overlays fields taken from the JSON.
     */
    public final VideoItem buildVideoItem(String pkgName, String dir, JSONObject json) {
        ArrayList<String>  videoFiles = new ArrayList<String>();
        ArrayList<FileEntry> unused     = new ArrayList<FileEntry>();
        HashMap<String, Integer> cfg = new HashMap<String, Integer>();
        cfg.put("1.png", 0);
        cfg.put("info",  0);
        cfg.put("",     0);
        ArrayList<String> roots = new ArrayList<String>();
        roots.add(dir);
        FileWalker.walk(videoFiles, unused, roots, cfg, false, 1);
        if (videoFiles.isEmpty()) return null;

        VideoItem item = new VideoItem(JunkType.MYVIDEO);
        item.kind = 3;
        item.source = 1;

        // Filled by FileUtils.scanDir across all visited folders; only index 0 is used afterwards,
        // as the item size.
        long[] totals = new long[3];
        new ArrayList<String>();
        for (String path : roots) {
            File folder = new File(path);
            ArrayList<String> subdirs = new ArrayList<String>();
            FileUtils.scanDir(folder, 2, null, totals, subdirs, null);
            FileUtils.DirStack stack = new FileUtils.DirStack((byte) 0);
            stack.push(subdirs);
            subdirs.clear();
            subdirs.trimToSize();
            // Each scanDir call appends the child folders to subdirs, which are pushed as one
            // batch and then cleared, so each batch holds only the children of one folder and the
            // loop ends when every batch has been drained.
            while (!stack.isEmpty()) {
                String curDir;
                if (stack.isEmpty()) {
                    curDir = null;
                } else {
                    // take the last path of the batch at the head of the queue
                    List batch = (List) stack.pending.peek();
                    int last = batch.size() - 1;
                    curDir = (String) batch.get(last);
                    batch.remove(last);
                    // Dropping an emptied batch keeps the next peek from returning a list with
                    // nothing to take.
                    if (batch.isEmpty()) {
                        stack.pending.removeFirst();
                    }
                }
                if (!TextUtils.isEmpty(curDir)) {
                    FileUtils.scanDir(new File(curDir), 2, null, totals, subdirs, null);
                    // Each visited subfolder lowers totals[1] by one after its scan.
                    totals[1] = totals[1] - 1;
                    stack.push(subdirs);
                    subdirs.clear();
                    subdirs.trimToSize();
                }
            }
        }
        item.size = totals[0];
        item.path = dir;
        item.packageName = pkgName;

        // The label stays empty when the package is neither cached nor found among userPackages.
        String label = "";
        if (labelCache != null && labelCache.get(pkgName) != null) {
            label = labelCache.get(pkgName);
        } else if (userPackages != null) {
            for (PackageInfo pi : userPackages) {
                if (pi != null && pi.packageName.equals(pkgName)) {
                    label = pi.applicationInfo
                            .loadLabel(context.getApplicationContext().getPackageManager())
                            .toString();
                    break;
                }
            }
        }
        item.appName = label;

        item.thumbnailPath = dir + File.separator + "1.png";

        // finishtime and lastPlayTime are subtracted from scanTime directly, so they are handled
        // as milliseconds, and a zero leaves the field unset; playTime and seconds are scaled to
        // milliseconds, so seconds 90 gives a duration of 90,000. A JSONException stops reading
        // the remaining keys, but the item keeps the fields set so far.
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals(titleKey)) {
                    item.title = json.getString(key);
                } else if (key.equals("finishtime")) {
                    long ft = json.getLong(key);
                    if (ft != 0L) item.age = scanTime - ft;
                } else if (key.equals("lastPlayTime")) {
                    long lt = json.getLong(key);
                    if (lt != 0L) item.lastPlayAge = scanTime - lt;
                } else if (key.equals("playTime")) {
                    item.playTime = json.getLong(key) * 1000L;
                } else if (key.equals("seconds")) {
                    item.duration = json.getLong(key) * 1000L;
                }
            }
        } catch (JSONException ex) {
            // ignore
        }
        return item;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        super.onPostExecute(success);
        if (scanListener != null) {
            if (success.booleanValue()) {
                scanListener.onFinished(MediaKind.VIDEO);
            } else {
                scanListener.onPause();
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        VideoItem[] items = (VideoItem[]) values;
        super.onProgressUpdate(items);
        if (scanListener != null) {
            scanListener.onAttachmentAdded(MediaKind.VIDEO, items[0]);
        }
    }
}
