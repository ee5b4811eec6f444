package analytics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the lazy holder in RemoteConfigManager with a new manager; the holder calls invoke
 * once, on first access.
 */
public final class RemoteConfigManagerFactory extends Lambda implements Function0 {
    public static final RemoteConfigManagerFactory INSTANCE = new RemoteConfigManagerFactory();

    public RemoteConfigManagerFactory() {
        super(0);
    }

    public final Object create() {
        return new RemoteConfigManager();
    }

    @Override
    public final Object invoke() {
        return create();
    }
}
