/*
 * One-letter static wrappers over Kotlin's Intrinsics: null-tolerant equality, throwing null
 * checks, string concatenation and the uninitialized-property error.
 */
package a8;

import kotlin.jvm.internal.Intrinsics;

// kotlin.jvm.internal.Intrinsics under the short names the app calls it by; each member hands on to the real one.
public final class b_2 {

    /**
     * Null-tolerant equality: two nulls are equal, and otherwise first.equals(second) decides.
     */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws NullPointerException when value is null, with no message.
     */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String k(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void l(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
