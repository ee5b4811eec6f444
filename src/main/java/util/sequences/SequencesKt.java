/*
 * Builds sequences either from an existing iterator or from a seed value and a step function.
 */
package util.sequences;

import java.util.Iterator;

import util.sequences.ConstrainedOnceSequence;
import util.sequences.f_2;
import util.sequences.g_2;

public class SequencesKt {
    public static final <T> g_2<T> asSequence(Iterator<? extends T> it) {
        a8.b_2.f(it, "<this>");
        // The anonymous sequence returns the same iterator it was given on every call, so its
        // elements can be walked only once.
        g_2 sequence = new g_2<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) it;
            }
        };
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }

    public static final <T> g_2<T> generateSequence(T seed, kotlin.jvm.functions.Function1<? super T, ? extends T> nextFunction) {
        final class InitialValue extends kotlin.jvm.internal.Lambda<T> implements kotlin.jvm.functions.Function0<T> {
            @Override
            public final T invoke() {
                return seed;
            }

            public InitialValue() {
                super(0);
            }
        }
        // A null seed gives the shared empty sequence and nextFunction is never called; otherwise
        // InitialValue supplies the seed lazily and is passed along with nextFunction to f_2.
        return seed == null ? EmptySequence.INSTANCE : new f_2<>(new InitialValue(), nextFunction);
    }
}
