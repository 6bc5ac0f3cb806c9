/*
 * Launch handler whose doLaunchSelf parses a JSON string. When "type" equals "tuia" it claims the
 * request, reads slotId, activityEntrance and activityId from "param", and passes them to
 * LaunchUtils.launchTuia. It returns true when claimed and false otherwise. The remaining String
 * methods have empty bodies.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.utils.common.LaunchUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class TuiaLaunchHandler extends AbstractLaunchHandler {
    public long reservedId;


    public void pass(String token) {
    }

    public void absorb(String token) {
    }

    public void ignore(String value) {
    }

    public void noop(String token) {
    }

    public void accept(String token) {
    }


    @Override
    public void test03(String input) {
    }


    @Override
    public boolean doLaunchSelf(Context context, String args) {

        try {
            JSONObject jo = new JSONObject(args);
            // optString returns an empty string for a missing key, so a missing type falls through
            // to false.
            String type = jo.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("tuia")) {

                JSONObject param = jo.optJSONObject("param");
                if (param != null) {
                    String slotId = param.optString("slotId");
                    String activityEntrance = param.optString("activityEntrance");
                    String activityId = param.optString("activityId");
                    // The type is claimed even when nothing launches: {"type":"tuia"} with no
                    // param or an empty slotId returns true without calling launchTuia.
                    if (!TextUtils.isEmpty(slotId)) {
                        LaunchUtils.launchTuia(context, slotId, 0, new SceneAdPath(activityEntrance, activityId));
                    }
                }
                return true;
            }

        } catch (Exception e) {
            // Malformed JSON, or an exception thrown by launchTuia, is printed and yields false.
            e.printStackTrace();
        }


        return false;
    }

    public void skip(String safeParam) {
    }

    public void discard(String input) {
    }

    public void swallow(String safeParam) {
    }

    public void drop(String value) {
    }

    public void consume(String value) {
    }
}
