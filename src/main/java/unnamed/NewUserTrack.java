package unnamed;

import com.obraren.business.statistics.StatisticsManager;

import org.json.JSONException;

/**
 * Analytics of the new-user process.
 */
public class NewUserTrack {

    /** The new-user process has ended (its last ad was shown). */
    public static void endNewUserProcessTrack() {
        try {
            StatisticsManager.getDefault().put("process_state", "结束").track("new_user_process");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
