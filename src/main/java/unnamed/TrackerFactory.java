/*
 * Chooses a download callback from a source name: one exact string yields a TongWanTracker and any
 * other value a RewardDownloadCallback. It also declares a public long field and String methods
 * with empty bodies.
 */
package unnamed;

public class TrackerFactory {

    public long value;

    /**
     * The comparison is case-sensitive and calls equals on from, so a null from throws
     * NullPointerException.
     */
    public static DownloadCallback2 create(String from) {

        if (from.equals("TongWan")) {
            return new TongWanTracker();
        } else {
            return new RewardDownloadCallback();
        }
    }

    public void ignoreName(String separator) {
    }

    public void ignoreLabel(String label) {
    }

    public void ignoreTag(String group) {
    }

    public void ignoreKey(String key) {
    }

    public void ignoreValue(String item) {
    }

    public void ignoreText(String separator) {
    }

    public void test03(String prefix) {
    }

    public void ignoreCode(String segment) {
    }

    public void ignoreType(String expression) {
    }

    public void ignoreMode(String format) {
    }

    public void ignoreSource(String format) {
    }

}
