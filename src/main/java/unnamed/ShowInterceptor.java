package unnamed;

import com.obraren.business.behavior.AdAction;
import com.obraren.business.behavior.AdBehaviorUploader;
import com.obraren.sceneadsdk.adcore.ad.data.ua59;
import com.obraren.sceneadsdk.adcore.core.AdGlobalInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * Counts the eCPM of an ad when it is shown; splash ads count when loaded and reward videos when
 * they reward, so those are left to their own interceptors.
 */
public class ShowInterceptor implements AdInterceptor {

    @Override
    public boolean isInterceptor(AdAction action, AdGlobalInfo adGlobalInfo) {
        ua59 adInfo = adGlobalInfo.getAdInfo();
        if (AdAction.ON_AD_SHOW == action && AdSourceType.SPLASH != adInfo.getAdSourceType()
                && AdSourceType.REWARD_VIDEO != adInfo.getAdSourceType()) {
            AdBehaviorUploader.getInstance().uploadOver50EcpmBehavior(adInfo.getEcpm(), adGlobalInfo.getPosition());
            return true;
        }
        return false;
    }
}
