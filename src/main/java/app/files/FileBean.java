package app.files;

/**
 * 文件/APK 扫描结果的数据模型。
 *
 * <p>封装一个扫描到的文件/APK 的基本信息，包括文件名、路径和大小。
 * 作为 {@link FileScanTask} 向 UI 传递扫描结果的中介对象。
 */
public final class FileBean {
    /** 文件name */
    public String name = "";
    /** 文件全路径 */
    public String path = "";
    /** 文件大小（字节） */
    public long size = 0;

    @Override
    public final String toString() {
        // Every field starts non-null, so null appears only when assigned explicitly.
        return "FileBean{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                '}';
    }
}
