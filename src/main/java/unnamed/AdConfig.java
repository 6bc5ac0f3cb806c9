package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.business.ad.AutoLoadAdWorker;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * Ad switches of the app.
 */
public class AdConfig {

    /** In review mode no ad is loaded or shown. */
    public static boolean isReviewMode() {
        return AppSpConfig.isReview();
    }

    private static final AdConfig DEFAULT = new AdConfig();

    public static AdConfig getDefault() {
        return DEFAULT;
    }

    /**
     * A worker for the ad of the params' product id that the caller preloads and shows; null
     * without a product id.
     */
    public PreLoadAdWorker adRequestPreload(Activity activity, AdRequestParams params) {
        if (TextUtils.isEmpty(params.getProductId())) {
            return null;
        }
        return new PreLoadAdWorker(activity, new SceneAdRequest(params.getProductId()),
                params.getAdWorkerParams(), params.getAdListener());
    }

    /** Loads the ad of the params' product id and shows it once it has loaded. */
    public void adRequestAutoPlay(Activity activity, AdRequestParams params) {
        if (TextUtils.isEmpty(params.getProductId())) {
            return;
        }
        new AutoLoadAdWorker(activity, new SceneAdRequest(params.getProductId()),
                params.getAdWorkerParams(), params.getAdListener()).autoLoad();
    }

    /** What one ad request is made of: the ad's product id, where it shows, who hears of it. */
    public static class AdRequestParams {
        private String productId;
        private AdWorkerParams adWorkerParams;
        private IAdListener adListener;
        private SceneAdRequest sceneAdRequest;
        private String tip;
        private String tipIcon;

        public String getProductId() {
            return productId;
        }

        public AdWorkerParams getAdWorkerParams() {
            return adWorkerParams;
        }

        public IAdListener getAdListener() {
            return adListener;
        }

        public SceneAdRequest getSceneAdRequest() {
            return sceneAdRequest;
        }

        public String getTip() {
            return tip;
        }

        public String getTipIcon() {
            return tipIcon;
        }

        public static class Builder {
            private final AdRequestParams params = new AdRequestParams();

            public Builder productId(String productId) {
                params.productId = productId;
                return this;
            }

            public Builder adWorkerParams(AdWorkerParams adWorkerParams) {
                params.adWorkerParams = adWorkerParams;
                return this;
            }

            public Builder iAdListener(IAdListener adListener) {
                params.adListener = adListener;
                return this;
            }

            public AdRequestParams build() {
                return params;
            }
        }
    }
}
