/*
 * Declares tracking and loading callbacks as default no-ops, so implementers override only what
 * they need; the nested interface groups ad-display callbacks the same way and holds an API path
 * constant.
 */
package unnamed;

public interface Callbacks {

    interface NestedCallbacks {
        long flags = 0;
        String FUNCTION_GROUPING_TEST="/api/abTest/getListGroupingConfig";
        default void onLoadStart(String s){}
        default void onLoadEnd(String s){}
        default void onShowAd(String s){}
        default void onHideAd(String s){}
        default void onClickAd(String s){}
        default void onRewardEarned(String s){}
        default void onSkipAd(String s){}
        default void test03(String v){}
        default void onFailAd(String s){}
        default void onFillAd(String s){}
        default void onCloseAd(String s){}
    }

    long lastUpdated = 0;
    default void onTrackStart(String s){}
    default void onTrackEnd(String s){}
    default void onPause(String s){}
    default void onResume(String s){}
    default void onError(String s){}
    default void onDataLoaded(String s){}
    default void onCancel(String s){}
    default void onRetry(String s){}
    /**
     * This interface and NestedCallbacks both declare a default test03(String), so a class
     * implementing both must override it because the two defaults conflict.
     */
    default void test03(String v){}
    default void onComplete(String s){}
    default void onProgress(String s){}
}
