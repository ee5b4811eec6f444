package analytics;

import lambda.Lambda2;
import functions.Function0;

public final class AnalyticsLoggerFactory extends Lambda2 implements Function0 {
    public static final AnalyticsLoggerFactory INSTANCE = new AnalyticsLoggerFactory();

    public AnalyticsLoggerFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        return new AnalyticsLogger();
    }
}
