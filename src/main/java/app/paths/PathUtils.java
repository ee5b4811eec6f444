/*
 * Maps a file path to URIs for the external storage documents provider. basePath finds the path's
 * volume root, treeUri names the Android/data or Android/obb tree on that volume, and documentUri
 * builds the id of the path relative to the root inside that tree. Both URI methods work out base
 * and volume again the same way.
 */
package app.paths;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.config.Config;
import e.g_2;

// Storage roots and the document URIs of the folders Android 11 keeps apart (Android/data and Android/obb).
public final class PathUtils {

    public static final String AUTHORITY = "com.android.externalstorage.documents";

    // The storage root the path lies on: the SD card's or the internal one.
    public static String basePath(String path, Context context) {
        String sdCard = g_2.g(context);
        // The SD-card root is checked first; an empty value means there is none, and a path that
        // does not match it falls back to internal storage.
        if (!sdCard.isEmpty() && path.startsWith(sdCard)) {
            return sdCard;
        }
        return Config.storageRoots(context);
    }

    // The tree URI of the Android/data or Android/obb folder that holds the path.
    public static String treeUri(String path, Context context) {
        String base = basePath(path, context);
        // Internal storage is called "primary". Other volumes use the last segment of their root,
        // e.g. /storage/ABCD-1234 gives ABCD-1234.
        String volume = base.equals(Config.storageRoots(context)) ? "primary" : base.substring(base.lastIndexOf('/') + 1);
        // The added slash lets the Android/data folder itself match; any other path is taken to
        // lie under Android/obb.
        String folder = (path + "/").contains("/Android/data/") ? "Android/data" : "Android/obb";
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, volume + ":" + folder).toString();
    }

    // The document URI of the path inside its tree.
    public static Uri documentUri(String path, Context context) {
        String base = basePath(path, context);
        String volume = base.equals(Config.storageRoots(context)) ? "primary" : base.substring(base.lastIndexOf('/') + 1);
        // Removes the root and any leading or trailing slashes: root /storage/emulated/0 with path
        // /storage/emulated/0/Android/data/x/ gives Android/data/x.
        String relative = path.substring(base.length()).replaceAll("^/+|/+$", "");
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(treeUri(path, context)), volume + ":" + relative);
    }
}
