/*
 * Supplies the lazy NotifyManager singleton: each invoke builds a new manager, and the lazy holder
 * calls it once.
 */
package app.notify;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyManagerFactory extends Lambda implements Function0 {
    public static final NotifyManagerFactory INSTANCE = new NotifyManagerFactory();

    public NotifyManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new NotifyManager();
    }
}
