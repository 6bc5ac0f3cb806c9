package unnamed;

import android.util.Base64;

/**
 * Base64 加解密算法实现类
 *
 */
public class Base64Cipher implements CipherCodec {

    /**
     * 加密初始化，不需要处理
     */
    @Override
    public boolean init() {
        return true;
    }

    /**
     * 加密数据
     * @param aesKey 加密key
     * @param value string类型值
     */
    @Override
    public String encrypt(String aesKey, String value) throws Exception {
        // aesKey is never used, so this only encodes. getBytes() and new String() both use the
        // platform charset, so both ends must share it. Base64.DEFAULT also puts line breaks into
        // the output.
        return encodeBase64(value.getBytes());
    }

    /**
     * 解码
     * @param aesKey 解码key
     * @param encrypted 加密后的字段
     */
    @Override
    public String decrypt(String aesKey, String encrypted) throws Exception {
        return new String(decodeBase64(encrypted));
    }

    String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    byte[] decodeBase64(String string) {
        return Base64.decode(string, Base64.DEFAULT);
    }

}
