/*
 * Contract for an ad unit that is preloaded and then shown, with empty default callbacks keyed by
 * position id so an implementer overrides only the events it handles.
 */
package unnamed;

public interface AdController {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this one
     * constant.
     */
    public long loadTimeout = 10000;

    void preloadAd();

    void showAd();

    default void onAdReady(String positionId) {

    }

    default void onAdLoadFail(String positionId) {

    }

    default void onAdClicked(String positionId) {

    }

    default void onVideoError(String positionId) {

    }

    default void onVideoStart(String positionId) {

    }

    default void onVideoEnd(String positionId) {

    }

    default void onAdShow(String positionId) {

    }

    default void onAdClosed2(String positionId) {
    }

    default void onAdExpose(String positionId) {
    }

    default void onAdSkip(String positionId) {
    }

    default void test03(String info) {

    }

}
