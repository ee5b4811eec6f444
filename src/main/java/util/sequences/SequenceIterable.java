/*
 * Adapts a sequence to Iterable so it can drive a for-each loop; each iterator call asks the
 * sequence for its iterator.
 */
package util.sequences;

import java.util.Iterator;

import util.sequences.g_2;

public final class SequenceIterable implements Iterable<Object>, kotlin.jvm.internal.markers.KMappedMarker {
    public final g_2 sequence;

    public SequenceIterable(g_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
