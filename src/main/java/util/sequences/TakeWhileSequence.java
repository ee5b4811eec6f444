/*
 * Each iterator() call builds a new TakeWhileIterator over a fresh source iterator, so one
 * sequence can be walked several times, each walk stopping at the first element the predicate
 * rejects.
 */
package util.sequences;

import java.util.Iterator;

import util.sequences.g_2;

public final class TakeWhileSequence<T> implements g_2<T> {
    public final g_2<T> source;
    public final kotlin.jvm.functions.Function1<T, Boolean> predicate;

    public TakeWhileSequence(g_2<? extends T> sequence, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        this.source = (g_2<T>) sequence;
        this.predicate = (kotlin.jvm.functions.Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new TakeWhileIterator(this);
    }
}
