package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * The signed-in user's id, under which analytics reports the user.
 */
public class UserUniqueIdHelper {

    public static void setUserUniqueId(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }
}
