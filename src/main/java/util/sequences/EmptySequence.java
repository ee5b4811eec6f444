/*
 * Shared sequence with no elements: its iterator is Kotlin's EmptyIterator, and a returns the same
 * INSTANCE for any n.
 */
package util.sequences;

import java.util.Iterator;

import util.sequences.c_2;
import util.sequences.g_2;

public final class EmptySequence implements g_2, c_2 {
    public static final EmptySequence INSTANCE = new EmptySequence();

    public EmptySequence() {
    }

    @Override
    public g_2 a(int n) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }
}
