/*
 * Fetches game SDK data from the network and caches it. Game info and classify tabs come from a
 * configurable base URL; ad config and quit recommend lists come from fixed per-game or default
 * JSON files. Each public method passes a uc25.u2d58 to uc25.do__3. Its run() makes the request,
 * stores the parsed result in GameDataStore marked as remote and writes JSON to a file under the
 * directory from u1e0c.do__3. The first two also send a local broadcast. Exceptions inside run()
 * are caught and logged, so callers never see an error.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.utils.u1691;
import com.cmcm.cmgame.utils.u1e0c;
import com.cmcm.cmgame.utils.u311a;
import com.cmcm.cmgame.utils.u622;
import com.cmcm.cmgame.utils.uc25;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameConfigFetcher {

    /**
     * Both URLs are built once when the class loads, so a later change to the value of
     * u622.byte__2() is not picked up.
     */
    private static final String GAME_INFO_URL = u622.byte__2()
        + "/xyx_sdk/config/get_game_info";
    private static final String CLASSIFY_TABS_URL = u622.byte__2()
        + "/xyx_sdk/config/get_classify_tabs";

    public static void fetchGameInfo() {
        // The scheme check stops requests to a malformed address. For example, if u622.byte__2()
        // returns null, concatenation gives "null/xyx_sdk/config/get_game_info", which fails the
        // check, so the method only logs and returns.
        if (TextUtils.isEmpty(GAME_INFO_URL) || (!GAME_INFO_URL.startsWith("http:") && !GAME_INFO_URL.startsWith("https:"))) {
            Log.i("gamesdk_GameData", "getGameData error and url: " + GAME_INFO_URL);
            return;
        }

        uc25.do__3(new uc25.u2d58() {
            @Override
            public void run() {
                try {
                    // The request parameters are the app id, a fixed version 0 and the uid as a
                    // decimal string; the map is sized for these three entries.
                    Map<String, Object> params = new HashMap<>(3);
                    params.put("app_id", u622.try__2());
                    params.put("ver", 0);
                    params.put("uid", Long.toString(u622.new__2()));
                    // u311a.do__6 maps the reply onto GameSdkInfoResponse; a null result is logged
                    // further down as a request error.
                    GameSdkInfoResponse response = u311a
                        .do__6(GAME_INFO_URL, params, GameSdkInfoResponse.class);
                    if (response != null) {
                        if (response.isSuccess()) {
                            // 请求成功
                            CmGameSdkInfo info = GameDataStore.getGameSdkInfo();
                            CmGameSdkInfo netInfo = response.getSdkInfo();
                            //将json对象转为字符串比较内容
                            if (!TextUtils.equals(new Gson().toJson(info), new Gson().toJson(netInfo))) {
                                Log.i("gamesdk_GameData", "getGameData success and net data is not equal to local data");
                                // netInfo is flagged as remote before it is stored and serialized,
                                // so the stored object and the saved file both carry the flag.
                                netInfo.setFromRemote(true);
                                GameDataStore.setGameSdkInfo(netInfo);
                                //本地保存网络下载的信息

                                File externalDir = u1e0c.do__3(u622.do__4());
                                // The file is written only when u1e0c.do__3 yields a directory;
                                // without one the new data still goes into GameDataStore.
                                if (externalDir != null) {
                                    u1e0c.do__4(u1691.do__3(externalDir.getPath()) + "cmgamenetinfo.json",
                                        new Gson().toJson(netInfo));
                                }

                                // Receivers of this local broadcast learn that GameDataStore holds
                                // changed game info; unchanged data sends nothing.
                                LocalBroadcastManager.getInstance(u622.do__4())
                                    .sendBroadcast(new Intent("action_game_info_update"));
                            }else {
                                Log.i("gamesdk_GameData", "getGameData success and net data is equal to local data");
                            }
                        } else {
                            // 请求失败
                            Log.e("gamesdk_GameData", "Request " + GAME_INFO_URL + " error" + " and ret:" + response.getRespCommon().getRet());
                        }
                    } else {
                        Log.e("gamesdk_GameData", "Request " + GAME_INFO_URL + " error");
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetGameData error", e);
                }
            }

            @Override
            public String do__3() {
                return "getGameData";
            }
        });
    }

    /**
     * Same flow as fetchGameInfo, applied to the classify tabs: its own URL, a
     * GameClassifyResponse whose data is compared, its own cache file and its own broadcast
     * action.
     */
    public static void fetchClassifyTabs() {
        if (TextUtils.isEmpty(CLASSIFY_TABS_URL) || (!CLASSIFY_TABS_URL.startsWith("http:") && !CLASSIFY_TABS_URL.startsWith("https:"))) {
            Log.i("gamesdk_GameData", "getGameClassifyData error and url: " + CLASSIFY_TABS_URL);
            return;
        }

        uc25.do__3(new uc25.u2d58() {
            @Override
            public void run() {
                try {
                    Map<String, Object> params = new HashMap<>(3);
                    params.put("app_id", u622.try__2());
                    params.put("ver", 0);
                    params.put("uid", Long.toString(u622.new__2()));
                    GameClassifyResponse response = u311a
                        .do__6(CLASSIFY_TABS_URL, params, GameClassifyResponse.class);
                    if (response != null) {
                        if (response.isSuccess()) {
                            // 请求成功
                            CmGameClassifyTabsInfo info = GameDataStore.getClassifyTabsInfo();
                            CmGameClassifyTabsInfo netInfo = response.getData();
                            //将json对象转为字符串比较内容
                            if (!TextUtils.equals(new Gson().toJson(info), new Gson().toJson(netInfo))) {
                                Log.i("gamesdk_GameData", "getGameClassifyData success and net data is not equal to local data");
                                netInfo.setFromRemote(true);
                                GameDataStore.setClassifyTabsInfo(netInfo);

                                File externalDir = u1e0c.do__3(u622.do__4());
                                if (externalDir != null) {
                                    u1e0c.do__4(u1691.do__3(externalDir.getPath())
                                            + "cmgamenet_classify_info.json",
                                        new Gson().toJson(netInfo));
                                }

                                LocalBroadcastManager.getInstance(u622.do__4())
                                    .sendBroadcast(new Intent("action_game_classify_tabs_info_update"));
                            } else {
                                Log.i("gamesdk_GameData", "getGameClassifyData success and net data is equal to local data");
                            }
                        } else {
                            // 请求失败
                            Log.e("gamesdk_GameData", "Request " + CLASSIFY_TABS_URL + " error" + " and ret:" + response.getRespCommon().getRet());
                        }
                    } else {
                        Log.e("gamesdk_GameData", "Request " + CLASSIFY_TABS_URL + " error");
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetGameClassifyData error", e);
                }
            }

            @Override
            public String do__3() {
                return "getGameClassifyData";
            }
        });
    }

    /**
     * Downloads the ad config JSON for gameId, or the default file when isLoadDefault is true.
     * Unlike the first two fetches there is no URL check, no comparison and no broadcast: any
     * non-empty reply replaces the stored config.
     */
    public static void fetchAdConfig(final String gameId, final boolean isLoadDefault) {
        // For example, gameId "abc" gives a path ending in
        // "/gamesdk/abc/cmgamesdk_ad_config.json". gameId itself is not checked, so null puts
        // "null" into the path.
        final String gameAdConfigUrl = isLoadDefault ? "https://superman.cmcm.com/gamesdk/default/cmgamesdk_ad_config.json" : "https://superman.cmcm.com/gamesdk/" + gameId + "/cmgamesdk_ad_config.json";
        uc25.do__3(new uc25.u2d58() {
            @Override
            public void run() {
                try {
                    // The reply body comes back as a string; only the URL is passed, with both
                    // other arguments null.
                    String response = u311a.do__3(gameAdConfigUrl, null, null);
                    Log.i("gamesdk_GameData", "getGameAdConfigData got response:" + response.length());
                    if (!TextUtils.isEmpty(response)) {
                        // 请求成功
                        Gson gson = new Gson();
                        // A body that Gson cannot parse as CmGameAdConfig throws into the catch
                        // below, and the stored config is left unchanged.
                        CmGameAdConfig cmGameAdConfig = gson.fromJson(response, CmGameAdConfig.class);
                        cmGameAdConfig.setFromRemote(true);
                        GameDataStore.setAdConfig(cmGameAdConfig);

                        File externalDir = u1e0c.do__3(u622.do__4());
                        if (externalDir != null) {
                            // The raw response text is saved as received, not a re-serialized
                            // object as in the first two fetches.
                            u1e0c.do__4(u1691.do__3(externalDir.getPath())
                                        + "cmgamenet_ad_config.json", response);
                        }
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetGameAdConfigData error", e);
                }
            }

            @Override
            public String do__3() {
                return "getGameAdConfigData";
            }
        });
    }

    /**
     * Same flow as fetchAdConfig, but the body is a JSON array of recommend items, which is
     * wrapped in a new CmQuitRecommendInfo before storing.
     */
    public static void fetchQuitRecommendInfo(final String gameId, final boolean isLoadDefault) {
        final String quitRecommendUrl = isLoadDefault ? "https://superman.cmcm.com/gamesdk/default/cmgamesdk_quit_recommend_info.json" : "https://superman.cmcm.com/gamesdk/" + gameId + "/cmgamesdk_quit_recommend_info.json";
        uc25.do__3(new uc25.u2d58() {
            @Override
            public void run() {
                try {
                    String response = u311a.do__3(quitRecommendUrl, null, null);
                    Log.i("gamesdk_GameData", "getQuitRecommendInfoData got response:" + response.length());
                    if (!TextUtils.isEmpty(response)) {
                        // 请求成功
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, which Gson needs to build
                        // QuitRecommendItemBean objects rather than plain maps.
                        List<CmQuitRecommendInfo.QuitRecommendItemBean> quitRecommendItemBeans = gson.fromJson(response, new TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>>() {}.getType());
                        CmQuitRecommendInfo cmQuitRecommendInfo = new CmQuitRecommendInfo();
                        cmQuitRecommendInfo.setFromRemote(true);
                        cmQuitRecommendInfo.setQuitGameList(quitRecommendItemBeans);
                        GameDataStore.setQuitRecommendInfo(cmQuitRecommendInfo);

                        File externalDir = u1e0c.do__3(u622.do__4());
                        if (externalDir != null) {
                            u1e0c.do__4(u1691.do__3(externalDir.getPath())
                                            + "cmgamenet_quit_recommend_info.json", response);
                        }
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetQuitRecommendInfoData error", e);
                }
            }

            @Override
            public String do__3() {
                return "getQuitRecommendInfoData";
            }
        });
    }
}
