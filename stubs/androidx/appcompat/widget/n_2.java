// Stand-in for Crashlytics' CrashlyticsFileMarker (moved here by R8): a named marker file in the app's files.
package androidx.appcompat.widget;

import java.io.File;

public final class n_2 {
    public final Object d;
    public final File dir;

    public n_2(String name, File dir) {
        this.d = name;
        this.dir = dir;
    }

    public File f() {
        return new File(this.dir, (String) this.d);
    }
}
