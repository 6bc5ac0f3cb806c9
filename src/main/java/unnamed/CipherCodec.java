/*
 * Contract for a text cipher: init reports readiness, and encrypt and decrypt map text to cipher
 * and back, each keyed by a sign string.
 */
package unnamed;

interface CipherCodec {
    boolean init();
    String encrypt(String text,String sign)throws Exception;
    String decrypt(String cipher,String sign)throws Exception;
}
