/*
 * Empty link between SequencesKt and SequenceListKt that adds no members.
 */
package util.sequences;

public class SequencesJvmKt extends SequencesKt {}
