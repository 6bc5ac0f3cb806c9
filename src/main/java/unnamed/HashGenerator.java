/*
 * Computes a SHA-256 digest over the parameter, the salt and the current time in milliseconds
 * joined as text. It hands that same timestamp and the digest to the callback, so both stay
 * paired.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 根据用户请求参数和时间戳生成sha256 的工具类。
 *
 */
public abstract class HashGenerator {

    public static void hashWithTimestamp(String parameter, String salt, HashCallback callback) throws NoSuchAlgorithmException {
        MessageDigest sha256;
        sha256 = MessageDigest.getInstance("SHA-256");
        long currentTime = System.currentTimeMillis();
        // Example: parameter "a", salt "s" and time 1000 give "as1000"; the callback receives
        // 1000, which lets the digest be rebuilt from the same inputs.
        String parameterWithTime = parameter + salt + currentTime;
        try {
            byte[] hash = sha256.digest(parameterWithTime.getBytes("UTF-8"));
            if (callback != null) {
                callback.onHashed(currentTime, hash);
            }
        } catch (UnsupportedEncodingException e) {
            // On this path the callback is never called.
            Logger5.e("Generator", "getHmac(): UnsupportedEncodingException: Exception when writing the log file.", e);
        }
    }

    /**
     * Sha-256加密结果回调
     */
    public interface HashCallback {
        void onHashed(long timestamp, byte[] hash);
    }

}
