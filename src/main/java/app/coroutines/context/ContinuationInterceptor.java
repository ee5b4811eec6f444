package app.coroutines.context;

import app.coroutines.context.d_2;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    public static final int PRIORITY = initPriority();

    public static final class ContinuationInterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
    }

    static int initPriority() {
        return 0;
    }

    void releaseContinuation(d_2<?> continuation);

    <T> d_2<T> interceptContinuation(d_2<? super T> continuation);
}
