/*
 * Shared one-argument predicate that returns Boolean true only for a null argument and false for
 * anything else.
 */
package util.sequences;

public final class NullCheckFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullCheckFunction INSTANCE = new NullCheckFunction();

    public NullCheckFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj == null;
    }
}
