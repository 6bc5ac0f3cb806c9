/*
 * Turns a JSON launch string into an Intent for a web view activity and starts it. doLaunchSelf
 * accepts only objects whose type is "webview" and that carry a param object. It copies display
 * and behavior options from param into extras, rewrites htmlUrl with the ad path built from
 * activityEntrance and activityId, and picks the target activity from style and start_from. It
 * returns true once startActivity has been called, and false for any other type, a missing param
 * or an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.launch.u6c7;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewStyle1Activity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.u2d58;
import com.obraren.sceneadsdk.statistics.u156c;

import org.json.JSONObject;

public class WebViewLaunchHandler extends AbstractLaunchHandler {
    public long reservedValue;

    @Override
    public boolean doLaunchSelf(Context context, String launchParams) {
        // Any exception, whether from bad JSON or from starting the activity, is printed and
        // becomes a false return, so callers cannot tell a parse failure from a non-webview type.
        try{
            JSONObject json = new JSONObject(launchParams);
            String type = json.optString("type");
            JSONObject param = json.optJSONObject("param");

            if(!TextUtils.isEmpty(type) && type.equals("webview") && param != null){
                // optInt gives 0 when style is absent, which sends the launch down the non-style-1
                // branch.
                int style = param.optInt("style");
                Intent i = new Intent();

                i.putExtra("style", style);
                i.putExtra("title", param.optString("title"));
                String htmlUrl = param.optString("htmlUrl");
                i.putExtra("htmlUrl", htmlUrl);
                // Defaults matter when a key is missing: withHead and showTitle fall back to true,
                // and the other booleans here fall back to false.
                i.putExtra("withHead", param.optBoolean("withHead", true));
                i.putExtra("usePost", param.optBoolean("usePost", false));
                i.putExtra("showToolbar", param.optBoolean("showToolbar", false));
                i.putExtra("backLaunchParams", param.optString("backLaunchParams"));
                i.putExtra("takeOverBackPressed", param.optBoolean("takeOverBackPressed", false));
                i.putExtra("callbackWhenResumAndPause", param.optBoolean("callbackWhenResumAndPause", false));
                i.putExtra("isFullScreen", param.optBoolean("isFullScreen", false));
                i.putExtra("showTitle",param.optBoolean("showTitle", true));
                i.putExtra("postData",param.optString("postData"));
                i.putExtra("controlPageBack",param.optBoolean("controlPageBack", false));
                i.putExtra("shareAction",param.optString("shareAction"));
                i.putExtra("injectJS",param.optString("injectJS"));
                i.putExtra("injectJavascriptInterface",param.optString("injectJavascriptInterface"));
                i.putExtra("whenLoginReloadPage",param.optString("whenLoginReloadPage"));
                String activityEntrance = param.optString("activityEntrance");
                String activityId = param.optString("activityId");
                i.putExtra("activityEntrance", activityEntrance);
                i.putExtra("activityId", activityId);
                // This second put replaces the raw htmlUrl extra set above with the version
                // carrying the ad path, but injectLaunchTypeToIntent below still receives the raw
                // htmlUrl.
                i.putExtra("htmlUrl", u156c.insertAdPathToUrl(htmlUrl, new SceneAdPath(activityEntrance, activityId)));
                // 设置标志，方便从非Activity的Context使用
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // No default is given, so a missing showProgressBar becomes false.
                i.putExtra("showProgressBar", param.optBoolean("showProgressBar"));

                u6c7.injectBackRouteIntoIntent(i, param);

                // sdk内部跳转打标记
                u6c7.injectLaunchTypeToIntent(i, "webview", htmlUrl);

                // Style 1 forces showTitle and showToolbar to false whatever param held.
                if(style == 1){
                    i.setClass(context, CommonWebViewStyle1Activity.class);
                    i.putExtra("showTitle", false);
                    i.putExtra("showToolbar", false);
                }else{
                    String startForm = param.optString("start_from");
                    // The "push" case gets the target class from the IJPushService returned by
                    // u2d58 and passes extraParam along; extraParam is set only on this path.
                    if("push".equals(startForm)) {
                        i.putExtra("extraParam",param.optString("extraParam"));
                        i.setClass(context, u2d58.getService(IJPushService.class).getDetailActivity());
                    } else {
                        i.setClass(context, CommonWebViewActivity.class);
                    }
                }
                context.startActivity(i);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public void setShareChannel(String param) {

    }

    public void setErrorPageUrl(String param) {

    }

    public void setNavigationMode(String param) {

    }

    public void setOrientationLock(String param) {

    }

    public void setBackButtonMode(String param) {

    }

    public void setStatusBarMode(String param) {

    }

    public void setLoadingStyle(String param) {

    }

    @Override
    public void test03(String param) {

    }

    public void setCachePolicy(String param) {

    }

    public void setReferrerTag(String param) {

    }

    public void setBalanceMode(String param) {

    }
}
