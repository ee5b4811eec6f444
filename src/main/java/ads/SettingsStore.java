/*
 * Wraps an MMKV key-value store and offers one shared instance that is built lazily on the first
 * getInstance call. Each put method writes a double under its own decoded key.
 */
package ads;

import com.tencent.mmkv.MMKV;

import app.codec.XorDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SettingsStore {

    public final MMKV store = MMKV.mmkvWithID(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

    public static final SettingsStore INSTANCE = null;
    /**
     * SYNCHRONIZED mode makes concurrent first calls build only one store.
     */
    public static final Lazy<SettingsStore> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingsStoreFactory.INSTANCE);

    public static final SettingsStore getInstance() {
        return lazyInstance.getValue();
    }

    public final void putDouble(double value) {
        String KEEP_KEY = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        store.encode(KEEP_KEY, value);
    }

    public final void putDoubleSecond(double value) {
        String KEEP_KEY = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        store.encode(KEEP_KEY, value);
    }
}
