/*
 * Loads and shows an ad through an AdWorker and relays each ad event to a CampaignFragment, tagged
 * with requestId. Three flags carry state between calls. load resets loaded and loadFailed, and
 * onAdLoaded and onAdFailed set them. showPending records a show that arrived before an ad was
 * ready, so onAdLoaded can display it. With autoReload the ad loads at construction and again
 * after each close; without it, each show starts its own load. destroy releases the worker and the
 * references, after which load does nothing.
 */
package unnamed;

import android.app.Activity;

import com.bx.adsdk.CampaignFragment;
import com.google.gson.Gson;
import com.obraren.content.ContentLog;
import com.obraren.content.scene.XiaomanParam;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public final class XiaomanVideoAd extends SimpleAdListener {

    /**
     * Null after destroy; every method that uses it checks for null first.
     */
    private AdWorker sceneAd;
    private boolean loaded;
    private boolean loadFailed;
    private boolean showPending;
    private Activity activity;
    private CampaignFragment campaignFragment;
    /**
     * Stays null until setRequestIdFromJson is called, so events before that reach the fragment
     * with a null id.
     */
    private String requestId;


    /**
     * 自动加载
     */
    private final boolean autoReload;


    public XiaomanVideoAd(String param, CampaignFragment fragment) {
        this(param, fragment, true);
    }

    /**
     * When Gson returns null, for example for an empty string, the raw param is kept as the id. A
     * JSON object without requestId yields null, and text that is not valid JSON makes Gson throw,
     * uncaught here.
     */
    public void setRequestIdFromJson(String param){
        XiaomanParam json = new Gson().fromJson(param, XiaomanParam.class);
        if (json != null) {
            requestId = json.requestId;
        } else {
            requestId = param;
        }
    }

    /**
     * Releases the worker and drops the activity and fragment references. Afterwards load returns
     * early and no further events reach the fragment.
     */
    public void destroy() {
        if (sceneAd != null) {
            sceneAd.destroy();
            sceneAd = null;
        }
        activity = null;
        campaignFragment = null;
    }

    public XiaomanVideoAd(String param, CampaignFragment fragment, boolean autoReload) {
        this.campaignFragment = fragment;
        this.autoReload = autoReload;

        SceneAdRequest adRequest = new SceneAdRequest(param);
        sceneAd = new AdWorker(SceneAdSdk.getApplication(), adRequest);
        sceneAd.setAdListener(this);
        // Loading starts at once only in autoReload mode; otherwise nothing loads until show is
        // called.
        if (autoReload) {
            load();
        }
    }

    /**
     * Clears both status flags before loading, so a stale loaded or failed state does not carry
     * over to the new request.
     */
    public void load() {
        if (sceneAd == null) return;
        loaded = false;
        loadFailed = false;
        sceneAd.load();
        ContentLog.developD("scene_xiaoman", "视频加载");
    }

    /**
     * With autoReload, this shows now if loaded, and reports failure and loads again if the last
     * load failed. Otherwise it waits for onAdLoaded. Without autoReload, it always loads and shows
     * from onAdLoaded.
     */
    public void show(Activity activity) {
        this.activity = activity;
        if (autoReload) {
            if (sceneAd != null && loaded) {
                if(campaignFragment != null) {
                    // In this mode the fragment learns of the load only at show time, because
                    // onAdLoaded sends it when autoReload is set only for a pending display.
                    campaignFragment.setVideoLoad(requestId);
                    ContentLog.developD("scene_xiaoman", "视频加载回调给小满");
                }
                sceneAd.show(activity);
                showPending = false;
            } else if (sceneAd != null && loadFailed) {
                onAdFailed("加载失败");
                load();
            } else {
                // Neither loaded nor failed: the request waits in showPending for onAdLoaded to
                // display the ad with the saved activity.
                showPending = true;
            }
        } else {
            showPending = true;
            if (sceneAd != null) {
                // Calls the worker directly instead of load, so loaded and loadFailed are not
                // reset on this path.
                sceneAd.load();
            }
            ContentLog.developD("scene_xiaoman", "插屏加载");
        }
    }

    //----------------
    // 广告加载监听
    //----------------

    @Override
    public void onAdLoaded() {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onAdLoaded");
        // In autoReload mode a background preload is not reported here; show reports it later
        // instead. Without autoReload every load was started by show, so every load is reported
        // here.
        if (campaignFragment != null && (!autoReload || showPending)) {
            campaignFragment.setVideoLoad(requestId);
            ContentLog.developD("scene_xiaoman", "插屏加载回调给小满");
        }
        loaded = true;
        if (showPending) {
            // If no activity has been saved, the request stays pending until a later onAdLoaded.
            if (sceneAd != null && activity != null) {
                sceneAd.show(activity);
                showPending = false;
            }
        }
    }

    @Override
    public void onAdShowed() {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onAdShowed");
        if(campaignFragment != null) {
            campaignFragment.setVideoExposeComplete(requestId);
            ContentLog.developD("scene_xiaoman", "展示回调给小满");

        }

    }

    @Override
    public void onAdFailed(String msg) {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onAdFailed" + msg);
        if(campaignFragment != null) {
            campaignFragment.setVideoError(requestId, -1, msg);
            ContentLog.developD("scene_xiaoman", "失败回调给小满");

        }
        // Only load failures set this flag. The show-failure callbacks below report to the
        // fragment but leave the state unchanged.
        loadFailed = true;
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onAdShowFailed" + errorInfo.getMessage());
        if(campaignFragment != null) {
            campaignFragment.setVideoError(requestId, errorInfo.getCode(), errorInfo.getMessage());
            ContentLog.developD("scene_xiaoman", "失败回调给小满");

        }
    }

    @Override
    public void onAdShowFailed() {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onAdShowFailed");
        if(campaignFragment != null) {
            // This variant has no ErrorInfo, so it uses -1 as the code, as onAdFailed does.
            campaignFragment.setVideoError(requestId, -1, "播放失败");
            ContentLog.developD("scene_xiaoman", "失败回调给小满");
        }
    }

    @Override
    public void onAdClicked() {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onAdClicked");
        if(campaignFragment != null) {
            campaignFragment.setVideoClickComplete(requestId);
            ContentLog.developD("scene_xiaoman", "点击回调给小满");

        }
    }

    @Override
    public void onAdClosed() {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onAdClosed");
        if(campaignFragment != null) {
            campaignFragment.setVideoClose(requestId);
            ContentLog.developD("scene_xiaoman", "关闭回调给小满");
        }
        // Reloading after each close keeps an ad ready for the next show in autoReload mode. load
        // resets loaded, so a show that comes before the new load finishes waits as pending.
        if (autoReload) {
            load();
        }
    }

    @Override
    public void onSkippedVideo() {
        ContentLog.d("scene_xiaoman", "SimpleAdListener#onSkippedVideo");
        if(campaignFragment != null) {
            campaignFragment.setVideoSkip(requestId);
            ContentLog.developD("scene_xiaoman", "跳过回调给小满");
        }

    }
}
