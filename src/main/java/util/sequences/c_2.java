/*
 * Sequence type from g_2 that adds one method taking an int and returning a sequence.
 */
package util.sequences;

public interface c_2<T> extends g_2<T> {
    g_2<T> a(int n);
}
