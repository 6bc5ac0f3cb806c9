package com.quavafen.launch;

import android.app.Application;
import android.content.Context;

import com.obraren.base.utils.DebugUtils;
import com.obraren.business.net.ApiJsonRequest;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.net.RequestQueueProvider;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.quavafen.base.network.NetworkResultHelper;

import org.json.JSONObject;

import unnamed.AppSpConfig;
import unnamed.Constants;

/**
 * Runs the start hooks of {@link AppSdkInitializer} in order; an app overrides the hooks it adds
 * to. The hooks of SDKs that the app does not ship (Bugly, JPush, auto-launch, the outside SDK,
 * the channel report) do nothing here.
 */
public abstract class AbstractLaunchService implements AppSdkInitializer {

    public void launch(Application application, boolean isMainProcess) {
        initSceneAdSdk(application, isMainProcess);
        initUmeng(application, DebugUtils.isDebug());
        initBugly(application);
        initJPush(application);
        initAutoLaunch(application);
        initOutsideSdk(application);
        requestReviewStatus(application, null);
    }

    @Override
    public void initSceneAdSdk(Application application, boolean isMainProcess) {
        SceneAdSdk.init(application, getSceneAdParams(application));
    }

    /**
     * Umeng starts after the privacy consent, with the other SDKs of the app.
     */
    @Override
    public void initUmeng(Application application, boolean isDebug) {
    }

    @Override
    public void initAutoLaunch(Application application) {
    }

    @Override
    public void initOutsideSdk(Application application) {
    }

    @Override
    public void forceInitOutsideSdk(Application context, String uid) {
    }

    @Override
    public void initBugly(Application application) {
    }

    @Override
    public void initJPush(Application application) {
    }

    /**
     * Asks the server whether the app is under review; the answer sets AppSpConfig's review flag.
     */
    @Override
    public void requestReviewStatus(Context context, NetworkResultHelper networkResultHelper) {
        String url = ApiUrlHelper.getHost(DebugUtils.isDebug()) + "/" + Constants.ApiPaths.REVIEW_STATUS;
        JSONObject body = ApiUrlHelper.getParamJsonObject(ApiUrlHelper.getPostDataWithPhead(context), DebugUtils.isDebug());
        ApiJsonRequest request = new ApiJsonRequest(url, body, response -> {
            JSONObject data = response.optJSONObject("data");
            AppSpConfig.setIsReview(data != null && data.optBoolean("reviewStatus"));
            if (networkResultHelper != null) {
                networkResultHelper.onSuccess(data);
            }
        }, error -> {
            if (networkResultHelper != null) {
                networkResultHelper.onFail(String.valueOf(error.getMessage()));
            }
        });
        request.setContentType(true);
        RequestQueueProvider.getRequestQueue(context).add(request);
    }

    @Override
    public void updateActivityChannel(Context context, boolean isDebug, String activityChannel, boolean isActive, NetworkResultHelper networkResultHelper) {
    }
}
