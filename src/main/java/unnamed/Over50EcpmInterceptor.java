/*
 * Reacts to loaded splash ads by uploading their eCPM and ad position to the behavior uploader,
 * and reports those events as intercepted. Every other action or ad source type returns false, and
 * the string callbacks are empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.business.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class Over50EcpmInterceptor implements AdInterceptor {

    public long lastUploadTime;

    @Override
    public boolean isInterceptor(AdAction action, @NonNull com.obraren.sceneadsdk.adcore.core.AdGlobalInfo interceptorChain) {
        // adInfo is used without a null check, so the chain must always supply ad info.
        com.obraren.sceneadsdk.adcore.ad.data.ua59 adInfo = interceptorChain.getAdInfo();
        if (AdAction.ON_AD_LOADED == action && AdSourceType.SPLASH == adInfo.getAdSourceType()) {
            double ecpm = adInfo.getEcpm();
            com.obraren.business.behavior.AdBehaviorUploader.getInstance().uploadOver50EcpmBehavior(ecpm, interceptorChain.getPosition());
            // Returns true after the upload, which marks the load event as handled.
            return true;
        }
        return false;
    }

    public void onReceive(String param) {
    }

    @Override
    public void test03(String param) {
    }

    public void onRequest(String param) {
    }

    public void onFill(String param) {
    }

    public void onFinish(String param) {
    }

    public void onStart(String param) {
    }

    public void onExpire(String param) {
    }

    public void onLoad(String param) {
    }

    public void onFail(String param) {
    }

    public void onClick(String param) {
    }

    public void onAccept(String param) {
    }
}
