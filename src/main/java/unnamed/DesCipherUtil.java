/*
 * Encrypts and decrypts strings with DES, carrying both the ciphertext and the key as Base64 text.
 * encryptDes turns the UTF-8 bytes of its input into Base64 ciphertext, and decryptDes reverses
 * that. Both build their key through buildDesKey from the same Base64 key string, so a value
 * decrypts only with the key it was encrypted under. Every cryptographic or encoding failure is
 * thrown to the caller rather than handled here.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCipherUtil {

    public void onSource(String input) {

    }

    public void onLabel(String input) {

    }

    public void onToken(String input) {

    }

    public void onTarget(String input) {

    }

    public void test03(String input) {

    }

    public void onQuery(String input) {

    }

    public void onTag(String input) {

    }

    /**
     * Des加密
     */
    public static String encryptDes(String src, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecureRandom sr = new SecureRandom();
        // Naming only "DES" leaves mode and padding to the provider's default, and decryptDes
        // requests the same default so it can read what this wrote.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, buildDesKey(key), sr);
        byte[] encryptData = cipher.doFinal(src.getBytes("UTF-8"));
        // Base64.DEFAULT appends a newline, which trim removes; line breaks inside longer outputs
        // stay in the returned string.
        return new String(Base64.encode(encryptData, Base64.DEFAULT), Charset.defaultCharset()).trim();
    }

    /**
     * Des解密
     */
    public static String decryptDes(String src, String key) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, buildDesKey(key));
        // The input must be Base64 ciphertext produced under the same key; a wrong key or altered
        // text usually surfaces as BadPaddingException.
        final byte[] decryptData = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
        // trim also strips leading and trailing whitespace of the original plaintext, so " a "
        // comes back as "a".
        return new String(decryptData, Charset.defaultCharset()).trim();
    }

    /**
     * 根据Base64编码的密钥生成DES秘钥
     */
    private static Key buildDesKey(String rawKey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses the first 8 decoded bytes and throws InvalidKeyException when the key
        // decodes to fewer than 8.
        DESKeySpec dks = new DESKeySpec(Base64.decode(rawKey, Base64.DEFAULT));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(dks);
    }

    public void onValue(String input) {

    }

    public void onTitle(String input) {

    }

    public void onHint(String input) {

    }

    public void onNote(String input) {

    }

    public long timestamp;
}
