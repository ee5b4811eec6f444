/*
 * Tells whether a string is non-null and holds at least one non-whitespace character, e.g. "  "
 * gives false and " a" gives true.
 */
package androidx.activity;

// Helper R8 moved here: a string that holds more than blanks.
public final class k_2 {

    public static boolean j(String s) {
        return s != null && !kotlin.text.StringsKt.isBlank(s);
    }
}
