package app.clean;

import if_.k_2;

// Creates the lazily initialized clean manager.
public final class CleanManagerFactory extends k_2 implements hf.a_2 {
    public static final CleanManagerFactory INSTANCE = new CleanManagerFactory();

    @Override
    public Object b() {
        return new CleanManager();
    }

    public CleanManagerFactory() {
        super(0);
    }
}
