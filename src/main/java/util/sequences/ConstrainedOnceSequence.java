/*
 * Wraps an object that can give an iterator and allows that only once.
 */
package util.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConstrainedOnceSequence<T> implements g_2<T> {
    public final AtomicReference<g_2<T>> sequenceRef;

    public ConstrainedOnceSequence(g_2<T> sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet swaps in null atomically, so exactly one caller, even across threads, gets the
        // iterator; every later call throws IllegalStateException.
        g_2<T> sequence = this.sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
