// Stand-in for FirebaseApp as Crashlytics sees it: the application context, usable until deleted.
package app.core;

import android.content.Context;

public class AppHandle {

    public final Context applicationContext;
    public volatile boolean deleted;

    public AppHandle(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public void checkState() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
