/*
 * Holds one app row's name, package name, size already formatted as text and system-app flag, all
 * fixed at construction.
 */
package model;

// One installed app in the app manager.
public final class AppInfo {
    public final String name;
    public final String packageName;
    public final String size;
    public final boolean isSystemApp;

    public AppInfo(String name, String packageName, String size, boolean isSystemApp) {
        this.name = name;
        this.packageName = packageName;
        this.size = size;
        this.isSystemApp = isSystemApp;
    }
}
