package unnamed;

import com.obraren.business.behavior.AdAction;
import com.obraren.business.behavior.AdBehaviorUploader;
import com.obraren.sceneadsdk.adcore.ad.data.ua59;
import com.obraren.sceneadsdk.adcore.core.AdGlobalInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * Counts the eCPM of a reward video when it gives its reward.
 */
public class RewardInterceptor implements AdInterceptor {

    @Override
    public boolean isInterceptor(AdAction action, AdGlobalInfo adGlobalInfo) {
        ua59 adInfo = adGlobalInfo.getAdInfo();
        if (AdAction.ON_REWARD_FINISH == action && AdSourceType.REWARD_VIDEO == adInfo.getAdSourceType()) {
            AdBehaviorUploader.getInstance().uploadOver50EcpmBehavior(adInfo.getEcpm(), adGlobalInfo.getPosition());
            return true;
        }
        return false;
    }
}
