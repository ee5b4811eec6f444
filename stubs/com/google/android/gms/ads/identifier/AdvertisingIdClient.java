// Stand-in for the Google Play services advertising-ID client: an ID made once per install and kept in the app's own preferences; ad tracking is not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    private final Context context;
    private Info info;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    public void start() throws IOException, p8.e_2, p8.f_2 {
        SharedPreferences prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        info = new Info(id, false);
    }

    /**
     * Play services' version throws IllegalStateException when called on the main thread and fails
     * when Play services is unavailable; this one does neither.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException, p8.e_2, p8.f_2 {
        AdvertisingIdClient client = new AdvertisingIdClient(context);
        client.start();
        return client.info;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
