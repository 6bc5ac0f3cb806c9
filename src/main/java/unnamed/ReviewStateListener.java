/*
 * Callback for a normal or review state; implementers must supply onNormal and onReview, and every
 * other method defaults to doing nothing.
 */
package unnamed;

public interface ReviewStateListener {

    void onNormal();

    void onReview();

    default void onAdLoadStart(String s) {
    }

    default void onAdBuffer(String s) {
    }

    default void onAdIdle(String s) {
    }

    default void onAdResume(String s) {
    }

    default void onAdSkip(String s) {
    }

    default void onAdEnd(String s) {
    }

    default void onAdUnmute(String s) {
    }

    default void onAdReplay(String s) {
    }

    default void onAdDismissed(String s) {
    }

    default void test03(String s) {
    }

    default void onAdProgress(String s) {
    }

    /**
     * As an interface field this is implicitly a public static final constant.
     */
    long reviewEnabled = 0;
}
