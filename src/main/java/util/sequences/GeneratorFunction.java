package util.sequences;

public final class GeneratorFunction extends if_.k_2<Object> implements hf.l_2<Object, Object> {
    public final hf.a_2<Object> supplier;

    public GeneratorFunction(hf.a_2<Object> supplier) {
        super(1);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object it) {
        a8.b_2.f(it, "");
        return this.supplier.b();
    }
}
