/*
 * Checks that TypeToken captures the generic type of an anonymous subclass, equals a token built
 * from the same Type, differs for another type argument, exposes the raw class and prints the full
 * type.
 */
package typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void capturedTypesCompareByType() {
        TypeToken<List<String>> strings = new TypeToken<List<String>>() {};
        TypeToken<Object> sameType = new TypeToken<>(strings.type);
        assertEquals(strings, sameType);
        assertEquals(strings.hashCode(), sameType.hashCode());
        assertNotEquals(strings, new TypeToken<List<Integer>>() {});
        assertSame(List.class, strings.rawType);
        assertEquals("java.util.List<java.lang.String>", strings.toString());
        // A raw anonymous subclass has no type argument to capture, so construction throws.
        assertThrows(RuntimeException.class, () -> new TypeToken() {});
    }
}
