package soldedor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * FileHasher to get the digest of a file.
 *
 */
public class FileHasher {

  /**
   * @param sourceFile the file to be hashed
   * @param algorism for example, "md5"
   * @param bufSize the buffer size.
   * @return the upper-case hex digest, or null if the algorithm or the file is unavailable
   */
  public static String computeDigest(File sourceFile, String algorism, int bufSize) {
    String md5 = null;
    MessageDigest digest;
    FileInputStream fis;

    try {
      digest = MessageDigest.getInstance(algorism);
    } catch (NoSuchAlgorithmException e1) {
      return null;
    }

    try {
      fis = new FileInputStream(sourceFile);
    } catch (FileNotFoundException e1) {
      return null;
    }

    byte[] buffer = new byte[bufSize];
    int numRead;
    try {
      while ((numRead = fis.read(buffer)) > 0) {
        digest.update(buffer, 0, numRead);
      }
      byte [] b = digest.digest();
      // Signum 1 keeps the value non-negative, so the hex has no minus sign.
      BigInteger bigInt = new BigInteger(1,b);
      md5 = bigInt.toString(16);
      // BigInteger.toString drops leading zeros, so this pads to two hex digits per digest byte.
      md5 = String.format("%" + b.length * 2 + "s", md5).replace(' ', '0').toUpperCase(Locale.US);
    } catch (IOException e) {
      // A read failure throws an unchecked exception, but a missing file or algorithm only returns
      // null.
      throw new RuntimeException("Unable to process file for MD5", e);
    } finally {
      try {
        fis.close();
      } catch (IOException e) {
        e.toString();
      }
    }
    return md5;
  }

  /**
   * Null, empty and whitespace-only strings all count as blank.
   */
  public static boolean isBlank(String s) {
    if (s == null) {
      return true;
    } else {
      if (s.trim().equals("")) {
        return true;
      } else {
        return false;
      }
    }
  }
}
