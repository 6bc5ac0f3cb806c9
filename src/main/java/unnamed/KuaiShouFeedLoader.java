/*
 * Loads one feed ad through the SDK's load manager, records its price and shows it in the banner
 * container supplied with the worker parameters. The load callback keeps the first returned ad in
 * a field. It also forwards the ad's click, show and dislike events to the shared listener. A
 * later show call attaches that ad's view. On any load failure, control moves to the next source
 * through loadNext, followed by a failure statistic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KuaiShouFeedLoader extends KsAdLoader {

    /**
     * Null until onFeedAdLoad succeeds; doShow and getAdvertisersInformation both read it
     * afterwards.
     */
    private KsFeedAd feedAd;

    public KuaiShouFeedLoader(Context context, AdSource ad, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String entryAdSourceSort) {
        super(context, ad, positionConfigItem, adListener, adWorkerParams, entryAdSourceSort);
    }



    @Override
    protected void loadAfterInit() {
        KsScene feedScene = buildKsScene();

        // The result arrives asynchronously through this listener. Both failure paths call
        // loadNext first and only then record the failure reason.
        KsAdSDK.getLoadManager().loadFeedAd(feedScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, "KuaiShouLoader onError, code: " + code  + ", message: " + message);
                loadNext();

                loadFailStat(code + "-" + message);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogUtils.loge(AD_LOG_TAG, "onFeedAdLoad");
                // A null list, an empty list or a null first element all count as a failed load.
                // Only the first ad is used even if more are returned.
                if (list == null || list.size() <= 0 || list.get(0) == null){
                    loadNext();

                    loadFailStat("获取快手展示对象为空");
                    return;
                }

                feedAd = list.get(0);

                // Dislike is reported to the listener as a close. Every callback checks adListener
                // for null before forwarding.
                feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, "ksloader onAdClicked");
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, "ksloader onAdShow");
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        LogUtils.logi(AD_LOG_TAG, "ksloader onDislikeClicked");
                        if(adListener != null){
                            adListener.onAdClosed();
                        }
                    }
                });
                // The price is only stored when positive, divided by 100; for example 1250 becomes
                // 12.5.
                if(feedAd.getECPM() > 0){
                    setCurADSourceEcpmPrice(((double)feedAd.getECPM()) / 100);
                }
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if(feedAd != null && activity != null) {
            View feedView = feedAd.getFeedView(activity);
            // Skips adding when the view already has a parent, since a view can be attached to
            // only one container.
            if (feedView.getParent() == null && params != null && params.getBannerContainer() != null) {
                if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                    // Reverses the earlier division, so 12.5 becomes 1250 again; the int cast
                    // truncates any fraction.
                    feedAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The SDK keeps the ad info in a private field of the feed ad
        Field field = feedAd.getClass().getDeclaredField("g");
        field.setAccessible(true);
        // Fails with an exception if no ad has loaded or the field is absent; the declared
        // Throwable passes this to the caller.
        return (AdInfo) field.get(feedAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Reports that this source supplies its own price, which loadAfterInit stores from
        // getECPM.
        return true;
    }
}
