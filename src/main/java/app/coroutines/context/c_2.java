/*
 * Immutable linked list of coroutine context elements: each node holds the context to its left and
 * one element. Lookups walk from the newest element leftwards, folding runs from the oldest
 * element rightwards, and plus and minusKey build new nodes instead of changing any.
 */
package app.coroutines.context;

import kotlin.jvm.functions.Function2;

public final class c_2 implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public c_2(CoroutineContext left, CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // The left side is folded first and this element last, so operation sees elements in the
        // order they were added.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Loops instead of recursing, so a long chain does not deepen the stack. The rightmost
        // match wins.
        c_2 current = this;
        while (true) {
            E found = current.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(current.left instanceof c_2)) {
                // The left end is not a node, so it answers the lookup itself.
                return current.left.get(key);
            }
            current = (c_2) current.left;
        }
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // If this node's element has the key, only this node is dropped and the left side is
        // returned as it is.
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        // Returns this unchanged when nothing was removed, so callers can compare by reference. If
        // the left side became empty, the lone element is returned instead of a one-element node.
        return newLeft == this.left ? this : newLeft == EmptyContext.INSTANCE ? this.element : new c_2(newLeft, this.element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // Adding an empty context changes nothing. Otherwise ContextCombiner merges the argument's
        // elements one by one, starting from this.
        return coroutineContext == EmptyContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, ContextCombiner.INSTANCE);
    }
}
