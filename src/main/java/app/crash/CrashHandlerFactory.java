/*
 * Supplies the function the crash handler's lazy holder runs once; invoke delegates to create,
 * whose construction installs the handler as the default.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;

// Creates the lazily initialized crash handler.
public final class CrashHandlerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CrashHandlerFactory INSTANCE = new CrashHandlerFactory();

    public Object create() {
        return new CrashHandler();
    }

    @Override
    public Object invoke() {
        return create();
    }

    public CrashHandlerFactory() {
        super(0);
    }
}
