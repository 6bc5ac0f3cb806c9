/*
 * Ad worker for native interstitial ads. It passes construction straight to AdWorker and shows the
 * ad by rendering a native interaction on the given activity. Its note hooks are empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 原生插屏广告worker
 **/

public class NativeAdWorker extends AdWorker {

    public long lastShowTime;

    public NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String json) {
        super(context, adSource, positionConfigItem, adListener, params, json);
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing means rendering the native interaction in the caller's activity; nothing else
        // happens here.
        renderNativeInteraction(activity);
    }

    /**
     * These note methods have empty bodies, so calling them has no effect.
     */
    public void ignoreNote(String eventName) {

    }

    public void discardNote(String eventName) {

    }

    public void skipNote(String eventName) {

    }

    public void dropNote(String eventName) {

    }

    public void swallowNote(String eventName) {

    }

    public void acceptNote(String eventName) {

    }

    public void consumeNote(String eventName) {

    }

    /**
     * Overridden with an empty body, so on this worker the call does nothing.
     */
    @Override
    public void test03(String eventName) {

    }

    public void absorbNote(String eventName) {

    }

    public void receiveNote(String eventName) {

    }

    public void takeNote(String eventName) {

    }
}
