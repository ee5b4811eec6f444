/*
 * Returns the UTF-8 bytes of text, so "ab" gives two bytes.
 */
package strings;

import java.nio.charset.StandardCharsets;

// Second string-hiding scheme: the text is passed through as it is.
public final class StringDecoder {
    public static byte[] decode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
