package util.sequences;

public final class NullCheckFunction extends if_.k_2 implements hf.l_2 {
    public static final NullCheckFunction INSTANCE = new NullCheckFunction();

    public NullCheckFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj == null;
    }
}
