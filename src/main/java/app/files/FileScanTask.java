/*
 * Walks external storage on a background thread looking for files ending in .apk, .log or .tmp,
 * and hands each match to a ScanCallback on the UI thread. doInBackground lists the storage root
 * and calls scanDirectory for each subdirectory, which recurses up to maxDepth and sends every
 * match as a FileBean through publishProgress. onProgressUpdate turns each bean into a
 * FileBeanBatch carrying the APK's icon and label, or into a TypedFileBean, choosing by extension
 * and, when set, by suffixFilter. Errors go to onError with code 10 unless cancelled is set, and
 * onPostExecute fires three completion callbacks.
 */
package app.files;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

import com.tools.app.manager.simple.App;
import scan.ScanCallback;

public final class FileScanTask extends AsyncTask<Void, FileBean, Boolean> {

    /**
     * Checked before each directory and each entry. Being volatile, a write from another thread is
     * seen by the scanning thread, which then stops after the current entry and stops reporting
     * errors.
     */
    public volatile boolean cancelled;
    public ScanCallback callback;
    /** 扫描最大深度，大于此值不继续递归 */
    public int maxDepth = 6;

    /** 扩展名 后缀*/
    public String suffixFilter = "";

    /**
     * An empty suffixFilter lets every matched type through. Otherwise only names ending with the
     * filter are dispatched, and only when the filter itself ends with .apk, .tmp or .log.
     */
    public FileScanTask(ScanCallback callback, String suffixFilter) {
        this.callback = callback;
        this.suffixFilter = suffixFilter;
    }

    /**
     * 递归扫描指定目录。
     *
     * <p>扫描逻辑：
     * <ul>
     *   <li>目录不存在或无法列出内容时直接返回</li>
     *   <li>限制递归深度 maxDepth，超过此深度不进入子目录</li>
     *   <li>过滤 .apk、.log、.tmp 扩展名的文件（区分大小写）</li>
     * </ul>
     *
     * @param dir   要扫描的目录
     * @param depth 当前递归深度（根目录下的子目录为 1）
     */
    public final void scanDirectory(File dir, int depth) {
        if (cancelled) {
            /* 已取消，停止扫描 */
            return;
        }
        // Example with maxDepth 6: root subdirectories enter at depth 1 and each level adds 1. A
        // directory at depth 6 has its files listed, but its subdirectories are never entered,
        // because recursion happens only while depth < maxDepth.
        if (!dir.exists() || depth > maxDepth) {
            /* 目录不存在或超过最大深度，停止递归 */
            return;
        }

        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a readable directory, and then nothing here is
        // scanned.
        if (files == null) return;

        /* 遍历当前目录下的文件和子目录 */
        try {
            // Each entry has its own try, so a failing file or subdirectory reports an error and
            // the loop moves on to the next entry.
            for (File file : files) {
                if (cancelled) break;
                try {

                    if (file.isFile()) {
                        String fileName = file.getName();
                        String filePath = file.getAbsolutePath();

                        boolean isTarget = fileName.endsWith(".apk") || fileName.endsWith(".log") || fileName.endsWith(".tmp");
                        /* 仅匹配特定扩展名（区分大小写）：.apk安装包、.log日志、.tmp临时文件 */
                        if (isTarget) {
                            FileBean bean = new FileBean();
                            bean.name = file.getName();
                            bean.path = file.getAbsolutePath();
                            bean.size = file.length();

                            /* 每发现一个目标文件暂停 50 毫秒 */
                            Thread.sleep(50);

                            // The sleep above can throw InterruptedException, which the per-entry
                            // catch reports through onError. publishProgress queues the bean for
                            // onProgressUpdate on the UI thread.
                            publishProgress(bean);
                        }
                    } else if (depth < maxDepth) {
                        // A failure inside the recursive call is caught here, so one bad subtree
                        // does not end the scan of the current directory.
                        try {
                            /* 仅在未达到最大深度时递归进入子目录 */
                            scanDirectory(file, depth + 1);
                        } catch (Exception e) {
                            // Once cancelled is set, errors are dropped without calling onError.
                            if (!cancelled) {
                                callback.onError(10, e);
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    if (!cancelled) {
                        callback.onError(10, e);
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // This outer catch covers failures of the loop itself rather than of a single entry.
            if (!cancelled) {
                callback.onError(10, e);
                e.printStackTrace();
            }
        }
    }


    @Override
    public final Boolean doInBackground(Void... params) {

        // Scanning always starts at the external storage root; no parameter selects another root.
        File rootDir = Environment.getExternalStorageDirectory();

        // Each early exit returns true, just as a completed scan does. A negative maxDepth skips
        // the whole scan.
        if (cancelled || rootDir == null || !rootDir.exists() || maxDepth < 0) {
            return true;
        }

        File[] rootFiles = rootDir.listFiles();
        if (rootFiles == null) return true;

        /* 遍历根目录的一级文件/子目录，深度从 1 开始以限制递归层数 */
        try {
            for (File file : rootFiles) {
                if (cancelled) break;
                try {
                    if (file.isFile()) {
                        /* 处理根目录下直接存在的目标文件 */
                        String fileName = file.getName();
                        String filePath = file.getAbsolutePath();

                        // At the root level, names ending in .xlog also match, a suffix that
                        // scanDirectory does not test.
                        boolean isTarget = fileName.endsWith(".apk") || fileName.endsWith(".log") || fileName.endsWith(".xlog") || fileName.endsWith(".tmp");
                        if (isTarget) {
                            FileBean bean = new FileBean();
                            bean.name = file.getName();
                            bean.path = file.getAbsolutePath();
                            bean.size = file.length();
                            Thread.sleep(50);
                            publishProgress(bean);
                        }
                    } else if (maxDepth > 0) {
                        try {
                            /* 子目录逐级递归扫描，初始深度为 1 */
                            scanDirectory(file, 1);
                        } catch (Exception e) {
                            if (!cancelled) {
                                callback.onError(10, e);
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    if (!cancelled) {
                        callback.onError(10, e);
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            if (!cancelled) {
                callback.onError(10, e);
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public final void onPostExecute(Boolean canceled) {
        super.onPostExecute(canceled);
        callback.onForeground();
        callback.onLowMemory();
        callback.onTrimMemory();
    }

    @Override
    public final void onProgressUpdate(FileBean... values) {
        super.onProgressUpdate(values);
        // With no filter, the extension alone picks the handler. The three checks are independent,
        // and a name can match at most one of them.
        if (suffixFilter.isEmpty()) {
            if (values[0].name.endsWith(".apk")) {
                FileBeanBatch batchBean = new FileBeanBatch();
                batchBean.name = values[0].name;
                batchBean.path = values[0].path;
                batchBean.size = values[0].size;

                PackageManager pm = App.getInstance().getPackageManager();
                // getPackageArchiveInfo returns null for a file it cannot parse as a package, and
                // that APK is then not reported.
                PackageInfo packageInfo = pm.getPackageArchiveInfo((String) batchBean.path, 0);

                if (packageInfo != null) {
                    ApplicationInfo appInfo = packageInfo.applicationInfo;
                    if (appInfo != null) {
                        // Pointing both source directories at the archive path lets loadIcon and
                        // loadLabel read resources from the file itself.
                        appInfo.sourceDir = (String) batchBean.path;
                        appInfo.publicSourceDir = (String) batchBean.path;
                        Drawable icon = appInfo.loadIcon(pm);

                        String appName = null;
                        try {
                            ApplicationInfo info = packageInfo.applicationInfo;
                            appName = (String) info.loadLabel(pm);

                            batchBean.icon = icon;
                            batchBean.appName = appName;
                            String packageName = values[0].path;
                            callback.onBreadcrumb(batchBean);
                        } catch (Resources.NotFoundException e) {
                            callback.onError(10, e);
                            e.getLocalizedMessage();
                        }
                    }
                }
            }
            if (values[0].name.endsWith(".tmp")) {
                // Kind 1 marks a temporary file, which goes to onTrace.
                TypedFileBean tempBean = new TypedFileBean(1);
                tempBean.setName(values[0].name);
                tempBean.setPath(values[0].path);
                tempBean.setSize(values[0].size);
                callback.onTrace(tempBean);
            }

            if (values[0].name.endsWith(".log")) {
                // Kind 0 marks a log file, which goes to onNetworkRequest.
                TypedFileBean tempBean = new TypedFileBean(0);
                tempBean.setName(values[0].name);
                tempBean.setPath(values[0].path);
                tempBean.setSize(values[0].size);
                callback.onNetworkRequest(tempBean);
            }

        } else {

            // Example: with suffixFilter ".apk", the name "game.apk" passes both tests. With
            // ".log", the same name fails the first test and nothing is reported.
            if (values[0].name.endsWith(suffixFilter) && suffixFilter.endsWith(".apk")) {
                FileBeanBatch batchBean = new FileBeanBatch();
                batchBean.name = values[0].name;
                batchBean.path = values[0].path;
                batchBean.size = values[0].size;

                // The icon and label are loaded as in the unfiltered branch, but here a failing
                // label lookup is not caught and turned into an onError call.
                PackageManager pm = App.getInstance().getPackageManager();
                PackageInfo packageInfo = pm.getPackageArchiveInfo((String) batchBean.path, 0);

                if (packageInfo != null) {
                    ApplicationInfo appInfo = packageInfo.applicationInfo;
                    if (appInfo != null) {
                        appInfo.sourceDir = (String) batchBean.path;
                        appInfo.publicSourceDir = (String) batchBean.path;
                        Drawable icon = appInfo.loadIcon(pm);

                        String appName = (String) packageInfo.applicationInfo.loadLabel(pm);

                        batchBean.icon = icon;
                        batchBean.appName = appName;
                        String packageName = values[0].path;
                        callback.onBreadcrumb(batchBean);
                    }
                }
            }
            if (values[0].name.endsWith(suffixFilter) && suffixFilter.endsWith(".tmp")) {
                //临时文件
                TypedFileBean tempBean = new TypedFileBean(1);
                tempBean.setName(values[0].name);
                tempBean.setPath(values[0].path);
                tempBean.setSize(values[0].size);
                callback.onTrace(tempBean);
            }
            if (values[0].name.endsWith(suffixFilter) && suffixFilter.endsWith(".log")) {
                //日志文件
                TypedFileBean tempBean = new TypedFileBean(0);
                tempBean.setName(values[0].name);
                tempBean.setPath(values[0].path);
                tempBean.setSize(values[0].size);
                callback.onNetworkRequest(tempBean);
            }

        }
    }
}
