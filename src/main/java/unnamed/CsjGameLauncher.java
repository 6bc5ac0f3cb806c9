/*
 * Handles a jump whose JSON data has type "csj_game" by loading a mini-game class by name and
 * calling its static openFromSchema(Activity, String, String) through reflection, with the htmlUrl
 * and adId fields of the "param" object. It returns true when it has taken the jump, even if the
 * context cannot be used, and false for other types or for any exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CsjGameLauncher extends AbstractLaunchHandler {
    
    @Override
    public boolean doLaunchSelf(Context context, String jumpData) {
        try {
            JSONObject jsonObject = new JSONObject(jumpData);
            String type = jsonObject.optString("type");
            JSONObject param = jsonObject.optJSONObject("param");

            // The TextUtils check also catches a missing "type" key, because optString returns an
            // empty string for it.
            if (!TextUtils.isEmpty(type) && type.equals("csj_game")) {


                // openFromSchema needs an Activity. Any other context is only logged and reported
                // as the "upload_csj_game_error" statistic; it is never launched.
                if (!(context instanceof Activity)) {
                    LogUtils.loge(null, "使用穿山甲小游戏的跳转入口LaunchUtils.launch()，" +
                            "的第一个参数必需使用基于Activity的Context,不能用application" +
                            "类型或Service类型的Context");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("wrong_code", "路由跳转参数异常");
                        object.put("wrong_detail",  "使用穿山甲小游戏的跳转入口LaunchUtils.launch()，" +
                                "的第一个参数必需使用基于Activity的Context,不能用application" +
                                "类型或Service类型的Context");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsManager.getIns(context).doStatistics("upload_csj_game_error", object);
                    // This returns true so the jump still counts as handled, even though nothing
                    // was opened.
                    return true;
                }


                    // If "param" is absent, optJSONObject gives null. The call here then throws,
                    // and the catch below turns that into a false return.
                    String htmlUrl = param.optString("htmlUrl");
                    String adId = param.optString("adId");

                    // When the game module is not on the classpath, this throws
                    // ClassNotFoundException, which gets its own log line in the catch.
                    Class<?> clazz = Class.forName("com.obraren.sceneadsdk.csjgame.CSJGameSDK");
                    Method method = clazz.getDeclaredMethod(
                            "openFromSchema",
                            Activity.class,
                            String.class,
                            String.class);
                    method.setAccessible(true);
                    // The receiver is null because the method is static. An exception it throws
                    // comes back wrapped and is handled by the catch.
                    method.invoke(null,
                            (Activity) context,
                            htmlUrl,
                            adId);



                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception ends in a false return; only a missing class adds an extra hint to
            // the log.
            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, "请添加 CSJ 小游戏 模块");
            }
        }
        return false;
    }

    @Override
    public void test03(String s) {}

}
