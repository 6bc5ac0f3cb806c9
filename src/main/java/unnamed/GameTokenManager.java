/*
 * Keeps an H5 game token for the cmcp channel in local storage and refreshes it from a token
 * endpoint. A read first checks that a login token exists. It then returns the stored game token
 * and starts a refresh when that token is empty or the in-memory save time is over an hour old.
 * The refresh posts the app id, login token and channel list, then saves the returned token and
 * its expire time and records the save time. Failed or empty responses are reported and retried
 * through a shared counter, at most three extra times per failure run.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.GameTokenBean;
import com.cmcm.cmgame.bean.ResponseBean;
import com.cmcm.cmgame.bean.TokenGetBean;
import com.cmcm.cmgame.report.u99c;
import com.cmcm.cmgame.utils.u2ab;
import com.cmcm.cmgame.utils.u311a;
import com.cmcm.cmgame.utils.u923;
import com.cmcm.cmgame.utils.uc25;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 游戏账号token管理类
 */
public class GameTokenManager {

    /**
     * Wall-clock millis of the last successful save. It is kept only in memory, so it is 0 after
     * each process start and the first read with a login token always triggers a refresh.
     */
    private static long lastSaveTime;
    /**
     * Number of retries in the current failure run; set back to 0 on success or once the third
     * retry fails.
     */
    private static int retryCount;

    /**
     * While no login token exists, this asks the login manager to log in and returns null.
     */
    public static String getGameToken() {
        if (TextUtils.isEmpty(LoginManager.getInstance().getToken2())) {
            // H5游戏账号体系未初始化完成
            LoginManager.getInstance().ensureLogin();
            return null;
        }

        String gameToken = u2ab.do__4("cmcp", null);
        long expireTime = u2ab.if__6("cmcp-expire-time", 0);
        long curTimeSecs = System.currentTimeMillis() / 1000;
        Log.d("gamesdk_token", "getGameToken isLogin: " + LoginManager.getInstance().isLoggedIn() +
                " gameToken: " + mask(gameToken) + " expireTime: " + expireTime + " curTimeSecs: " + curTimeSecs);
        // The token read above is returned even when a refresh starts, so this call may hand back
        // an empty or stale value; the stored expire time is only logged here, not checked.
        if (TextUtils.isEmpty(gameToken) || isTokenExpired()) {
            requestGameToken();
        }
        return gameToken;
    }

    /**
     * Expiry is judged from lastSaveTime, not the stored expire time: after a save at 10:00:00, a
     * check at 11:00:00 is still valid and one at 11:00:01 counts as expired.
     */
    private static boolean isTokenExpired() {
        long curTime = System.currentTimeMillis();
        if (lastSaveTime == 0) {
            return true;
        }

        long duration = curTime - lastSaveTime;
        return duration > TimeUnit.HOURS.toMillis(1);
    }

    /**
     * 获取H5游戏token
     */
    public static void requestGameToken() {
        String savedGameToken = u2ab.do__4("cmcp", "");
        long expireTime = u2ab.if__6("cmcp-expire-time", -1L);
        long curTimeSecs = System.currentTimeMillis() / 1000;
        String token = LoginManager.getInstance().getToken2();

        // 过期时间是否比当前时间晚30天以上
        boolean isTempGameToken = expireTime - (30 * 24 * 3600L) > curTimeSecs;
        // Without a login token no request is sent; isTempGameToken and the saved token appear
        // only in this log and in the success log.
        if (TextUtils.isEmpty(token)) {
            Log.d("gamesdk_token", "requestH5GameToken token is null and " +
                    "isTempGameToken: " + isTempGameToken + " savedGameToken: " + mask(savedGameToken));
            return;
        }

        // The work is handed to uc25.do__3 under the name initGameAccountInfo; each retry calls
        // requestGameToken again and so reads the login token afresh.
        uc25.do__3(new uc25.u2d58() {
            @Override
            public String do__3() {
                return "initGameAccountInfo";
            }

            @Override
            public void run() {
                TokenGetBean tokenGetBean = new TokenGetBean();
                tokenGetBean.setApp_id(com.cmcm.cmgame.u2d58.getCmGameAppInfo().getAppId());
                tokenGetBean.setToken(token);
                List<String> channelList = new ArrayList<>();
                channelList.add("cmcp");
                tokenGetBean.setChannel_id(channelList);
                // The request body is the serialized TokenGetBean, and the response body is parsed
                // back into a ResponseBean below.
                String requestParams = u923.do__4(tokenGetBean);

                String getTokenUrl = TokenUrlProvider.getTokenUrl();
                try {
                    Log.d("gamesdk_token", "getTokenUrl: " + getTokenUrl +
                            " request params: " + mask(requestParams));
                    String response = u311a.do__3(getTokenUrl, null, requestParams);

                    ResponseBean responseBean = u923.do__3(new TypeToken<ResponseBean>() {
                    }, response);
                    if (responseBean != null && responseBean.isSuccess()) {
                        GameTokenBean gameTokenBean = null;

                        Map<String, GameTokenBean> dataResultMap = responseBean.getData();
                        if (dataResultMap != null) {
                            // Only the cmcp entry of the data map is used; a missing map or entry
                            // is treated as an empty result and retried.
                            gameTokenBean = dataResultMap.get("cmcp");
                        }
                        if (gameTokenBean != null) {
                            String game_token = gameTokenBean.getGame_token();
                            long expire_time = gameTokenBean.getExpire_time();
                            Log.d("gamesdk_token", "saveGameTokenToLocal isTempGameToken: " + isTempGameToken +
                                    " game_token: " + mask(game_token) + " expire_time: " + expire_time
                                    + " response: " + mask(response));
                            saveGameTokenToLocal(gameTokenBean);
                            // Success updates the in-memory save time, which restarts the one-hour
                            // window, and ends any retry run.
                            lastSaveTime = System.currentTimeMillis();
                            retryCount = 0;
                        } else {
                            Log.d("gamesdk_token", "initGameAccountInfo fail response: " + response);
                            new u99c()
                                    .do__5(3, 2,
                                            "请求到的数据为空");
                            scheduleRetry();
                        }
                    } else {
                        Log.d("gamesdk_token", "initGameAccountInfo fail2 response: " + response);
                        scheduleRetry();
                        new u99c()
                                .do__5(3, 1,
                                        "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("gamesdk_token", "initGameAccountInfo fail3 e: " + e.getMessage());
                    scheduleRetry();
                    new u99c()
                            .do__5(3, 3,
                                    "请求异常");
                }
            }
        });
    }

    /**
     * Trace: three failures in a row raise the count to 1, 2 and 3, each starting a new request; a
     * fourth failure finds 3, resets it to 0 and stops, giving four attempts in all.
     */
    private static void scheduleRetry() {
        if (retryCount < 3) {
            retryCount++;
            requestGameToken();
        } else {
            retryCount = 0;
        }
    }

    /**
     * Writes the token and the expire time under the same keys that getGameToken and
     * requestGameToken read back; null input writes nothing.
     */
    private static void saveGameTokenToLocal(GameTokenBean gameTokenBean) {
        if (gameTokenBean == null) {
            return;
        }
        u2ab.if__4("cmcp", gameTokenBean.getGame_token());
        u2ab.do__6("cmcp-expire-time", gameTokenBean.getExpire_time());
    }

    /**
     * 日志中隐藏token等敏感内容
     */
    private static String mask(String value) {
        // Null or empty values are returned as they are, so logs still show that a value was
        // missing; anything else becomes ***.
        return TextUtils.isEmpty(value) ? value : "***";
    }
}
