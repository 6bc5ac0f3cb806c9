/*
 * Handles a launch request given as JSON text by opening the sign-in page when its type is exactly
 * scenesdk_sign. An optional param object supplies the activity entrance and id for a SceneAdPath,
 * plus a start_from value. These go into an Intent with back-route and launch-type extras, and the
 * support service then opens the activity. The boolean result reports whether this handler took
 * the request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentInjector;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceRegistry;

import org.json.JSONObject;

/**
 * 签到底层唤醒方式
 */
public class SceneSignLaunchHandler extends AbstractLaunchHandler {

    public long reserved;

    @Override
    public boolean doLaunchSelf(Context context, String data) {
        try {
            // Malformed JSON throws here and lands in the catch, so the method returns false
            // instead of propagating the error.
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("scenesdk_sign")) {
                JSONObject paramObject = jsonObject.optJSONObject("param");
                String startFrom = null;
                SceneAdPath sceneAdPath = new SceneAdPath();
                // Without param, start_from stays null and the SceneAdPath keeps its defaults;
                // optString gives an empty string for each missing key. Example: param
                // {"activityId":"a1","start_from":"push"} gives source a1, an empty entrance and
                // start_from push.
                if (paramObject != null) {
                    String activityEntrance = paramObject.optString("activityEntrance");
                    String activitySource = paramObject.optString("activityId");
                    sceneAdPath.setActivityEntrance(activityEntrance);
                    sceneAdPath.setActivitySource(activitySource);
                    startFrom = paramObject.optString("start_from");
                }
                Intent intent = new Intent();
                intent.putExtra("start_from", startFrom);
                intent.putExtra("sceneAdPath", sceneAdPath);
                //带上回到原始场景的路由参数
                LaunchIntentInjector.injectBackRouteIntoIntent(intent, paramObject);
                LaunchIntentInjector.injectLaunchTypeToIntent(intent, "scenesdk_sign", null);
                ISupportService iSupportService = ServiceRegistry.getService(ISupportService.class);
                iSupportService.openSignFuliActivity(context, intent);
                // Reached only after the service call returns. Any exception from the lookup or
                // openSignFuliActivity is caught below and yields false instead.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void test03(String s){}
    public void consumeText(String data){}
    public void acceptText(String data){}
    public void ignoreText(String data){}
    public void discardText(String data){}
    public void skipText(String data){}
    public void handleText(String data){}
    public void receiveText(String data){}
    public void takeText(String data){}
    public void dropText(String data){}
    public void absorbText(String data){}

}
