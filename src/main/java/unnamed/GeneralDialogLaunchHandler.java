/*
 * Handles a launch request whose JSON payload asks for a general dialog, and hands the decoded
 * parameters to the support service obtained from the scene-ad SDK. doLaunchSelf parses the
 * string, checks that the type is generalDialog, and builds the ad path from the entrance and id.
 * It then reports whether it handled the request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;

import org.json.JSONObject;

public class GeneralDialogLaunchHandler extends AbstractLaunchHandler {
    public long stamp;

    public void onTitle(String str) {

    }

    public void onMessage(String str) {

    }

    public void onHint(String str) {

    }

    public void onAction(String str) {

    }

    public void onChannel(String str) {

    }

    public void onCategory(String str) {

    }

    public void onGroup(String str) {

    }

    public void onStyle(String str) {

    }

    @Override
    public void test03(String str) {

    }

    public void onTheme(String str) {

    }

    public void onLocale(String str) {

    }

    /**
     * Returns true only after the dialog call has been made. A different type, a missing param
     * object or any exception yields false; exceptions include malformed JSON and a failure inside
     * the service call.
     */
    @Override
    public boolean doLaunchSelf(Context context, String jumpData) {
        try {
            JSONObject json = new JSONObject(jumpData);
            String type = json.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("generalDialog")) {
                JSONObject param = json.optJSONObject("param");
                if (param != null) {
                    // Absent keys fall back to 0 from optInt and an empty string from optString,
                    // so {"type":"generalDialog","param":{}} still launches, with version 0.
                    int version = param.optInt("version");
                    String config = param.optString("config");
                    String activityEntrance = param.optString("activityEntrance");
                    String activityId = param.optString("activityId");
                    SceneAdPath sceneAdPath = new SceneAdPath(activityEntrance, activityId);
                    com.obraren.sceneadsdk.base.services.u2d58.getService(ISupportService.class)
                            .LaunchGeneralDialog(context, version, config, sceneAdPath);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
