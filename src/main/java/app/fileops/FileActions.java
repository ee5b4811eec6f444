/*
 * Declares the actions a file screen implements, and in the nested helper gives default behaviour
 * for showing properties, renaming, sharing and confirming deletion. Sharing walks directories
 * depth-first to collect every non-directory path, then hands the list to SharePathsTask through
 * TaskRunner. A hidden path first goes through a ConfirmationDialog whose confirm action is a
 * ShareFilesTask, which calls back into shareFiles. Deletion likewise shows a ConfirmationDialog
 * whose action is a DeleteFileTask carrying the caller's callback.
 */
package app.fileops;

import android.app.Activity;

import androidx.activity.f_2;

import app.base.ActivityContext;
import app.codec.XorDecoder;
import app.dialog.ConfirmationDialog;
import app.model.FileItem;
import app.task.TaskRunner;
import app.ui.PropertiesDialog;
import app.ui.RenameDialog;
import app.util.FileUtils;
import app.util.SharePathsTask;

import com.manager.booster.smart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public interface FileActions {

    void select(FileItem item);
    void open(Activity activity, FileItem item);

    void copy(Activity activity, FileItem item);
    void move(ActivityContext activity, FileItem item);

    void rename(FileItem item);
    void showInfo(FileItem item);
    void copy(FileItem item);
    void move(FileItem item);
    /**
     * These defaults delegate to the static helper and pass this along, so helper callbacks can
     * reach the implementing object.
     */
    default void rename(ActivityContext activity, FileItem item) { FileActionHelper.rename(this, activity, item); }
    default void showInfo(Activity activity, FileItem item) { FileActionHelper.showInfo(this, activity, item); }
    default void share(Activity activity, FileItem item) { FileActionHelper.shareWithConfirm(this, activity, item); }
    void performAction(FileItem item);
    void refresh();
    void clearSelection();

    void confirmDelete(ActivityContext activity, FileItem item, Function0<Unit> callback);

    // Default implementations of the file actions
    static final class FileActionHelper {

        public static void showInfo(FileActions this_, Activity activity, FileItem item) {
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            new PropertiesDialog(activity, item.path);
        }

        public static void rename(FileActions this_, ActivityContext activity, FileItem item) {
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            final class RenameCallback extends Lambda implements Function1 {

                RenameCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    // The rename result argument is ignored; whatever it is, an f_2 built from
                    // this_ is posted to the UI thread.
                    activity.runOnUiThread(new f_2(this_));
                    return Unit.INSTANCE;
                }
            }
            new RenameDialog(activity, item.path, new RenameCallback());
        }

        public static void shareFiles(FileActions this_, Activity activity, FileItem item) {
            // A capacity of 1 fits a single file; directory contents grow the list as needed.
            ArrayList<String> paths = new ArrayList<>(1);
            collectPaths(this_, activity, item.path, paths);

            String applicationId = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            TaskRunner.run(new SharePathsTask(paths, activity, applicationId));
        }

        /**
         * Recursion adds only non-directory paths; a directory contributes its descendants but
         * never itself. A directory whose listFiles returns null adds nothing. Example: directory
         * a holding file b and directory c with file d gives [a/b, a/c/d], in listFiles order.
         */
        public static void collectPaths(FileActions this_, Activity activity, String str, ArrayList<String> paths) {
            if (FileUtils.isDirectory(activity, str)) {
                File[] files = new File(str).listFiles();
                if (files != null) {
                    for (File file : files) {
                        String absolutePath = file.getAbsolutePath();
                        collectPaths(this_, activity, absolutePath, paths);
                    }
                    return;
                }
                return;
            }
            paths.add(str);
        }

        public static void shareWithConfirm(FileActions this_, Activity activity, FileItem item) {
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});

            // A hidden path needs confirmation first. The message fills
            // share_hidden_file_confirmation with the items plural for a count of one, and sharing
            // runs only if the dialog's ShareFilesTask is invoked.
            if (FileUtils.isHiddenPath(activity, item.path)) {
                String quantityString = activity.getResources().getQuantityString(R.plurals.items, 1, 1);
                String string = activity.getResources().getString(R.string.share_hidden_file_confirmation);
                String format = String.format(string, Arrays.copyOf(new Object[]{quantityString}, 1));
                new ConfirmationDialog(activity, format, 0, 0, 0, new ShareFilesTask(this_, activity, item), 28);
                return;
            }
            shareFiles(this_, activity, item);
        }

        public static void confirmDelete(FileActions this_, ActivityContext activity, FileItem item, Function0<Unit> callback) {
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            // The text fills deletion_confirmation with the delete_items plural for one item.
            // Confirming runs DeleteFileTask with the caller's callback.
            String quantityString = activity.getResources().getQuantityString(R.plurals.delete_items, 1, 1);
            String string = String.format(activity.getResources().getString(R.string.deletion_confirmation), quantityString);
            new ConfirmationDialog(activity, string, 0, R.string.delete, R.string.cancel, new DeleteFileTask(activity, item, callback), 4);
        }
    }
}
