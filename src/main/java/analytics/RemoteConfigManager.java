/*
 * Holds the default FirebaseRemoteConfig and reads one string value from it. The manager is built
 * lazily, once, under a lock. The constructor calls ensureActive on ComponentApp before taking the
 * config from its RemoteConfigComponent.
 */
package analytics;

import app.codec.XorDecoder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import components.ComponentApp;
import intrinsics.Checks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RemoteConfigManager {

    public static final RemoteConfigManager INSTANCE;
    public static final RemoteConfigManager Companion = null;
    public static final Lazy<RemoteConfigManager> lazyInstance;
    public final FirebaseRemoteConfig remoteConfig;

    static {
        INSTANCE = null;
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RemoteConfigManagerFactory.INSTANCE);
    }

    public RemoteConfigManager() {
        ComponentApp app = ComponentApp.getInstance();
        app.ensureActive();
        FirebaseRemoteConfig config = app.components.get(RemoteConfigComponent.class).getDefault();
        Checks.checkNotNullValue(config, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.remoteConfig = config;
    }

    public static RemoteConfigManager getInstance() {
        return lazyInstance.getValue();
    }

    public final String getConfigValue() {
        // Returns whatever the config currently holds for that key; this call starts no fetch
        // itself.
        String config = this.remoteConfig.getString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        return config;
    }
}
