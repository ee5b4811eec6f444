/*
 * Lazily yields those elements of a BooleanFilteringSequence's source whose predicate result
 * equals the sequence's expected flag. nextState caches a lookahead: -1 means not yet known, 1
 * means nextValue holds a matching element, and 0 means the source is exhausted. hasNext and next
 * run computeNext only from the unknown state, so calling hasNext repeatedly consumes no extra
 * source elements.
 */
package util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BooleanFilteringIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int nextState;

    public final Iterator iterator;
    public final BooleanFilteringSequence sequence;

    public Object nextValue;

    public BooleanFilteringIterator(BooleanFilteringSequence booleanFilteringSequence) {
        this.sequence = booleanFilteringSequence;
        this.iterator = booleanFilteringSequence.source.iterator();
        this.nextState = -1;
    }

    public final void computeNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // For example, with expected false and NullCheckFunction as the predicate, only
            // non-null elements match.
            if (((Boolean) ((kotlin.jvm.functions.Function1) this.sequence.predicate).invoke(next)).booleanValue() == this.sequence.expected) {
                this.nextValue = next;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object value = this.nextValue;
        // Clearing nextValue drops the iterator's reference to the returned element, and resetting
        // to -1 makes the next call look ahead again.
        this.nextValue = null;
        this.nextState = -1;
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
