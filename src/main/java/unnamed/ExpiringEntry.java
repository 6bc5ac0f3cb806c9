/*
 * Holds a string key, its value and an expiry time, all set once in the constructor and read only
 * through getters; getExpireTime returns the long boxed as a Long.
 */
package unnamed;

public class ExpiringEntry {

    private String key;
    private String value;
    private long expireTime;

    public ExpiringEntry(String key, String value, long expireTime) {
        this.key = key;
        this.value = value;
        this.expireTime = expireTime;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
