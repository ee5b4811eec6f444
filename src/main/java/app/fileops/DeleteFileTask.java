/*
 * Deletes the path of one FileItem when invoked and reports the outcome through an
 * ActivityCallbackAdapter. It works through a fixed order. An unwritable path under the prefix
 * from g_2.g is refused at once; otherwise it tries a plain delete, then a recursive directory
 * delete, then the fallback handler. If none of these applies, it reports false.
 */
package app.fileops;

import app.base.ActivityContext;
import app.delete.CallbackRunnable;
import app.delete.FallbackDeleteCallback;
import app.model.FileItem;
import app.util.FileUtils;

import e.g_2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class DeleteFileTask extends Lambda implements Function0 {

    public final ActivityContext activity;
    public final FileItem item;
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        boolean deleted;
        ActivityContext activity = this.activity;
        FileItem fileItem = this.item;
        ActivityCallbackAdapter callbackAdapter = new ActivityCallbackAdapter(this.activity, callback);
        String str = fileItem.path;
        File file = new File(str);
        String absolutePath = file.getAbsolutePath();
        // The prefix match is case-sensitive (ignoreCase is false). A matching path without write
        // permission reports false with no delete attempt.
        if (StringsKt.startsWith(absolutePath, g_2.g(activity), false) && !file.canWrite()) {
            callbackAdapter.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        // A path that no longer exists (File.length is 0 for it) counts as already deleted, so a
        // vanished file reports success.
        if (!file.exists() && file.length() == 0) {
            deleted = true;
        } else {
            deleted = file.delete();
        }
        if (deleted) {
            // Only a successful plain delete calls onFileDeleted; the recursive branch below posts
            // success without calling it.
            FileUtils.onFileDeleted(activity, str);
            activity.runOnUiThread(new CallbackRunnable(callbackAdapter, 0));
        } else {
            String absolutePath2 = file.getAbsolutePath();
            if (FileUtils.isDirectory(activity, absolutePath2) && FileUtils.deleteRecursively(file)) {
                activity.runOnUiThread(new CallbackRunnable(callbackAdapter, 0));
                return Unit.INSTANCE;
            }
            // At this point the choice rests on needsFallbackDelete. The fallback callback is
            // given true and the same adapter, so it reports through the same path.
            if (!deleted && FileUtils.needsFallbackDelete(activity, str)) {
                FallbackDeleteCallback deleteCallback = new FallbackDeleteCallback(activity, fileItem, false, callbackAdapter);
                deleteCallback.invoke(Boolean.TRUE);
            }
            else {
                callbackAdapter.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    public DeleteFileTask(ActivityContext activity, FileItem item, Function0<Unit> callback) {
        super(0);
        this.activity = activity;
        this.item = item;
        this.callback = callback;
    }
}
