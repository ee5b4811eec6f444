package analytics;

import app.codec.XorDecoder;
import components.ComponentApp;
import intrinsics.Checks;
import remote.RemoteConfigProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RemoteConfigManager {

    public static final RemoteConfigManager INSTANCE;
    public static final RemoteConfigManager Companion = null;
    public static final Lazy<RemoteConfigManager> lazyInstance;
    public final com.google.firebase.remoteconfig.a_2 remoteConfig;

    static {
        INSTANCE = null;
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RemoteConfigManagerFactory.INSTANCE);
    }

    public RemoteConfigManager() {
        ComponentApp app = ComponentApp.getInstance();
        app.ensureActive();
        com.google.firebase.remoteconfig.a_2 config = app.components.get(RemoteConfigProvider.class).getConfig();
        Checks.checkNotNullValue(config, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.remoteConfig = config;
    }

    public static RemoteConfigManager getInstance() {
        return lazyInstance.getValue();
    }

    public final String getConfigValue() {
        String config = this.remoteConfig.b(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        return config;
    }
}
