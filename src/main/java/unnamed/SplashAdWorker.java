/*
 * Banner-style ad worker built from the ad source, position config, listener and params passed to
 * its parent. It sets its accepted height to 45. Every notification hook here has an empty body,
 * so the shown, clicked, closed and other events do nothing in this class.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class SplashAdWorker extends ExpressBannerAd {
    /**
     * Public and never read or written in this class.
     */
    public long loadTimeoutMs;

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String simpleName) {
        super(context, adSource, positionConfigItem, adListener, params, simpleName);
        // Overwrites the height set by the parent constructor, since it is assigned after super
        // returns.
        acceptedHeight = 45;
    }

    public void doNotifyAdShown(String sequence) {
    }

    public void doNotifyAdClicked(String sequence) {
    }

    public void doNotifyAdClosed(String sequence) {
    }

    public void doNotifyAdLoaded(String sequence) {
    }

    public void doNotifyAdFailed(String sequence) {
    }

    public void doNotifyAdSkipped(String sequence) {
    }

    @Override
    public void test03(String sequence) {
    }

    public void doNotifyAdRefresh(String sequence) {
    }

    public void doNotifyAdReward(String sequence) {
    }

    public void doNotifyAdExpired(String sequence) {
    }

    public void doNotifyAdPreload(String sequence) {
    }
}
