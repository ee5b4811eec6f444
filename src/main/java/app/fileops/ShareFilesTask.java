/*
 * A zero-argument function that shares one item by calling FileActionHelper.shareFiles with the
 * stored actions object and activity. FileActions uses it as the confirm action of the hidden-file
 * dialog, so sharing starts only after the user confirms.
 */
package app.fileops;

import android.app.Activity;

import app.model.FileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareFilesTask extends Lambda implements Function0 {

    public final FileActions helper;
    public final Activity activity;
    public final FileItem item;

    @Override
    public Object invoke() {
        FileActions.FileActionHelper.shareFiles(helper, activity, item);
        return Unit.INSTANCE;
    }

    public ShareFilesTask(FileActions helper, Activity activity, FileItem item) {
        super(0);
        this.helper = helper;
        this.activity = activity;
        this.item = item;
    }
}
