/*
 * Loads and shows a splash ad through QySdk as an IqiyiLoader. loadAfterInit builds a splash slot
 * from positionId and bestWaiting and requests it with this object as listener; the SDK answers
 * through onSplashAdLoad, onError or onTimeout, which either store the splash and its view and
 * report onAdLoaded, or call handleLoadFailure. doShow needs a successful load first: it registers
 * an interaction listener that relays show, click, skip and time-over events to adListener on the
 * UI thread, then adds the view to the banner container from params. The static accessors hand the
 * log tag and listener to those inner classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyClient;
import com.mcto.sspsdk.QySdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.iqiyicore.R;

public final class IqiyiSplashAd extends IqiyiLoader implements IQYNative.SplashAdListener {

    /**
     * Set only by onSplashAdLoad once a splash with a non-null view arrives; while it is null,
     * doShow returns without showing anything.
     */
    private IQySplash splash;

    /**
     * The splash's view, kept so doShow can attach it; doShow refuses a view that already has a
     * parent, since Android throws when a view with a parent is added to another container.
     */
    private View splashView;
    public long splashTimestamp;

    public IqiyiSplashAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String posId) {
        super(context,adSource,positionConfigItem,adListener,params,posId);
    }

    /**
     * Static accessors used by the anonymous listener and runnables below. Every listener accessor
     * returns the same adListener field, so the null check and the call in each runnable read the
     * same object.
     */
    public static String getClickLogTag(IqiyiSplashAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static IAdListener getClickListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static String getShowLogTag(IqiyiSplashAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static IAdListener getSkipListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static IAdListener getTimeOverListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static IAdListener getClickAdListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static IAdListener getClickCloseListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static String getShowLogTagAlt(IqiyiSplashAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static IAdListener getShowListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static IAdListener getShowAdListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static String getSkipLogTag(IqiyiSplashAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static IAdListener getSkipCheckListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    public static IAdListener getSkipAdListener(IqiyiSplashAd ad) {
        return ad.adListener;
    }

    @Override
    public void loadAfterInit() {
        // The slot allows pre-requesting, uses positionId as its code id and this module's logo
        // drawable, and gets bestWaiting, cast to int, as its timeout.
        QyAdSlot qyAdSlot = QyAdSlot.newQySplashAdSlot()
                .supportPreRequest(true)
                .codeId(positionId)
                .splashLogo(R.drawable.sceneadsdk_iqiyi_logo)
                .timeout((int) bestWaiting)
                .build();
        QyClient qyClient = QySdk.getAdClient();
        // With no ad client, nothing loads and the load is reported as failed with code -1.
        if (qyClient == null) {
            handleLoadFailure(-1,null);
            return ;
        }
        // 拉取开屏广告
        qyClient.createAdNative(context).loadSplashAd(qyAdSlot, this);
    }

    @Override
    public void test03(String var1) {

    }

    /**
     * Reached from the SDK and from onSplashAdLoad with -1 for an empty result; the code is logged
     * and passed to handleLoadFailure with no message.
     */
    @Override
    public void onError(int errCode) {
        LogUtils.logd(AD_LOG_TAG, "onSplashAdLoad: 广告请求出错, code: " + errCode);
        handleLoadFailure(errCode,null);
    }

    public void ignoreNote(String var1) {

    }

    public void ignoreHint(String var1) {

    }

    @Override
    public void onSplashAdLoad(IQySplash splash) {
        // A null splash or one without a view counts as error -1, so onAdLoaded is only reported
        // for an ad that doShow has a view for.
        if (splash == null || splash.getSplashView() == null) {
            onError(-1);
            return ;
        }
        LogUtils.logd(AD_LOG_TAG, "onSplashAdLoad: 广告请求成功");
        this.splash = splash;
        this.splashView = splash.getSplashView();
        // With no adListener the load still succeeds: splash and view are stored, only the
        // notification is skipped.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void ignoreLabel(String var1) {

    }

    @Override
    public void onTimeout() {
        LogUtils.logd(AD_LOG_TAG, "onSplashAdLoad: 广告请求超时了");
        handleLoadFailure(-1,"广告请求超时了");
    }

    public void ignoreTag(String var1) {

    }

    public void ignoreText(String var1) {

    }

    public void ignoreTitle(String var1) {

    }

    public void ignoreTrace(String var1) {

    }

    public void ignoreValue(String var1) {

    }

    public void ignoreExtra(String var1) {

    }

    @Override
    public void doShow(Activity activity) {
        // 判断广告是否有效
        if (splash == null || splashView == null || splashView.getParent() != null) {
            return;
        }
        // Both the loaded-state check above and this one return silently, with no failure
        // callback, so a caller gets no signal that nothing was shown.
        if (params == null || params.getBannerContainer() == null) {
            return;
        }

        // The interaction listener is registered before the view is attached, so it is already in
        // place when the view goes on screen.
        splash.setSplashInteractionListener(new IQySplash.IAdInteractionListener() {
            public long listenerTimestamp;

            public void test03(String var1) {

            }

            @Override
            public void onAdShow() {
                LogUtils.logd(getShowLogTagAlt(IqiyiSplashAd.this), "开屏广告展示");
                // Each event is posted to the UI thread, and adListener is read and null-checked
                // inside the runnable when it runs, not when the SDK event arrived.
                ThreadUtils2.runInUIThread(new Runnable() {
                    public long showTimestamp;

                    public void passNote(String var1) {

                    }

                    public void passHint(String var1) {

                    }

                    public void passLabel(String var1) {

                    }

                    public void test03(String var1) {

                    }

                    public void passTag(String var1) {

                    }

                    public void passText(String var1) {

                    }

                    public void passTitle(String var1) {

                    }

                    public void passTrace(String var1) {

                    }

                    public void passValue(String var1) {

                    }

                    public void passExtra(String var1) {

                    }

                    public void passDetail(String var1) {

                    }

                    @Override
                    public void run() {
                        // Nothing happens if adListener is null; otherwise onAdShowed is called
                        // once per show event.
                        if (getShowListener(IqiyiSplashAd.this) != null) {
                            getShowAdListener(IqiyiSplashAd.this).onAdShowed();
                        }
                    }
                });
            }

            public void dropNote(String var1) {

            }

            @Override
            public void onAdClick() {
                LogUtils.logd(getClickLogTag(IqiyiSplashAd.this), "开屏广告点击");
                ThreadUtils2.runInUIThread(new Runnable() {
                    public long clickTimestamp;

                    public void keepNote(String var1) {

                    }

                    public void keepHint(String var1) {

                    }

                    public void keepLabel(String var1) {

                    }

                    public void keepTag(String var1) {

                    }

                    public void test03(String var1) {

                    }

                    public void keepText(String var1) {

                    }

                    public void keepTitle(String var1) {

                    }

                    public void keepTrace(String var1) {

                    }

                    public void keepValue(String var1) {

                    }

                    public void keepExtra(String var1) {

                    }

                    public void keepDetail(String var1) {

                    }

                    @Override
                    public void run() {
                        if (getClickListener(IqiyiSplashAd.this) != null) {
                            // onAdClicked is always delivered before onAdClosed, so a listener
                            // sees the click first and then the close for the same ad.
                            getClickAdListener(IqiyiSplashAd.this).onAdClicked();
                            //开屏广告被点击时同时回调关闭
                            getClickCloseListener(IqiyiSplashAd.this).onAdClosed();
                        }
                    }
                });
            }

            // A skip reaches adListener only as onAdClosed; there is no separate skip callback.
            @Override
            public void onAdSkip() {
                LogUtils.logd(getSkipLogTag(IqiyiSplashAd.this), "开屏广告关闭");
                ThreadUtils2.runInUIThread(new Runnable() {
                    public long skipTimestamp;

                    public void holdNote(String var1) {

                    }

                    public void holdHint(String var1) {

                    }

                    public void holdLabel(String var1) {

                    }

                    public void test03(String var1) {

                    }

                    public void holdTag(String var1) {

                    }

                    public void holdText(String var1) {

                    }

                    public void holdTitle(String var1) {

                    }

                    public void holdTrace(String var1) {

                    }

                    public void holdValue(String var1) {

                    }

                    public void holdExtra(String var1) {

                    }

                    public void holdDetail(String var1) {

                    }

                    @Override
                    public void run() {
                        if (getSkipCheckListener(IqiyiSplashAd.this) != null) {
                            getSkipAdListener(IqiyiSplashAd.this).onAdClosed();
                        }
                    }
                });
            }

            @Override
            public void onAdTimeOver() {
                LogUtils.logd(getShowLogTag(IqiyiSplashAd.this), "开屏广告展示结束");
                ThreadUtils2.runInUIThread(new Runnable() {
                    public long timeOverTimestamp;

                    public void markNote(String var1) {

                    }

                    public void markHint(String var1) {

                    }

                    public void markLabel(String var1) {

                    }

                    public void markTag(String var1) {

                    }

                    public void test03(String var1) {

                    }

                    public void markText(String var1) {

                    }

                    public void markTitle(String var1) {

                    }

                    public void markTrace(String var1) {

                    }

                    public void markValue(String var1) {

                    }

                    public void markExtra(String var1) {

                    }

                    public void markDetail(String var1) {

                    }

                    @Override
                    public void run() {
                        if (getSkipListener(IqiyiSplashAd.this) != null) {
                            getTimeOverListener(IqiyiSplashAd.this).onVideoFinish();
                        }
                    }
                });
            }

            public void dropHint(String var1) {

            }

            public void dropLabel(String var1) {

            }

            public void dropTag(String var1) {

            }

            public void dropText(String var1) {

            }

            public void dropTitle(String var1) {

            }

            public void dropTrace(String var1) {

            }

            public void dropValue(String var1) {

            }

            public void dropExtra(String var1) {

            }

            public void dropDetail(String var1) {

            }
        });
        // Attaching the view is the last step; from then on it has a parent, so a second doShow
        // returns at the validity check.
        params.getBannerContainer().addView(splashView);


    }

    public void ignoreDetail(String var1) {

    }

    /**
     * Marks this loader as a splash source for the shared ad code.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

}
