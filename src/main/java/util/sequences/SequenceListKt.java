/*
 * Collects every element of a sequence into a list by draining a single iterator; toList passes
 * the filled ArrayList to Kotlin's optimizeReadOnlyList.
 */
package util.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.sequences.g_2;

public class SequenceListKt extends SequencesJvmKt {
    public static final <T> List<T> toList(g_2<? extends T> sequence) {
        return kotlin.collections.CollectionsKt.optimizeReadOnlyList(toMutableList(sequence));
    }

    public static final <T> List<T> toMutableList(g_2<? extends T> sequence) {
        // The whole sequence is read eagerly, so for an endless sequence this loop never finishes.
        ArrayList<T> arrayList = new ArrayList<>();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
