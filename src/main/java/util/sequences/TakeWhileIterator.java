/*
 * Lazily yields a source sequence's leading elements while a predicate holds, reading the source
 * one element at a time and only when hasNext or next asks. computeNext fills a one-element
 * look-ahead, and once it reaches the end the iterator stays finished.
 */
package util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TakeWhileIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * -1 means nothing has been fetched yet, 1 means nextValue holds an accepted element, and 0
     * means iteration is over for good.
     */
    public int nextState;

    public final Iterator iterator;

    public final TakeWhileSequence sequence;
    public Object nextValue;

    public TakeWhileIterator(TakeWhileSequence takeWhileSequence) {
        this.sequence = takeWhileSequence;
        this.iterator = takeWhileSequence.source.iterator();
        this.nextState = -1;
    }

    // Ends the sequence at the first element that fails the predicate
    public final void computeNext() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if ((Boolean) ((kotlin.jvm.functions.Function1) this.sequence.predicate).invoke(next)) {
                this.nextState = 1;
                this.nextValue = next;
                return;
            }
        }
        // The failing element is consumed but never returned. For example, source 1, 2, 5, 3 with
        // x < 4 gives 1 and 2, and 3 is never read.
        this.nextState = 0;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object value = this.nextValue;
        this.nextValue = null;
        this.nextState = -1;
        return value;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
