// Stand-in for Firebase Remote Config: the active values, with Firebase's defaults for a missing key.
package com.google.firebase.remoteconfig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    public final Map<String, String> values = new ConcurrentHashMap<>();

    public String getString(String key) {
        String value = this.values.get(key);
        // Unlike Remote Config, in-app defaults are never checked before this fallback.
        return value != null ? value : "";
    }

    public String getConfigValue(String key) {
        return getString(key);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
