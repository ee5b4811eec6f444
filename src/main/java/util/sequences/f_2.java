/*
 * Builds a lazy sequence whose first element comes from getInitialValue and each later one from
 * getNextValue applied to the previous element. The sequence ends at the first null result, so a
 * null initial value gives an empty sequence.
 */
package util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class f_2<T> implements g_2<T> {
    public final Function0<T> getInitialValue;
    public final Function1<T, T> getNextValue;

    public f_2(Function0<? extends T> getInitialValue, Function1<? super T, ? extends T> getNextValue) {
        this.getInitialValue = (Function0<T>) getInitialValue;
        this.getNextValue = (Function1<T, T>) getNextValue;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            public T nextItem;
            // -2 means the initial value is still due, -1 means the next value is due, 0 means a
            // null ended the sequence, and 1 means nextItem is ready to return.
            public int nextState = -2;

            public void calcNext() {
                this.nextItem = this.nextState == -2 ? f_2.this.getInitialValue.invoke() : f_2.this.getNextValue.invoke(this.nextItem);
                // State 0 is final, because hasNext and next recompute only for negative states.
                this.nextState = this.nextItem == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (this.nextState < 0) {
                    calcNext();
                }
                return this.nextState == 1;
            }

            @Override
            public T next() {
                if (this.nextState < 0) {
                    calcNext();
                }
                if (this.nextState == 0) {
                    throw new NoSuchElementException();
                }
                // nextItem is kept rather than cleared, because calcNext feeds it to getNextValue.
                // An initial value of 1 with x + 1 gives 1, 2, 3 and so on.
                this.nextState = -1;
                return this.nextItem;
            }
        };
    }
}
