/*
 * Returns text lower-cased under the first locale; the byte arrays and the second Locale play no
 * part.
 */
package app.notify;

import java.util.Locale;

public final class LocaleConverter {
    // text in lower case; the two arrays are the hidden message of the null check.
    public static String convert(byte[] data, byte[] key, Locale locale, String text, Locale unused) {
        // The locale matters: under Turkish rules, for example, "I" becomes dotless "ı".
        return text.toLowerCase(locale);
    }
}
