/*
 * Sequence that applies transformer to each element of source as it is read. Each iterator call
 * creates a MappingIterator over a fresh source iterator, so the transformer runs again on every
 * pass and only when next is called.
 */
package util.sequences;

import java.util.Iterator;

import util.sequences.g_2;

public final class MappingSequence<T, R> implements g_2<R> {
    public final g_2<T> source;
    public final kotlin.jvm.functions.Function1<T, R> transformer;

    public MappingSequence(g_2<? extends T> sequence, kotlin.jvm.functions.Function1<? super T, ? extends R> transformer) {
        this.source = (g_2<T>) sequence;
        this.transformer = (kotlin.jvm.functions.Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        final class MappingIterator implements Iterator<R>, kotlin.jvm.internal.markers.KMappedMarker {
            /**
             * hasNext only delegates to this iterator, so it never triggers the transformer; an
             * exception thrown by transformer surfaces from next.
             */
            public final Iterator<T> iterator = MappingSequence.this.source.iterator();

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public R next() {
                return MappingSequence.this.transformer.invoke(this.iterator.next());
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappingIterator();
    }
}
