package analytics;

import functions.Function0;
import lambda.Lambda2;

public final class EventUploaderFactory extends Lambda2 implements Function0 {
    public static final EventUploaderFactory INSTANCE = new EventUploaderFactory();

    public EventUploaderFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        return new EventUploader();
    }
}
