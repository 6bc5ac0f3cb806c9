/*
 * Base for ad loaders that need an Activity rather than a plain Context. The constructor resolves
 * an Activity from the given context. isSupportCache allows caching only when that lookup
 * succeeded. ensureActivity is the guard for a missing Activity: it moves on via loadNext, records
 * a load failure and, in debug mode, shows a toast. notifyShowFailed passes a show failure to the
 * listener, with error details when the listener accepts them. The onAd* methods are empty hooks
 * for subclasses to override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 所有需要context为activity的广告加载器
 */
public abstract class ActivityAdLoader extends AdLoader {

    /**
     * 上下文
     */
    public Activity activity;

    public ActivityAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, workerParams, sceneAdId);
        // When the context is not tied to an Activity, the current top Activity is used instead;
        // activity can still end up null if neither exists.
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    public void onAdShow(String simplePlace){

    }
    public void onAdClick(String simplePlace){

    }
    public void onAdStop(String simplePlace){

    }

    /**
     * The defaults, -100 here and the unknown-error text below, stay in place until a subclass
     * stores a real failure code and message.
     */
    public int errorCode = -100;

    public long showTime;

    /**
     * 广告错误信息
     */
    public String errorMessage = "未知错误";

    @Override
    public boolean isSupportCache() {
        //activity不为空，支持缓存
        return activity != null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    public void onAdTimeout(String simplePlace) {

    }

    public void onAdBidWin(String simplePlace) {

    }

    public void onAdBidLose(String simplePlace) {

    }

    public void onAdCacheHit(String simplePlace) {

    }

    public void onAdCacheMiss(String simplePlace) {

    }
    @Override
    public void test03(String place){

    }

    public void onAdPreload(String simplePlace) {

    }

    public void onAdFallback(String simplePlace) {

    }

    /**
     * Listeners that implement IAdListener2 get an ErrorInfo carrying code and msg; a plain
     * IAdListener only hears that showing failed, so code and msg are dropped. With no listener
     * nothing happens.
     */
    public void notifyShowFailed(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * 检验activity是否合法
     * @return true：合法，false：不合法
     */
    public boolean ensureActivity() {
        // With a null activity the loader passes on to the next source via loadNext and records
        // the failure through loadFailStat; a caller that gets false should not go on loading.
        if (activity == null) {
            LogUtils.logi(AD_LOG_TAG, "Bingomobi不支持使用非Activity类型的context！");
            loadNext();
            loadFailStat("Bingomobi不支持使用非Activity类型的context！");

            // The toast uses the stored context rather than activity, because activity is null on
            // this path.
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(this.context, "广告位 " + sceneAdId + " Bingomobi不支持使用非Activity类型的context！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        return true;
    }


}
