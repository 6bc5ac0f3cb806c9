/*
 * Hashes a string with MD5 and renders the digest as lowercase hex, with a helper that keeps only
 * the middle part of that hex string.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String key) {
        MessageDigest mdInst;
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            mdInst = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        StringBuffer str = new StringBuffer();
        // getBytes() uses the platform default charset, so non-ASCII keys can hash differently
        // across devices.
        byte[] btInput = key.getBytes();
        // 使用指定的字节更新摘要
        mdInst.update(btInput, 0, btInput.length);
        // 获得密文
        byte[] md = mdInst.digest();
        // 把密文转换成十六进制的字符串形式
        for (int i = 0; i < md.length; i++) {
            str.append(toHexByte(md[i]));
        }
        return str.toString();
    }

    /**
     * md5 取根据md5产生的字符串的 8-24位
     */
    public static String md5Half(String text) {
        // The full 32-character hex string is cut to characters 8 to 23, giving 16 hex characters.
        return Md5Utils.md5(text).subSequence(8, 24).toString();
    }

    private static String toHexByte(byte b) {
        // This rebuilds the unsigned value 0..255, e.g. byte -1 gives 0x7F = 127, plus 128 = 255,
        // written as "ff".
        int n = b & 0x7F;
        if (b < 0) {
            n += 128;
        }
        // A leading zero keeps every byte at two characters, e.g. 10 becomes "0a", not "a".
        return (n < 16 ? "0" : "") + Integer.toHexString(n).toLowerCase();
    }

}
