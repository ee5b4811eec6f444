package analytics;

import lambda.Lambda2;
import functions.Function0;

public final class RemoteConfigManagerFactory extends Lambda2 implements Function0 {
    public static final RemoteConfigManagerFactory INSTANCE = new RemoteConfigManagerFactory();

    public RemoteConfigManagerFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        return new RemoteConfigManager();
    }
}
