/*
 * Picks an ad loader for one ad slot by first matching the ad source's type string and then the
 * slot's numeric ad type, and builds that loader from the caller's arguments. Only the "KuaiShou"
 * source is matched, so every other source, or an unmatched type under it, gives null. The
 * instance methods all have empty bodies and do not read or write loadTimestamp. Nothing they do
 * affects createLoader, which is static and keeps no state.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdLoaderFactory4 {
    public long loadTimestamp;

    public void recordShow(String scenarioId) {
    }

    public void recordClose(String scenarioId) {
    }

    public void recordError(String scenarioId) {
    }

    public void recordFill(String scenarioId) {
    }

      public void recordExposure(String scenarioId) {
   }

    public void recordStatus(String scenarioId) {
  }
    public void recordClick(String scenarioId) {
   }
    public void recordReward(String scenarioId) {
  }

      public void recordOther(String scenarioId) {
   }

      public void recordSkip(String scenarioId) {
   }

      public void test03(String scenarioId) {
    }

     /**
      * The null checks below let a missing source or config fall through to a null result instead
      * of throwing.
      */
     public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams param, String extraParam) {
          // Defaults to a non-null string because a switch on a null String throws
          // NullPointerException, while this value matches no case.
          String source = "";
        if (adSource != null) {
            source = adSource.getSourceType();
        }
          
        // The -1 default matches no inner case, so a missing position config still returns null.
        int type = -1;
        if (positionConfigItem != null) {
            type = positionConfigItem.getAdType();
        }

        String sourceType = source;
        // String switch cases compare with equals, so the match is case-sensitive.
        switch (sourceType) {
            // For example, source "KuaiShou" with ad type 5 returns a KsDrawAdLoader, while type 8
            // matches nothing and returns null.
            case "KuaiShou": switch (type) {
                case 2: return new NativeAdLoaderType2(context, adSource, positionConfigItem, listener, param, extraParam);
                case 1: return new NativeAdLoaderType1(context, adSource, positionConfigItem, listener, param, extraParam);
                case 4: return new KuaiShouFeedLoader(context, adSource, positionConfigItem, listener, param, extraParam);
                case 5: return new KsDrawAdLoader(context, adSource, positionConfigItem, listener, param, extraParam);
                case 3: return new NativeAdLoaderType3(context, adSource, positionConfigItem, listener, param, extraParam);
                case 9: return new KuaiShouInterstitialLoader(context, adSource, positionConfigItem, listener, param, extraParam);
                case 6: return new KuaiShouContentAdWorker(context, adSource, positionConfigItem, listener, param, extraParam);
                case 7: return new NativeAdLoaderType7(context, adSource, positionConfigItem, listener, param, extraParam);
            }
            // Unmatched types under this source leave the switch here and reach the null return.
            break;
        }
        return null;
         }
}
