package app.crash;

import if_.k_2;

// Creates the lazily initialized crash handler.
public final class CrashHandlerFactory extends k_2 implements hf.a_2 {
    public static final CrashHandlerFactory INSTANCE = new CrashHandlerFactory();

    @Override
    public Object b() {
        return new CrashHandler();
    }

    public CrashHandlerFactory() {
        super(0);
    }
}
