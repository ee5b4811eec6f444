/*
 * One-argument function whose result never depends on its argument's value; each invoke calls the
 * supplier again and returns what it produces.
 */
package util.sequences;

public final class GeneratorFunction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final kotlin.jvm.functions.Function0<Object> supplier;

    public GeneratorFunction(kotlin.jvm.functions.Function0<Object> supplier) {
        super(1);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object it) {
        a8.b_2.f(it, "");
        return this.supplier.invoke();
    }
}
