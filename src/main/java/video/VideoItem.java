/*
 * Data holder for one scanned media file. Only the junk type is fixed at construction; every other
 * field is public and mutable, path starts empty, and the rest start at Java defaults.
 */
package video;

import junk.JunkType;

// An audio, video or screenshot file found by the media scans.
public class VideoItem extends VideoEntry {
    public final JunkType type;
    public String path = "";
    public long size;
    public String mimeType;
    public int sourceType;
    public String title;
    public long duration;
    public String artist;
    public int recordingFlag;
    public int kind;
    public int id;
    public long age;
    public long dateAdded;
    public int source;
    public String packageName;
    public String appName;
    public String thumbnailPath;
    public long lastPlayAge;
    public long playTime;

    public VideoItem(JunkType type) {
        this.type = type;
    }
}
