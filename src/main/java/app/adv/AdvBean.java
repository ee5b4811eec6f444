/*
 * Carries one match published by AdvLoadTask: the existing path found on storage, its measured
 * size and the display name chosen for it.
 */
package app.adv;

public class AdvBean {
    public String path = "";
    public long size = 0;
    public String name = "";

    @Override
    public String toString() {
        return "AdvBean{" +
                "path='" + path + '\'' +
                ", size=" + size +
                ", name='" + name + '\'' +
                '}';
    }
}
