package app.files;

/**
 * 类型化的文件信息数据模型。
 *
 * <p>与 {@link FileBean} 字段相同，另有文件类型标识字段，
 * 用于区分日志文件（.log）和临时文件（.tmp）。
 *
 * <p>由 {@link FileScanTask#onProgressUpdate} 在文件扫描过程中
 * 根据文件扩展名分类生成，通过 {@link scan.ScanCallback} 传递给 UI 层。
 */
public class TypedFileBean {
    /** 文件名称 */
    public String name = "";
    /** 文件绝对路径 */
    public String path = "";
    /** 文件大小（字节） */
    public long size = 0;
    /** 文件类型标识：0=日志文件, 1=临时文件 */
    public final int kind;

    public TypedFileBean(int kind) {
        this.kind = kind;
    }

    /**
     * 设置文件名
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置文件路径
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 设置文件大小
     */
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // The kind field is left out, so this output has the same form as FileBean's.
        return "FileBean{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                '}';
    }
}
