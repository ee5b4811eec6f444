/*
 * Sub-interface of kotlin.sequences.Sequence that adds no members of its own.
 */
package util.sequences;

import kotlin.sequences.Sequence;

public interface g_2<T> extends Sequence<T> {
}
