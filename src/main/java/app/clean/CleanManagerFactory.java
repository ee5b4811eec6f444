/*
 * Supplies the zero-argument function that the manager's lazy holder calls on first access to
 * build the single instance.
 */
package app.clean;

import kotlin.jvm.internal.Lambda;

// Creates the lazily initialized clean manager.
public final class CleanManagerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CleanManagerFactory INSTANCE = new CleanManagerFactory();

    @Override
    public Object invoke() {
        return new CleanManager();
    }

    public CleanManagerFactory() {
        super(0);
    }
}
