/*
 * Context element that wraps a continuation and is later given it back for release. A context
 * finds it through the single ContinuationInterceptorKey instance.
 */
package app.coroutines.context;

import kotlin.coroutines.Continuation;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    /**
     * Set once from initPriority, so it is 0.
     */
    public static final int PRIORITY = initPriority();

    public static final class ContinuationInterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
    }

    static int initPriority() {
        return 0;
    }

    void releaseContinuation(Continuation<?> continuation);

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);
}
