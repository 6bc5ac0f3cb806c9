/*
 * Parses a JSON launch string and, when its "type" is exactly "bqgame", reads the optional "param"
 * object into a game id and a SceneAdPath and passes both to BqGameManager.checkInitAndShow.
 * doLaunchSelf returns true only on that path and false for any other type, a missing type, or
 * input that fails to parse.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class BqGameLauncher extends AbstractLaunchHandler {
    public long launchTimestamp;

    /**
     * The context argument is not used; the show call gets SceneAdSdk's application instead.
     * Example: {"type":"bqgame","param":{"gameId":"g1"}} shows g1 with empty entrance and source
     * strings, while {"type":"other"} returns false.
     */
    @Override
    public boolean doLaunchSelf(Context context, String bqjs) {
        try {
            JSONObject jsonObject = new JSONObject(bqjs);
            String type = jsonObject.optString("type");
            if(!TextUtils.isEmpty(type) && type.equals("bqgame")){
                JSONObject param = jsonObject.optJSONObject("param");
                // gameId stays null when "param" is absent, so checkInitAndShow then receives a
                // null id and a path with nothing set.
                String gameId = null;
                SceneAdPath path = new SceneAdPath();
                if(param != null){
                    gameId = param.optString("gameId");
                    String activityEntrance = param.optString("activityEntrance");
                    String activityId = param.optString("activityId");
                    path.setActivityEntrance(activityEntrance);
                    path.setActivitySource(activityId);
                }

                BqGameManager.checkInitAndShow( SceneAdSdk.getApplication(),gameId, path);
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON lands here; the exception is only printed and the method falls
            // through to return false.
            e.printStackTrace();
        }
        return false;
    }

    public void discardNote(String var1) {

    }

    public void discardHint(String var1) {

    }

    public void discardLabel(String var1) {

    }

    public void discardTag(String var1) {

    }

    public void discardText(String var1) {

    }

    public void discardTitle(String var1) {

    }

    public void discardTrace(String var1) {

    }

    public void discardValue(String var1) {

    }

    @Override
    public void test03(String var1) {

    }

    public void discardExtra(String var1) {

    }

    public void discardDetail(String var1) {

    }
}
