/*
 * Fills the inherited json object with app, device, client and login fields, a timestamp and a
 * fresh request id, then serializes it. Each call to toJsonString re-adds every property with
 * current values.
 */
package unnamed;

import android.content.Context;

import com.cmcm.cmgame.utils.AppVersionUtils;
import com.cmcm.cmgame.utils.DeviceIdUtils;
import com.cmcm.cmgame.utils.GameSdkInfo;

import java.util.Random;

public class RequestParamsBuilder extends JsonParams {

    @Override
    public String toJsonString() {
        Context context = GameSdkInfo.getAppContext();

        json.addProperty("app_id", GameSdkInfo.getAppId());
        json.addProperty("device_id", DeviceIdUtils.getDeviceId(context));
        json.addProperty("client_ver", Integer.toString(AppVersionUtils.getVersionCode(context)));
        json.addProperty("client_cn", "");
        json.addProperty("client_iid", GameSdkInfo.getClientIid());
        json.addProperty("token", LoginManager.getInstance().getToken2());
        json.addProperty("uid", Long.toString(GameSdkInfo.getUid()));
        json.addProperty("restore_payload", LoginManager.getInstance().getRestorePayload());
        // Current Unix time in whole seconds as decimal text, e.g. 5999 ms gives "5".
        json.addProperty("echo_token", Long.toString(System.currentTimeMillis()/ 1000));
        json.addProperty("access_key", "YOUR_ACCESS_KEY");
        json.addProperty("request_id", generateRequestId());

        return json.toString();
    }

    /**
     * 生成请求id
     */
    private String generateRequestId() {
        // Builds the id as hex millis, a dash, then hex of a random int in [0, MAX_VALUE), e.g.
        // time 255 and random 16 give "ff-10".
        long time = System.currentTimeMillis();
        int randomSeed = new Random().nextInt(Integer.MAX_VALUE);

        return Long.toHexString(time) + "-" + Integer.toHexString(randomSeed);
    }
}
