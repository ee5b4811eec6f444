// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): the active values, with Firebase's defaults for a missing key.
package com.google.firebase.remoteconfig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class a_2 {

    public final Map<String, String> values = new ConcurrentHashMap<>();

    // getString
    public String b(String key) {
        String value = this.values.get(key);
        return value != null ? value : "";
    }

    public String getConfigValue(String key) {
        return b(key);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(b(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
