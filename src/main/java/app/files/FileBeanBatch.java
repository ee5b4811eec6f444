package app.files;

import h9.LogEvent;

import java.util.ArrayList;
import java.util.List;

import m9.AppSettings;
import m9.SessionStore;

/**
 * 两种用法共用的数据模型，由 {@link #kind} 区分。
 *
 * <p>kind 为 0 时：封装一个扫描到的 APK 的信息，包括文件名、路径、大小、应用图标和应用名称，
 * 由 {@link FileScanTask#onProgressUpdate} 解析 APK 包信息后构造，
 * 并通过 {@link scan.ScanCallback} 传递给 UI 线程展示。
 *
 * <p>kind 为 1 时：作为事件批次，path 保存事件 id 列表，appName 保存事件列表，
 * size 为累计大小，icon 为 {@link SessionStore}。
 */
public class FileBeanBatch {
    /** 用法标识：0=APK 信息, 1=事件批次 */
    public final int kind;
    /** APK 文件名 */
    public Object name;
    /** APK 文件绝对路径；批次时为事件 id 列表 */
    public Object path;
    /** APK 文件大小（字节）；批次时为累计大小 */
    public long size;
    /** APK 应用图标（Drawable）；批次时为 SessionStore */
    public Object icon;
    /** APK 应用显示名称；批次时为事件列表 */
    public Object appName;

    /**
     * Batch mode leaves name unset, and the lists are created lazily by addEvent.
     */
    public FileBeanBatch(SessionStore sessionStore) {
        kind = 1;
        icon = sessionStore;
    }

    /**
     * 尝试把事件加入批次。
     *
     * @return 批次仍可继续加入事件时为 true；事件与批次不在同一小时或超出大小上限时为 false
     */
    public boolean addEvent(long id, LogEvent event) {
        // Lazy creation lets the shared fields stay null until the first event arrives.
        if (appName == null) {
            appName = new ArrayList<>();
        }
        if (path == null) {
            path = new ArrayList<>();
        }
        // This compares whole hours since the epoch. At 3,599,999 ms and 3,600,000 ms the hours
        // are 0 and 1, so the events split into separate batches.
        if (!((List) appName).isEmpty() && ((LogEvent) ((List) appName).get(0)).getTimestampMillis() / 1000L / 60L / 60L != event.getTimestampMillis() / 1000L / 60L / 60L) {
            return false;
        }
        long newSize = size + event.getSerializedSize();
        ((SessionStore) icon).getSettings();
        // The event is rejected without being added. With a limit of 0 or less, every event is
        // rejected.
        if (newSize >= Math.max(0, ((Integer) AppSettings.maxBatchBytes.get(null)).intValue())) {
            return false;
        }
        size = newSize;
        ((List) appName).add(event);
        ((List) path).add(Long.valueOf(id));
        int count = ((List) appName).size();
        ((SessionStore) icon).getSettings();
        // The event is already stored when this returns false. With a limit of 3, the third add
        // returns false but keeps the event.
        return count < Math.max(1, ((Integer) AppSettings.maxBatchCount.get(null)).intValue());
    }

    @Override
    public String toString() {
        // Only kind 0 gets the formatted output.
        switch (kind) {
            case 0:
                return "FileBean{" +
                        "name='" + name + '\'' +
                        ", path='" + path + '\'' +
                        ", size=" + size +
                        '}';
            default:
                return super.toString();
        }
    }

    public FileBeanBatch() {
        kind = 0;
        name = "";
        path = "";
        size = 0L;
        icon = null;
        appName = "";
    }
}
