/*
 * Skips the first count elements of another sequence. The skipping is lazy: each iterator gets its
 * own DropIterator, which discards elements on the first hasNext or next call rather than when it
 * is created. Chaining through a merges both drop counts into one DropSequence over the original
 * source whenever the sum fits in an int.
 */
package util.sequences;

import java.util.Iterator;

import util.sequences.c_2;
import util.sequences.g_2;

public final class DropSequence<T> implements g_2<T>, c_2<T> {
    public final g_2<T> sequence;

    public final int count;

    public DropSequence(g_2<? extends T> sequence, int count) {
        a8.b_2.f(sequence, "sequence");
        this.sequence = (g_2<T>) sequence;
        this.count = count;
        // A negative count is rejected here, so left in every iterator starts at zero or more.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
        }
    }

    @Override
    public g_2<T> a(int n) {
        // For example, count 3 with n 2 gives a single DropSequence dropping 5. Count
        // Integer.MAX_VALUE with n 1 sums to Integer.MIN_VALUE, which is negative.
        int total = this.count + n;
        // Nest instead of merging when the combined count overflows
        return total < 0 ? new DropSequence<>(this, n) : new DropSequence<>(this.sequence, total);
    }

    @Override
    public Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
            public final Iterator<T> iterator;
            public int left;

            public DropIterator(DropSequence<T> dropSequence) {
                iterator = dropSequence.sequence.iterator();
                left = dropSequence.count;
            }

            public final void drop() {
                // Stops early when the source runs out, so dropping more elements than the source
                // holds leaves an empty iterator; once left reaches 0, later calls skip nothing.
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public boolean hasNext() {
                drop();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                drop();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
