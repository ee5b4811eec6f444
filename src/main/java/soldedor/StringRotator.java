/*
 * Returns a shifted copy of a fixed lower-cased string, e.g. "111111" becomes "333333"; the
 * Context argument is never used.
 */
package soldedor;

import android.content.Context;

public final class StringRotator {

  // Shifts each letter and digit forward by two, wrapping around.
  public static String rotate(Context context) {
    String np = "111111";
    String value = np;
    value = value.toLowerCase();
    StringBuffer stringBuffer = new StringBuffer();
    int len = value.length();
    for (int i = 0; i < len; i++) {
      char c = value.charAt(i);
      if (c >= 'a' && c <= 'z') {
        c += 2;
        // Wraps past 'z', e.g. 'y' plus two is one past 'z', so it becomes 'a'.
        if (c > 'z') {
          c -= 26;
        }
      }
      // A shifted letter stays within 'a' to 'z', so no character is shifted twice.
      if (c >= '0' && c <= '9') {
        c += 2;
        if (c > '9') {
          c -= 10;
        }
      }
      stringBuffer.append(c);
    }
    np = stringBuffer.toString();
    return np;
  }

}
