/*
 * Chooses and builds an ad loader from a source config and a position config, and also offers
 * report hooks with empty bodies. createLoader reads the source type and ad type, falling back to
 * an empty string and -1 when the matching argument is null. It builds a loader only for the
 * CSJMediation source with ad types 1 to 7, passing all six arguments through unchanged; every
 * other combination returns null, which callers must handle.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdLoaderFactory {
    public static AdLoader createLoader(Context context, AdSource adSourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String debugMsg) {
        String sourceType = "";
        if (adSourceConfig != null) {
            sourceType = adSourceConfig.getSourceType();
        }
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // Only the exact string CSJMediation sets the flag; for example, a null adSourceConfig
        // leaves sourceType empty, no case matches, and the method ends at the final return null.
        boolean isCSJMediaion = false;
        switch (sourceType) {
            case "CSJMediation":
                isCSJMediaion = true;
                break;

        }
        if (isCSJMediaion) {
            // Types 1 to 5 map to numbered mediation loaders and types 6 and 7 map to two native
            // loaders; for example, adType 6 gives CsjNativeAdLoader, while adType 8 or a missing
            // position (-1) falls through to null.
            switch (adType) {
                case 1:
                    return new CsjMediationAdType1Loader(context, adSourceConfig, positionConfigItem, adListener, adWorkerParams, debugMsg);
                case 2:
                    return new CsjMediationAdType2Loader(context, adSourceConfig, positionConfigItem, adListener, adWorkerParams, debugMsg);
                case 3:
                    return new CsjMediationAdType3Loader(context, adSourceConfig, positionConfigItem, adListener, adWorkerParams, debugMsg);
                case 4:
                    return new CsjMediationAdType4Loader(context, adSourceConfig, positionConfigItem, adListener, adWorkerParams, debugMsg);
                case 5:
                    return new CsjMediationAdType5Loader(context, adSourceConfig, positionConfigItem, adListener, adWorkerParams, debugMsg);
                case 6:
                    return new CsjNativeAdLoader(context, adSourceConfig, positionConfigItem, adListener, adWorkerParams, debugMsg);
                case 7:
                    return new CsjNativeAdLoader2(context, adSourceConfig, positionConfigItem, adListener, adWorkerParams, debugMsg);
            }
        }



        return null;
    }

    public long lastRequestTime;
    /**
     * Each report method, like test03, does nothing when called here; none is final, so a subclass
     * can override them.
     */
    public void reportShow(String posId){}

    public void reportClick(String posId){}

    public void reportComplete(String posId){}

    public void reportClose(String posId){}

    public void reportFail(String posId){}

    public void reportCancel(String posId){}

    public void reportLoad(String posId){}
    public void reportSkip(String posId){}
    public void reportError(String posId){}
    public void reportPause(String posId){}

    public void test03(String posId) {}
}
