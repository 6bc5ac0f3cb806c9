/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using the bytes of key and
 * IV strings directly as key and IV. Encrypt output is single-line Base64 or hex. Decrypt takes
 * Base64 and reverses the Base64 encrypt when given the same key, IV and charset. Methods are
 * reached through one lazily created shared instance.
 */
package com.quavafen.base.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static AesCrypto instance;

    /**
     * Default IV for the two-argument encrypt; AES CBC needs exactly 16 IV bytes or cipher init
     * throws.
     */
    private static String iv = "YOUR_AES_IV_16BY";//偏移向量
    /**
     * Default key; its byte length (16, 24 or 32) selects the AES key size.
     */
    private static String key = "YOUR_AES_KEY_16B";//密钥，16字节

    private AesCrypto() {

    }

    public static AesCrypto getInstance() {
        if (instance == null) {
            instance = new AesCrypto();
        }
        return instance;
    }

    public String encrypt(String encryptStr, String charSet, String key, String iv) throws Exception {
        // "算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] byteContent = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(byteContent, "AES");
        IvParameterSpec parameterSpec = new IvParameterSpec(iv.getBytes());// 使用CBC模式，需要一个向量iv

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, parameterSpec);
        byte[] encryptBytes = cipher.doFinal(encryptStr.getBytes(charSet));

        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return new String(Base64.encode(encryptBytes, Base64.NO_WRAP), charSet).trim();
    }

    public String encrypt(String encryptStr, String charSet) throws Exception {
        return encrypt(encryptStr, charSet, key, iv);
    }

    public String encryptToHex(String encryptStr, String charSet, String key, String iv) throws Exception {
        // "算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] byteContent = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(byteContent, "AES");
        IvParameterSpec parameterSpec = new IvParameterSpec(iv.getBytes());// 使用CBC模式，需要一个向量iv

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, parameterSpec);
        byte[] encryptBytes = cipher.doFinal(encryptStr.getBytes(charSet));

        // Same cipher steps as encrypt; only the output encoding differs, hex instead of Base64.
        return HexEncoder.encodeHexStr(encryptBytes);
    }


    /**
     * Any failure, such as a wrong key, bad Base64 or bad padding, is caught and yields null, so
     * callers must check for null.
     */
    public String decrypt(String decryptStr, String charSet, String key, String iv) throws Exception {
        try {
            // "算法/模式/补码方式"
            //解密
            byte[] rawkey = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(rawkey, "AES");
            Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            // DEFAULT decoding also accepts the NO_WRAP output produced by encrypt.
            byte[] decoder = Base64.decode(decryptStr, Base64.DEFAULT);
            byte[] encryptBytes = decryptCipher.doFinal(decoder);

            return new String(encryptBytes, charSet);
        } catch (Exception e) {
            return null;
        }
    }

}
