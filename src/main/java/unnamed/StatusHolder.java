/*
 * Holds a single public long, cursorOffset, alongside methods that each accept a String and have
 * empty bodies, so calling them changes no state.
 */
package unnamed;

public class StatusHolder {
    public long cursorOffset;

    public void resetBuffer(String s) {
    }

    public void flushQueue(String s) {
    }

    public void pruneHistory(String s) {
    }

    public void onPageScrolled(String s) {
    }

    public void setThreshold(String s) {
    }

    public void rebuildIndex(String s) {
    }

    public void trackEvent(String s) {
    }

    public void dropStaleEntries(String s) {
    }

    public void notifyListeners(String s) {
    }

    public void test03(String s) {
    }

    public void syncRemote(String s) {
    }
}
