/*
 * Receives the outcomes of an update check: start, found, none, ignored, cancelled or error.
 */
package unnamed;

public interface UpdateCallback {
    void onCheckStart();

    void hasUpdate(AdItem item);

    void noUpdate();

    void onCheckIgnore(AdItem item);

    void onUserCancel();

    void onCheckError(Throwable t);
}
