/*
 * Function that receives the result of an access request and, if access was granted, deletes the
 * item's document through the content resolver using a document URI from PathUtils. It then passes
 * the result to the callback in every case.
 */
package app.delete;

import android.provider.DocumentsContract;

import app.base.ActivityContext;
import app.model.FileItem;
import app.paths.PathUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Deletes a file through the storage access framework once access is granted, and reports the result.
public final class FallbackDeleteCallback extends Lambda implements Function1 {
    public final ActivityContext activity;
    public final FileItem item;
    public final boolean allowFolders;
    public final Function1 callback;

    public FallbackDeleteCallback(ActivityContext activity, FileItem item, boolean allowFolders, Function1 callback) {
        super(1);
        this.activity = activity;
        this.item = item;
        this.allowFolders = allowFolders;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object granted) {
        boolean deleted = false;
        // A refusal skips the delete and is reported as false, the same as a failed delete.
        if ((Boolean) granted) {
            try {
                // Any exception from building the URI or from the delete is swallowed and leaves
                // deleted false, so the callback still runs exactly once.
                deleted = DocumentsContract.deleteDocument(this.activity.getContentResolver(), PathUtils.documentUri(this.item.path, this.activity));
            } catch (Exception ignored) {
            }
        }
        this.callback.invoke(deleted);
        // Function1 must return a value; Unit marks that the result is passed only through the
        // callback.
        return Unit.INSTANCE;
    }
}
