package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * Only behaviorRecordOnAdShowed and behaviorRecordOnHeartbeat must be implemented; every other
 * callback defaults to doing nothing.
 */
public interface AppEventListener{

    default void onPreload(String value) {

    }

    default void onDataSynced(String value) {

    }

    default void onErrorReported(String value) {

    }

    default void onProgress(String value) {

    }

    default void onTokenRefreshed(String value) {

    }

    void behaviorRecordOnAdShowed(AdLoader adLoader);

    default void onReady(String value) {

    }

    void behaviorRecordOnHeartbeat();

    default void test03(String value) {

    }

    default void onStateSaved(String value) {

    }


    default void onPause(String value) {

    }

    default void onResume(String value) {

    }

    /**
     * Interface fields are implicitly public static final, so this is a constant 0 shared by all
     * implementers.
     */
    long flags = 0;

    default void onResultReturned(String value) {

    }
}
