/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics. Each method passes its arguments on
 * unchanged, so the behavior is Intrinsics' own: the null checks throw when the value is null,
 * areEqual treats two nulls as equal, and stringPlus concatenates.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

// kotlin.jvm.internal.Intrinsics under the name these files call it by; each member hands on to the real one.
public final class Checks {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * check does exactly what checkNotNullParameter does; both names are kept for their callers.
     */
    public static void check(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * This is the same call as checkNotNullExpressionValue, under a second name.
     */
    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String stringPlus(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
