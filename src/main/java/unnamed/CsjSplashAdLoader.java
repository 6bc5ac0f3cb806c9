/*
 * Loads a full-screen splash ad from the ad SDK, optionally in the click-eye style (点睛), where the
 * splash view is animated into a floating view. loadAfterInit builds the slot, sized to the banner
 * container or screen when that style is on. The load callback then stores the ad, attaches the
 * click-eye helper, reports onAdLoaded and wires download and interaction listeners that forward
 * events to adListener. doShow adds the splash view to the banner container. The nested
 * SplashClickEyeHelper receives the SDK's click-eye callbacks and drives SplashClickEyeManager's
 * animation, removal and cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.CsjAppDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjSplashAdLoader extends BaseAdLoader2 {

    /**
     * 是否使用点睛样式
     */
    private boolean useClickEye;

    /**
     * Null until onSplashAdLoad. doShow, getSplashAd and getAdInfoJson all read it.
     */
    private TTSplashAd splashAd;
    /**
     * Created only when the click-eye style is on and the context is an Activity. onAdClicked
     * reads its floating view.
     */
    private SplashClickEyeHelper clickEyeHelper;
    private SplashClickEyeManager clickEyeManager;

    /**
     * Delegates to getAdInfoJson, so it throws when no ad is loaded or the reflective lookup
     * fails.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfoJson();
    }

    public CsjSplashAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adId) {
        super(context, source, positionConfigItem, adListener, params, adId);
        // 点睛样式
        useClickEye = positionConfigItem.isUseIcon();
    }

    @Override
    protected void loadAfterInit() {
        // 创建开屏广告请求参数AdSlot
        AdSlot adSlot;

        // With click-eye, the size starts at 1080x1920. It is replaced by the container's size
        // when that is laid out, for example 720x400 gives 720x400. It becomes the app screen size
        // when the container still measures 0. With no container, 1080x1920 stays.
        if (useClickEye) {
            AdSlot.Builder adBuilder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // Width and height are 0 before layout, which is why the screen size is used as a
                // fallback.
                if (width > 0 && height > 0) {
                    adBuilder.setImageAcceptedSize(width, height);
                } else {
                    int appScreenWidth = ScreenUtils.getAppScreenWidth();
                    int appScreenHeight = ScreenUtils.getAppScreenHeight();
                    adBuilder.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                }
            }
            adSlot = adBuilder.build();
        } else {
            // Without click-eye, the base class builds the slot.
            adSlot = buildDefaultAdSlot();
        }
        //获取TTAdNative对象
        TTAdNative mTTAdNative = getTTAdNative();

        //loadSplashAd：开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Hands over to the next source before recording the failure text "code-message".
                loadNext();
                loadFailStat(code + "-" + message);

                LogUtils.logi(AD_LOG_TAG, "CSJLoader onError");
            }

            @Override
            public void onTimeout() {
                // Fired when the load exceeds the 5000 passed as loadSplashAd's timeout argument.
                // It is handled like an error, with the fixed reason "Timeout".
                loadNext();
                loadFailStat("Timeout");

                LogUtils.logi(AD_LOG_TAG, "CSJLoader Timeout");
            }


            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.logi(AD_LOG_TAG, "CSJLoader onSplashAdLoad");

                // Stored before any listener is set, so callbacks and doShow can use it.
                splashAd = ad;
                applyMediaExtraInfo(splashAd.getMediaExtraInfo());

                // The helper is attached at load time, with the ad's own splash view handed to the
                // manager as the cached image.
                if (useClickEye) {
                    LogUtils.logw(AD_LOG_TAG, "服务器配置：使用点睛样式");
                    // 设置开屏广告点睛监听器
                    attachClickEye(splashAd, splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, "服务器配置：不使用点睛样式");
                }

                // Loaded is reported before the download and interaction listeners are registered
                // just below.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                //设置下载监听
                splashAd.setDownloadListener(new CsjAppDownloadListener(CsjSplashAdLoader.this));

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdClicked");

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        // A click removes any floating click-eye view left from the animation and
                        // drops the reference, so it is removed only once.
                        if (clickEyeHelper != null && clickEyeHelper.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeHelper.clickEyeView);
                            clickEyeHelper.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow");

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both log whether the material supported click-eye,
                        // then map to onAdClosed and onVideoFinish respectively.
                        reportClickEyeSupport();

                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        reportClickEyeSupport();

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                });
            }

        }, 5000);


    }

    /**
     * 记录本次开屏素材是否支持点睛样式
     */
    private void reportClickEyeSupport() {
        // Runs only when the style is configured. Debug builds also show a toast when the material
        // does not support it.
        if (useClickEye) {
            boolean supportSplashClickEye = TTSplashUtil.isSupportSplashClickEye();
            String log = "本次CSJ开屏素材是否支持点睛：" + supportSplashClickEye;
            LogUtils.logw(null, log);

            // 上线后不提示
            if (SceneAdSdk.isDebug() && !supportSplashClickEye) {
                Toast.makeText(context, log, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The splash view is added only while it has no parent. A repeated doShow therefore adds
        // nothing, since addView throws for a view that already has a parent.
        if (splashAd != null && splashAd.getSplashView().getParent() == null
                && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(splashAd.getSplashView());
        }
    }

    /**
     * 切记添加loadListener.splashClickEyeAnimationFinish();
     *
     * @param ttSplashAd       广告对象
     * @param cacheSplashImage 开屏视图
     */
    private void attachClickEye(TTSplashAd ttSplashAd, View cacheSplashImage) {
        // A missing ad or view leaves the click-eye style unset without logging.
        if (ttSplashAd == null || cacheSplashImage == null) {
            return;
        }
        // An Activity is needed for the decor view and the helper's activity reference. Other
        // contexts only log, and clickEyeHelper stays null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            clickEyeHelper = new SplashClickEyeHelper(activity,
                    ttSplashAd, params.getBannerContainer(), params.isShouldShowTTSplashAnim());
            ttSplashAd.setSplashClickEyeListener(clickEyeHelper);
            // 获取点睛管理器
            clickEyeManager = SplashClickEyeManager.getInstance();
            // 传递相关参数，用于实现点睛效果
            clickEyeManager.setSplashInfo(ttSplashAd, cacheSplashImage, activity.getWindow().getDecorView());
        } else {
            LogUtils.loge(AD_LOG_TAG, "非Activity类型的Context，不支持使用点睛样式");
        }
    }

    /**
     * Reflectively reads the declared field "e" of the splash ad's class and invokes that object's
     * declared no-argument method "bt", casting the result to JSONObject. A null splashAd, a
     * missing member or a wrong result type all reach the caller as a Throwable.
     */
    protected JSONObject getAdInfoJson() throws Throwable {
        Field e = splashAd.getClass().getDeclaredField("e");
        e.setAccessible(true);
        Object s1 = e.get(splashAd);
        Method bt = s1.getClass().getDeclaredMethod("bt");
        return (JSONObject) bt.invoke(s1);
    }

    @Override
    protected Object getSplashAd() {
        // May be null when nothing has loaded yet.
        return splashAd;
    }

    @Override
    public void test03(String s) {}

    /**
     * 开屏点睛回调处理
     */
    public static class SplashClickEyeHelper implements ISplashClickEyeListener {
        /**
         * A soft reference lets the activity be collected. startClickEyeAnimation checks for that
         * before using it.
         */
        private SoftReference<Activity> activityRef;
        private View splashView;
        private TTSplashAd splashAd;
        /**
         * Set by startClickEyeAnimation and cleared by the outer loader's onAdClicked.
         */
        private View clickEyeView;
        private boolean shouldShowAnim;

        public SplashClickEyeHelper(Activity activity, TTSplashAd splashAd, View splashView, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.splashView = splashView;
            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // No animation runs when the worker params disabled it, so clickEyeView stays null.
            if (shouldShowAnim) {
                startClickEyeAnimation();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            // The floating view is removed only when animation is enabled and the SDK supported
            // click-eye. The manager's static data is cleared in every case.
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean clickEyeEnable = manager.isSupportSplashClickEye();
            if (shouldShowAnim && clickEyeEnable) {
                LogUtils.logi(null, "开屏点睛样式动画结束 ，移除点睛悬浮窗");
                TTSplashUtil.removeFromParent(clickEyeView);
            }

            manager.clearSplashStaticData();
        }

        /**
         * 记录sdk是否建议展示点睛样式
         *
         * @param canClickEye true：sdk建议展示点睛样式；false：sdk建议不展示点睛样式。
         * @return 始终为false
         */
        @Override
        public boolean isSupportSplashClickEye(boolean canClickEye) {
            // The stored flag is what onSplashClickEyeAnimationFinish later checks.
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.setSupportSplashClickEye(canClickEye);
            return false;
        }

        private void startClickEyeAnimation() {
            // Gives up when the activity was collected or a reference is missing, leaving
            // clickEyeView unchanged.
            if (activityRef.get() == null || splashAd == null || splashView == null) {
                return;
            }

            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            // The activity's content view serves both as the decor view and as the parent for the
            // floating view.
            ViewGroup decorView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
            //开始动画：设置开屏点睛开始动画监听器
            clickEyeView = clickEyeManager.startSplashClickEyeAnimation(splashView,
                    decorView, decorView,
                    new SplashClickEyeManager.ClickEyeAnimationListener() {
                        @Override
                        public void animationStart(int animationTime) {

                        }

                        @Override
                        public void animationEnd() {
                            // Guarded because the helper may hold a null ad, in which case the SDK
                            // is not notified.
                            if (splashAd != null) {
                                //开屏点睛动画结束
                                splashAd.splashClickEyeAnimationFinish();
                            }
                        }

                        @Override
                        public void test03(String s) {}
                    });
        }

    }
}
