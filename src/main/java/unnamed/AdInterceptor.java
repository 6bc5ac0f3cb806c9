/*
 * Decides for each ad request whether to block it, through the single abstract method
 * isInterceptor, and offers ad lifecycle hooks that do nothing by default, so implementers
 * override only the ones they use.
 */
package unnamed;

import com.obraren.business.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdGlobalInfo;

public interface AdInterceptor {
    /**
     * Interface fields are implicitly static and final, so this is fixed once, when the interface
     * is initialized.
     */
    long stateVersion = System.currentTimeMillis();

    /**
     * 拦截广告请求，当前广告是否拦截
     */
    boolean isInterceptor(AdAction action, AdGlobalInfo adPosId);

    default void onAdLoad(String action){

    }

    default void onAdComplete(String action) {
    }

    default void onAdPause(String action) {
    }

    default void onAdResume(String action) {
    }

    default void onAdShow(String action){

    }

    default void onAdClick(String action){

    }

    default void onAdClose(String action){

    }

    default void onAdReward(String action){

    }

    default void onAdError(String action){

    }

    default void onAdSkip(String action){

    }

    default void test03(String action){

    }
}
