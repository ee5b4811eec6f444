/*
 * Key for a sub-kind of an element that has a base key, keeping a cast function and the root key
 * of the chain.
 */
package app.coroutines.context;

import a8.b_2;

import kotlin.jvm.functions.Function1;

public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> castFunction;
    public final CoroutineContext.Key<?> topmostKey;

    public AbstractCoroutineContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> castFunction) {
        b_2.f(baseKey, "baseKey");
        this.castFunction = (Function1<CoroutineContext.Element, E>) (Function1) castFunction;
        // Chains collapse to one root, so a key built on a derived key still reports the first
        // plain key.
        this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).topmostKey : baseKey;
    }
}
