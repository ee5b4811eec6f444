package ads;

import functions.Function0;
import internal.Lambda2;

// creates the store on first use of SettingsStore.lazyInstance
public final class SettingsStoreFactory extends Lambda2 implements Function0 {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    public SettingsStoreFactory() { super(0); }

    @Override
    public Object invoke() { return new SettingsStore(); }
}
