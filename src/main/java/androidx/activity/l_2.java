/*
 * Turns text into a fixed-length lower-case hex MD5 string.
 */
package androidx.activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// App helper R8 moved here: the MD5 hex key of a path or package name in the residue database.
public final class l_2 {
    public static String a(String text) {
        try {
            // Hashes the UTF-8 bytes, so the same text gives the same key on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first; the masks drop the sign
                // extension, so byte -1 gives "ff". The result is always 32 characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Only turns the checked exception into an unchecked one, since every Java platform
            // must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
