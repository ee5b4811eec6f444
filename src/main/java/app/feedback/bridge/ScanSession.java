/*
 * Process-wide holder for the media clean. Static lists keep scan results shared between screens,
 * a recursive helper deletes files, and two listener interfaces describe how scans report progress
 * and groups. The lists are plain ArrayLists with no locking, so readers and writers must stay on
 * one thread.
 */
package app.feedback.bridge;

import grouping.FileGroup;
import images.PhotoItem;
import media.MediaKind;
import video.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// The media-clean session: what the scans found and what the photo cleaner shows and deletes.
public final class ScanSession {
    /**
     * The single instance that deleteFile is called through.
     */
    public static final ScanSession INSTANCE = new ScanSession();
    public static final List<VideoItem> screenshots = new ArrayList<>();
    public static final List<FileGroup> groups = new ArrayList<>();
    public static final List<PhotoItem> groupEntries = new ArrayList<>();
    public static final List<VideoItem> albumVideos = new ArrayList<>();
    public static final List<VideoItem> videos = new ArrayList<>();
    public static final List<PhotoItem> photos = new ArrayList<>();

    // Deletes a file, or a folder with everything in it.
    public void deleteFile(File file) {
        // listFiles gives null for plain files and for unreadable folders, which ends the
        // recursion there. Children are deleted first because a folder can only be removed once it
        // is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The boolean result is dropped: when a file cannot be deleted, the walk simply goes on.
        file.delete();
    }

    public interface Listener {
        void onFinished(MediaKind kind);

        void onScreenshots(List<VideoItem> screenshots);

        void onError(int code, Throwable error);

        void onPause();

        void onItemFound(MediaKind kind, VideoItem item);

        void onStart();
    }

    public interface GroupListener {
        void onGroups(List<FileGroup> groups);

        void onFailed(int code);
    }
}
