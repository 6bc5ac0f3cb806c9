/*
 * Mutable record that keeps only subscribeId and content; every other setter accepts a value and
 * discards it. expireTime is a public field with no accessor, and toString reports only the two
 * stored values.
 */
package unnamed;

public class SubscribeInfo {
    private String subscribeId;
    private String content;
    public long expireTime;

    public String getContent() {
        return content;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setStatus(String val) {
    }

    public void setCategory(String val) {
    }

    /**
     * One of only two setters that store their argument; getContent returns what it last received,
     * or null if never set.
     */
    public void setContent(String val) {
        content = val;
    }

    public void setSign(String val) {
    }

    public void setTag(String val) {
    }

    public void setDescription(String val) {
    }

    public void setDeviceId(String val) {
    }

    public void setPriority(String val) {
    }

    public void setSource(String val) {
    }

    public void setSubscribeId(String val) {
        subscribeId = val;
    }

    public void setRemark(String val) {
    }

    public void setExtra(String val) {
    }

    public void test03(String val) {
    }

    @Override
    public String toString() {
        return "subscribeId:" + subscribeId + ",content:" + content;
    }
}
