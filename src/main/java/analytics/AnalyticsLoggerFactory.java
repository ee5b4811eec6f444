/*
 * Supplies the lazy holder in AnalyticsLogger with a new logger; the holder calls invoke once, on
 * first access.
 */
package analytics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AnalyticsLoggerFactory extends Lambda implements Function0 {
    public static final AnalyticsLoggerFactory INSTANCE = new AnalyticsLoggerFactory();

    public AnalyticsLoggerFactory() {
        super(0);
    }

    public final Object create() {
        return new AnalyticsLogger();
    }

    @Override
    public final Object invoke() {
        return create();
    }
}
