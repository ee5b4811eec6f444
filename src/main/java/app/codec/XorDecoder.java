/*
 * XORs each data byte in place with the key repeated end to end, then reads the altered array as
 * UTF-8 text, so the caller's array is overwritten.
 */
package app.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class XorDecoder {
    public static String xorDecode(byte[] encryptedBytes, byte[] keyBytes) {
        int length = encryptedBytes.length;
        int keyLength = keyBytes.length;
        int index = 0;
        int keyIndex = 0;

        while (index < length) {
            // Wraps the key: with a 3-byte key, data index 4 uses key byte 1.
            if (keyIndex >= keyLength) {
                keyIndex = 0; // Reset key index if it exceeds key length
            }
            // Perform bitwise XOR operation
            encryptedBytes[index] ^= keyBytes[keyIndex];

            index++;
            keyIndex++;
        }

        Charset charset = StandardCharsets.UTF_8;
        return new String(encryptedBytes, charset);
    }
}
