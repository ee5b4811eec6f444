/*
 * Tests the sequence classes by wrapping varargs with numbers() and collecting results with
 * SequenceListKt.toList, covering filtering, takeWhile, drop and chained drop, mapping read
 * through SequenceIterable, one-shot iterator sequences and generateSequence.
 */
package util.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class SequencesTest {

    /**
     * Backs the sequence with a single iterator, so each result can be traversed only once, as
     * toListCollectsAndAsSequenceRunsOnce shows.
     */
    private static g_2<Integer> numbers(Integer... values) {
        return SequencesKt.asSequence(Arrays.asList(values).iterator());
    }

    @Test
    public void filterKeepsMatchesAndFilterNotNullDropsNulls() {
        Function1<Integer, Boolean> even = x -> x % 2 == 0;
        // The boolean picks whether matches are kept (true) or dropped (false): with the even
        // predicate that gives 2, 4 versus 1, 3, 5.
        assertEquals(Arrays.asList(2, 4), SequenceListKt.toList(new BooleanFilteringSequence<>(numbers(1, 2, 3, 4, 5), true, even)));
        assertEquals(Arrays.asList(1, 3, 5), SequenceListKt.toList(new BooleanFilteringSequence<>(numbers(1, 2, 3, 4, 5), false, even)));
        // NullCheckFunction with false drops the elements it matches, here the null, leaving 1 and
        // 3.
        assertEquals(Arrays.asList(1, 3), SequenceListKt.toList(new BooleanFilteringSequence<>(numbers(1, null, 3), false, NullCheckFunction.INSTANCE)));
    }

    @Test
    public void takeWhileStopsAtFirstFailure() {
        Function1<Integer, Boolean> small = x -> x < 3;
        // Stops at 3 for good: the later 1 and 2 also pass the test but are never emitted.
        assertEquals(Arrays.asList(1, 2), SequenceListKt.toList(new TakeWhileSequence<>(numbers(1, 2, 3, 1, 2), small)));
    }

    @Test
    public void dropSkipsAndChainedDropAddsCounts() {
        assertEquals(Arrays.asList(3, 4, 5), SequenceListKt.toList(new DropSequence<>(numbers(1, 2, 3, 4, 5), 2)));
        // a(3) on a drop of 1 drops 4 in all, so only 5 remains.
        assertEquals(Arrays.asList(5), SequenceListKt.toList(new DropSequence<>(numbers(1, 2, 3, 4, 5), 1).a(3)));
        assertEquals(Arrays.asList(), SequenceListKt.toList(EmptySequence.INSTANCE.a(2)));
        // A negative count is rejected when the sequence is built, before anything is iterated.
        assertThrows(IllegalArgumentException.class, () -> new DropSequence<>(numbers(1), -1));
    }

    @Test
    public void mapTransformsEachElementAsIterable() {
        Function1<Integer, String> label = x -> "#" + x;
        List<Object> seen = new ArrayList<>();
        // SequenceIterable is used as a raw type here, so its items come out as Object.
        for (Object item : new SequenceIterable(new MappingSequence<>(numbers(1, 2), label))) {
            seen.add(item);
        }
        assertEquals(Arrays.asList("#1", "#2"), seen);
    }

    @Test
    public void toListCollectsAndAsSequenceRunsOnce() {
        g_2<Integer> once = numbers(7, 8);
        assertEquals(Arrays.asList(7, 8), SequenceListKt.toList(once));
        // The second toList finds the iterator already used and throws instead of returning an
        // empty list.
        assertThrows(IllegalStateException.class, () -> SequenceListKt.toList(once));
    }

    @Test
    public void generateFollowsNextUntilNull() {
        Function1<Integer, Integer> halve = x -> x > 1 ? x / 2 : null;
        // 8, 4, 2, 1: halve returns null at 1, and that null ends the sequence.
        assertEquals(Arrays.asList(8, 4, 2, 1), SequenceListKt.toList(SequencesKt.generateSequence(8, halve)));
        // A null seed gives an empty list.
        assertEquals(Arrays.asList(), SequenceListKt.toList(SequencesKt.generateSequence(null, halve)));
        // The argument passed to invoke does not change the result here; the supplier's value
        // comes back.
        assertEquals("seed", new GeneratorFunction(() -> "seed").invoke("previous"));
    }
}
