/*
 * Runnable that turns every path into a content URI of the app's FileProvider and starts a share
 * chooser on the UI thread. A single URI goes out with ACTION_SEND and a MIME type guessed from
 * the first path's extension. Several URIs go with ACTION_SEND_MULTIPLE and the catch-all type.
 * The read-permission flag lets the receiving app open the URIs.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.manager.booster.smart.R;

import java.io.File;
import java.util.ArrayList;

import e.g_2;

// Shares files through the app's FileProvider (authority: the application id + ".provider").
public final class SharePathsTask implements Runnable {
    public final ArrayList<String> paths;
    public final Activity activity;
    public final String applicationId;

    public SharePathsTask(ArrayList<String> paths, Activity activity, String applicationId) {
        this.paths = paths;
        this.activity = activity;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        ArrayList<Uri> uris = new ArrayList<>();
        // getUriForFile throws for a path outside the provider's configured folders. One such path
        // cancels the whole share after the failure message, not just that file.
        try {
            for (String path : this.paths) {
                uris.add(FileProvider.getUriForFile(this.activity, this.applicationId + ".provider", new File(path)));
            }
        } catch (Exception e) {
            // The message is posted to the UI thread because run may be executing on a worker.
            this.activity.runOnUiThread(() -> g_2.s(this.activity, this.activity.getString(R.string.home_share_failed)));
            return;
        }
        // An empty paths list gives no URIs, so no chooser is shown.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            String extension = MimeTypeMap.getFileExtensionFromUrl(this.paths.get(0));
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setType(type == null ? "*/*" : type);
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType("*/*");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title lets the system use its default chooser title.
        Intent chooser = Intent.createChooser(intent, null);
        this.activity.runOnUiThread(() -> this.activity.startActivity(chooser));
    }
}
