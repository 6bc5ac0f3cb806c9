package unnamed;

public interface ByteStore {
    /**
     * 存储 KV
     *
     * @param key   key
     * @param value value
     */
    void set(String key, byte[] value);

    /**
     * 获取 Value
     *
     * @param key
     * @return Value  error or not exist, will return null
     */
    byte[] get(String key);

    /**
     * 删除
     *
     * @param key
     */

    void del(String key);
}
