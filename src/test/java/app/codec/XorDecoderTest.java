/*
 * Checks that xorDecode XORs each data byte with the key byte at its index modulo the key length,
 * so the third byte reuses key[0].
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XorDecoderTest {

    @Test
    public void xorsDataWithRepeatingKey() {
        assertEquals("", XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        assertEquals("abc", XorDecoder.xorDecode(new byte[]{'a' ^ 1, 'b' ^ 2, 'c' ^ 1}, new byte[]{1, 2}));
    }
}
