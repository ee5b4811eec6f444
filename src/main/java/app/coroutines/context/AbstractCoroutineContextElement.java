/*
 * Base class for a context element that also acts as a one-element context. It holds the key
 * passed to its constructor and hands fold, get, minusKey and plus to the shared helpers in
 * CoroutineContext.Element.DefaultImpls, so a subclass only supplies its key.
 */
package app.coroutines.context;

import a8.b_2;

import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    public AbstractCoroutineContextElement(CoroutineContext.Key<?> key) {
        b_2.f(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.applyFold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.findElement(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Yields EmptyContext when the key equals this element's own key, otherwise this element
        // unchanged.
        return CoroutineContext.Element.DefaultImpls.removeKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // Adding EmptyContext returns this element; any other context is folded into this one by
        // ContextCombiner.
        return CoroutineContext.Element.DefaultImpls.combine(this, coroutineContext);
    }
}
