// Stand-in for Firebase Analytics: keeps the events and user properties the app logs in memory, dropping names Firebase refuses.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final Store store = new Store();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        this.store.logEvent(name, params);
    }

    // A null value clears the property.
    public void setUserProperty(String name, String value) {
        this.store.setUserProperty(name, value);
    }

    // Firebase takes names of 1 to 40 letters, digits and underscores that start with a letter.
    static boolean validName(String name) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,39}");
    }

    public static final class Store {
        public final List<Pair<String, Bundle>> events = new ArrayList<>();
        public final Map<String, String> userProperties = new HashMap<>();

        synchronized void logEvent(String name, Bundle params) {
            if (validName(name)) {
                this.events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
            }
        }

        synchronized void setUserProperty(String name, String value) {
            // Firebase also refuses names starting with firebase_, google_ or ga_, limits user
            // property names to 24 characters and drops values over 36; none of these is checked
            // here.
            if (!validName(name)) {
                return;
            }
            if (value == null) {
                this.userProperties.remove(name);
            } else {
                this.userProperties.put(name, value);
            }
        }
    }
}
