/*
 * Drives the media-clean scans. start reports onStart on the caller's thread, then launches seven
 * tasks that share the callback; of these, only the screenshot task is defined here. startGrouped
 * runs GroupTask, which narrows photos first to same-size sets and then to same-MD5 groups before
 * reporting them. Both local tasks read folders under the primary external storage through
 * listDir. They publish through AsyncTask, so their progress and end calls arrive on the main
 * thread.
 */
package scan;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import app.adv.AdvLoadTask;
import app.audio.AudioScanTask;
import app.audio.ObsoleteThumbnailCleaner;
import app.audio.VideoScanner;
import app.files.FileScanTask;
import app.residue.ResidualScanTask;

import grouping.FileGroup;
import images.PhotoItem;
import junk.JunkType;
import media.MediaKind;
import video.VideoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

// Starts the scans of the media-clean session; their events go to the callback on the main thread.
public final class Scanner {
    public final Context context;

    public Scanner(Context context) {
        this.context = context;
    }

    // Audio, video, thumbnail, residue, ad-folder, file and screenshot scans, one after the other.
    public void start(ScanCallback callback) {
        // Runs before any task is launched, so the callback sees it ahead of every scan event.
        callback.onStart();
        new AudioScanTask(this.context, callback).execute();
        new VideoScanner(this.context, callback).execute();
        new ObsoleteThumbnailCleaner(this.context, callback).execute();
        new ResidualScanTask(callback).execute();
        new AdvLoadTask(callback).execute();
        new FileScanTask(callback, "").execute();
        new ScreenshotTask(callback).execute();
    }

    // Photos that are the same file, in groups; code is reported back through onProgress if the scan fails.
    public void startGrouped(GroupScanCallback callback, int code) {
        new GroupTask(callback, code).execute();
    }

    /**
     * Resolves relative against the primary external storage root and turns a missing or
     * unreadable folder into an empty array, so callers loop without null checks.
     */
    static File[] listDir(String relative) {
        File[] files = new File(Environment.getExternalStorageDirectory(), relative).listFiles();
        return files == null ? new File[0] : files;
    }

    static final class ScreenshotTask extends AsyncTask<Void, VideoItem, Boolean> {
        final ScanCallback callback;

        ScreenshotTask(ScanCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Only the top level of the two fixed folders is read; sub-folders and their files are
            // passed over.
            for (String dir : new String[]{"DCIM/Screenshots", "Pictures/Screenshots"}) {
                for (File file : listDir(dir)) {
                    if (file.isFile()) {
                        VideoItem item = new VideoItem(JunkType.SCREENSHOT);
                        item.path = file.getPath();
                        item.size = file.length();
                        item.title = file.getName();
                        item.mimeType = "image/*";
                        // lastModified is in milliseconds and dateAdded in seconds, so 5500 ms
                        // becomes 5.
                        item.dateAdded = file.lastModified() / 1000;
                        // Each file is published alone, which is why onProgressUpdate reads only
                        // items[0], on the main thread.
                        publishProgress(item);
                    }
                }
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(VideoItem... items) {
            this.callback.onAttachmentAdded(MediaKind.SCREENSHOT, items[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs once after the last item whatever the result, which is always true here.
            this.callback.onFinished(MediaKind.SCREENSHOT);
        }
    }

    static final class GroupTask extends AsyncTask<Void, FileGroup, Boolean> {
        final GroupScanCallback callback;
        final int code;

        GroupTask(GroupScanCallback callback, int code) {
            this.callback = callback;
            this.code = code;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Files can only be identical when their byte lengths match, so only same-size
                // files are hashed: sizes 10, 10 and 20 hash just the two 10-byte files.
                HashMap<Long, List<File>> bySize = new HashMap<>();
                collect(listDir("DCIM"), bySize);
                collect(listDir("Pictures"), bySize);
                for (List<File> sameSize : bySize.values()) {
                    if (sameSize.size() < 2) {
                        continue;
                    }
                    // Hash buckets are made per size bucket, so a group only ever holds files of
                    // one length.
                    HashMap<String, FileGroup> byHash = new HashMap<>();
                    for (File file : sameSize) {
                        String hash = md5(file);
                        FileGroup group = byHash.get(hash);
                        if (group == null) {
                            group = new FileGroup();
                            byHash.put(hash, group);
                        }
                        group.entries.add(new PhotoItem(file.getPath(), file.length()));
                    }
                    for (FileGroup group : byHash.values()) {
                        // A hash held by a single file marks no duplicate, so that file is not
                        // reported.
                        if (group.entries.size() > 1) {
                            publishProgress(group);
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Walks folders depth first, and a sub-folder whose listFiles is null counts as empty.
         */
        static void collect(File[] files, HashMap<Long, List<File>> bySize) {
            for (File file : files) {
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    collect(children == null ? new File[0] : children, bySize);
                } else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|webp)")) {
                    // String.matches needs the whole lowercased name to fit, so a.JPG is kept but
                    // a.jpg.bak is not; the length then picks the size bucket.
                    List<File> list = bySize.get(file.length());
                    if (list == null) {
                        list = new ArrayList<>();
                        bySize.put(file.length(), list);
                    }
                    list.add(file);
                }
            }
        }

        static String md5(File file) throws Exception {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                // Streams the file in 8 KB chunks, so a large photo is never held in memory whole;
                // the loop ends when read returns -1.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    digest.update(buffer, 0, n);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Writes each digest byte as two lowercase hex digits, with negative bytes read
                // unsigned: -1 gives ff, and the 16 bytes give a 32-character key.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }

        @Override
        protected void onProgressUpdate(FileGroup... groups) {
            this.callback.onSessionResumed(groups[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // true after a full pass calls flush to mark the end; false reports the caller's code
            // through onProgress.
            if (result) {
                this.callback.flush();
            } else {
                this.callback.onProgress(this.code);
            }
        }
    }
}
