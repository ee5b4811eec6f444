/*
 * Supplies the lazy holder in EventUploader with a new uploader; the holder calls invoke once, on
 * first access.
 */
package analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventUploaderFactory extends Lambda implements Function0 {
    public static final EventUploaderFactory INSTANCE = new EventUploaderFactory();

    public EventUploaderFactory() {
        super(0);
    }

    public final Object create() {
        return new EventUploader();
    }

    @Override
    public final Object invoke() {
        return create();
    }
}
