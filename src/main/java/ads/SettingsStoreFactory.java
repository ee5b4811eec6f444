package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// creates the store on first use of SettingsStore.lazyInstance
public final class SettingsStoreFactory extends Lambda implements Function0 {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    public SettingsStoreFactory() { super(0); }

    @Override
    public Object invoke() { return new SettingsStore(); }
}
