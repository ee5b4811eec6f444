// Stand-in for Tencent MMKV (its AAR holds only native code): one in-memory map per id, same API for the members the app calls.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;

public class MMKV {
    private static String rootDir;
    private static final HashMap<String, MMKV> instances = new HashMap<>();
    private final HashMap<String, Object> values = new HashMap<>();

    public static String initialize(Context context) {
        // Only records the path: unlike MMKV, nothing is stored under it, so values are lost when
        // the process ends.
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (instances) {
            MMKV kv = instances.get(id);
            if (kv == null) {
                kv = new MMKV();
                instances.put(id, kv);
            }
            return kv;
        }
    }

    public synchronized boolean encode(String key, double value) {
        values.put(key, value);
        return true;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object value = values.get(key);
        return value instanceof Double ? (Double) value : defaultValue;
    }
}
