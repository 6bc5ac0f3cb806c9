/*
 * Hands out a 128-bit AES key together with that key encrypted under a fixed RSA public key,
 * reusing one pair for up to 1000 calls or 1200 seconds. getWrappedKey checks the counters under a
 * lock, builds a new pair outside it, then checks again before storing, so racing callers may each
 * build a pair but only one is kept.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * EncryptedKeyCache provides cached wrapped keys whilst ensuring
 *
 * - the key is short-lived (20 minutes)
 * - reused only for a limited number of encryptions (1000)
 */
public final class EncryptedKeyCache {
    /**
     * Seconds, matching currTime, which divides milliseconds by 1000: 20 * 60 = 1200.
     */
    private static final int REUSEDURATION = 20 * 60;
    private static final int MAXUSES = 1000;
    /**
     * LOCK is static, so every instance shares one monitor although the counters belong to each
     * instance.
     */
    private static final Object LOCK = new Object();
    
        /**
         * Zero makes the first call's elapsed time far exceed 1200, forcing a refresh before the
         * still-null cachedKey could be returned.
         */
        private long lastRefreshTime = 0;
    private int useCount = 0;
    private CipherParams cachedKey;

    private PublicKey publicKey;
    private KeyGenerator keyGenerator;
    private EncryptedKeyCache()
    throws NoSuchAlgorithmException, InvalidKeySpecException {
        final SecureRandom random = new SecureRandom();
        final X509EncodedKeySpec keySpec = publicKeySpec();
        KeyFactory factory = KeyFactory.getInstance("RSA");
        this.publicKey = factory.generatePublic(keySpec);
        keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128, random); // 128 bits long
    }
    
    static EncryptedKeyCache create()
    throws NoSuchAlgorithmException, InvalidKeySpecException {
        return new EncryptedKeyCache();
    }

        /*
     * Provides a wrapped key for AES encryption.
     */
    public final CipherParams getWrappedKey()
    throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
    IllegalBlockSizeException, NoSuchPaddingException {
        final long currTime = System.currentTimeMillis() / 1000;
        synchronized (LOCK) {
           // freshness check and increment of useCount must be one operation
            final boolean needRefresh = useCount >= MAXUSES ||
            (currTime - lastRefreshTime) >= REUSEDURATION;
            if (!needRefresh) {
                useCount++;
                return cachedKey;
            }
        }
        // generate the next key and wrap it to provide for potential caching
        final SecretKey key = keyGenerator.generateKey();
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // OAEP with SHA-256 encrypts the raw AES key bytes; this slow RSA step runs outside the
        // lock so other callers can still take the fast path.
        byte [] keyBytes = cipher.doFinal(key.getEncoded());
        final CipherParams cipherParams = new CipherParams(key, keyBytes);
        synchronized (LOCK) {
            // after our long operation, freshness check and fields assignment
            // must be one operation
            final boolean needRefresh = useCount >= MAXUSES ||
            (currTime - lastRefreshTime) >= REUSEDURATION;
            // currTime was read before generation, so if another thread stored a pair with a later
            // time meanwhile, the difference is negative, nothing is replaced, and the stored pair
            // is returned instead of this one.
            if (needRefresh) {
                this.lastRefreshTime = currTime;
                this.useCount = 0;
                this.cachedKey = cipherParams;
            }
                     // A fresh pair's first use counts as 1 and the fast path raises it to 1000,
                     // so each pair is returned at most 1000 times.
                     useCount++;
            return cachedKey;
        }
    }

    private static X509EncodedKeySpec publicKeySpec() {
        byte[] bytes =new byte[162];
        final String keyString =
       "30819f300d06092a864886f70d010101050003818d0030818902818100b646df99e524" +
       "554bcb6eb8ad331f94cd142a79546abae324cb52afe5551ad9db5ae41c2e" +
       "a1fd62a23c3ef137f581274fab30475b55a68142775f8b1d80bf4548e0d1" +
       "0d9d866b7d0af7a52f75cafda3a22fcdafc99740915960dcec35e893f3c2" +
       "02b580b1e8dd2e9b43395d2bf36a1a9b51d5506be8fa56ccbed79d3558d3" +
       "56cf0203010001";
        
        for (int i = 0; i < keyString.length(); i+=2) {
            // Each pair of hex digits becomes one byte, the high digit shifted left four bits;
            // bytes land at index i/2, so the string must hold at most 324 digits.
            bytes[i/2] = (byte) ((Character.digit(keyString.charAt(i),16) << 4)
                + Character.digit(keyString.charAt(i+1),16));
        }
        //key is 1024 big
        return new X509EncodedKeySpec(bytes); 
    }

    public static int getVersion() {
        return 1;
    }
}
