/*
 * Fold step that merges one element into an accumulated context, used when combining two contexts.
 * The other context is folded element by element, with each call returning a new context. The
 * single INSTANCE holds no state, so it can be reused for every combine.
 */
package app.coroutines.context;

import a8.b_2;

import app.coroutines.context.c_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ContextCombiner extends Lambda implements Function2 {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    public ContextCombiner() {
        super(2);
    }

    // Adds an element to a context, keeping any interceptor as the outermost element.
    @Override
    public Object invoke(Object contextObject, Object elementObject) {
        CoroutineContext coroutineContext = (CoroutineContext) contextObject;
        CoroutineContext.Element element = (CoroutineContext.Element) elementObject;
        CoroutineContext result = element;
        b_2.f(coroutineContext, "");
        b_2.f(result, "element");
        // Removing the element's key first means a duplicate key replaces the older element rather
        // than appearing twice.
        CoroutineContext withoutElement = coroutineContext.minusKey(element.getKey());
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // If nothing else remains, the element alone is the result.
        if (withoutElement != emptyContext) {
            ContinuationInterceptor.ContinuationInterceptorKey continuationInterceptorKey = ContinuationInterceptor.ContinuationInterceptorKey.INSTANCE;
            ContinuationInterceptor interceptor = withoutElement.get(continuationInterceptorKey);
            if (interceptor == null) {
                result = new c_2(withoutElement, element);
            } else {
                CoroutineContext withoutInterceptor = withoutElement.minusKey(continuationInterceptorKey);
                // With only the interceptor left, the element is paired with it. Otherwise the
                // rest and the element are paired first, and the interceptor is added last, e.g.
                // [A, I] plus B gives ((A, B), I).
                if (withoutInterceptor == emptyContext) {
                    result = new c_2(result, interceptor);
                } else {
                    result = new c_2(new c_2(withoutInterceptor, element), interceptor);
                }
            }
        }
        return result;
    }
}
