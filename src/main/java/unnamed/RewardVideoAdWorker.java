/*
 * Reward-video ad worker built on AdWorkerBase. The constructor forwards every argument unchanged
 * to the base class, including the request id. getAdSourceType reports AdSourceType.REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 描述：激励视频广告加载器
 */
public class RewardVideoAdWorker extends AdWorkerBase {

    /**
     * Public time value with no accessor; it stays zero until assigned.
     */
    public long loadStartTime;

    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener listener, AdWorkerParams adWorkerParams,
                               String requestId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, requestId);

    }


    /**
     * Fixed result: every instance returns REWARD_VIDEO, whatever ad source or position config it
     * was built with.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    public void ignoreAdTag(String data) {
    }


    public void ignoreAdLabel(String data) {
    }


    public void ignoreAdKey(String data) {
    }


    public void ignoreAdName(String data) {
    }


    public void ignoreAdValue(String data) {
    }


    public void ignoreAdText(String data) {
    }

    public void ignoreAdMessage(String s) {
    }


    @Override
    public void test03(String s) {
    }

    public void ignoreAdToken(String data) {
    }


    public void ignoreAdCode(String data) {
    }


    public void ignoreAdNote(String data) {
    }
}
