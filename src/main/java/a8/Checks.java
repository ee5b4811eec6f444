/*
 * Static wrappers over Kotlin's Intrinsics for null checks, string concatenation and the
 * uninitialized-property error. They hold no state and only pass their arguments on, so each
 * throws exactly when Intrinsics does.
 */
package a8;

import kotlin.jvm.internal.Intrinsics;

// kotlin.jvm.internal.Intrinsics under the name the screens call it by; each member hands on to the real one.
public final class Checks {

    /**
     * Does the same as checkNotNullExpressionValue. Both names throw through Intrinsics when value
     * is null.
     */
    public static void checkNotNullExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String stringPlus(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    /**
     * Never returns normally: Intrinsics throws for the named property, so callers can treat a
     * call here as a throw.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
