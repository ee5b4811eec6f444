/*
 * Folds a string's hash into a running value: combine("a", 0, 31) gives (0 + 97) * 31 = 3007.
 */
package hashing;

public final class HashCodes {

    // One step of a data class hashCode: (acc + s.hashCode()) * mul, a null string counting 0.
    public static int combine(String s, int acc, int mul) {
        return (acc + (s == null ? 0 : s.hashCode())) * mul;
    }
}
