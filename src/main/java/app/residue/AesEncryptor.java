/*
 * Encrypts a string with AES under a 256-bit key generated from a random source seeded with the
 * phone string, and returns the ciphertext as uppercase hex. The provider of that random source
 * depends on the Android version. If the lookup fails, the provider of a default SecureRandom is
 * used instead.
 */
package app.residue;

import android.os.Build;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    /**
     * Both strings become bytes in the platform default charset. Each checked exception is printed
     * and the method carries on, and a missing ciphertext yields an empty string.
     */
    public static String encryptHex(String mobilePhone, String Content) {
        byte[] rawKey = null;
        byte[] result = null;
        byte[] contentBytes = Content.getBytes();
        byte[] mobileBytes = mobilePhone.getBytes();
        KeyGenerator kgen = null;
        try {
            kgen = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The key is derived deterministically from the seeded random source.
        SecureRandom secureRandom = null;
        try {
            // Below Android N the provider is looked up by the name Crypto. From N up to, but not
            // including, Q a CryptoProvider instance is used. From Q on, the provider of a newly
            // built SecureRandom is used.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                secureRandom = SecureRandom.getInstance("", "Crypto");
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                secureRandom = SecureRandom.getInstance("", new CryptoProvider());
            } else{
                secureRandom = SecureRandom.getInstance("", new SecureRandom(new byte[]{1,2,3,4}).getProvider());
            }

        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            e.printStackTrace();
            try {
                secureRandom = SecureRandom.getInstance("", new SecureRandom(new byte[]{1,2,3,4}).getProvider());
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
            }

        }
        // Seeding has to come before init so that the generator draws its key bytes from the
        // seeded source.
        secureRandom.setSeed(mobileBytes);
        kgen.init(256,secureRandom);




        SecretKey secretKey = kgen.generateKey();
        rawKey = secretKey.getEncoded();
        SecretKeySpec key = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        try {
            result = cipher.doFinal(contentBytes);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        if (result == null)
            return "";

        String HEX = "0123456789ABCDEF";
        // Sized for two characters per byte.
        StringBuffer hex = new StringBuffer(2 * result.length);

        for (int i = 0; i < result.length; i++) {
            byte b = result[i];
            // The high nibble, masked after the sign-extending shift, picks the first digit and
            // the low nibble picks the second. For example, byte -1 gives 15 and 15, so FF, and
            // 0x2A gives 2A.
            hex.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
        }

        return hex.toString();
    }
}
