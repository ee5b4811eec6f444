/*
 * Set of elements that can be looked up by key. get finds an element by its key, minusKey and plus
 * return new contexts, and fold walks every element with an accumulator. An Element is itself a
 * context that holds just that element, and DefaultImpls gives that one-element behaviour.
 */
package app.coroutines.context;

import a8.b_2;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    public interface Element extends CoroutineContext {

        public static final class DefaultImpls {
            public static <R> R applyFold(Element element, R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                b_2.f(operation, "operation");
                return operation.invoke(initial, element);
            }

            public static <E extends Element> E findElement(Element element, Key<E> key) {
                b_2.f(key, "key");
                // Any key other than the element's own gives null, so the cast below only ever
                // returns this element for its own key.
                if (!b_2.a(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            public static CoroutineContext removeKey(Element element, Key<?> key) {
                b_2.f(key, "key");
                return b_2.a(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineContext combine(Element element, CoroutineContext coroutineContext) {
                b_2.f(coroutineContext, "context");
                // Combining starts from this element as the accumulator and folds each element of
                // the other context into it through ContextCombiner.
                return coroutineContext == EmptyContext.INSTANCE ? element : (CoroutineContext) coroutineContext.fold(element, ContextCombiner.INSTANCE);
            }
        }

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }

    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
