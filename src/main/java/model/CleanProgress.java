/*
 * Holds one junk cell. The type is fixed at construction, while tag, checked, size and count are
 * set by callers. The three lists start empty, and addPath only appends, leaving size and count
 * unchanged.
 */
package model;

import junk.JunkType;

import java.util.ArrayList;
import java.util.List;

// A cell of junk found by a scan: its files, their total size and count.
public final class CleanProgress {
    public final JunkType type;
    public String tag;
    public boolean checked;
    public long size;
    public int count;
    public final List<String> paths = new ArrayList<>();
    public final List<String> thumbIds = new ArrayList<>();
    public final List<String> imageIds = new ArrayList<>();

    public CleanProgress(JunkType type) {
        this.type = type;
    }

    public void addPath(String path) {
        this.paths.add(path);
    }
}
