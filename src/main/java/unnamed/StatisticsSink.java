/*
 * Contract for a statistics receiver that records named events with JSON payloads through
 * doStatistics and pushes them out through flush, with empty default hooks for page and ad events
 * keyed by URL or position id.
 */
package unnamed;

import org.json.JSONObject;

public interface StatisticsSink {
    void flush();

    public long flushInterval = 60000;




    void doStatistics(String event, JSONObject object);

    default void onPageLoad(String url) {

    }

    default void onPageError(String url) {

    }

    default void onPageShow(String url) {

    }

    default void onPageHide(String url) {

    }

    default void onAdLoadFail(String positionId) {

    }


    default void onAdReady(String positionId) {

    }

    default void onShowAd(String positionId) {

    }

    default void onCloseAd(String positionId) {

    }


    default void onRewardAd(String positionId) {

    }

    default void onAdPreload(String positionId) {

    }

    default void test03(String info) {

    }

}
