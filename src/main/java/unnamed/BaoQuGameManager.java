/*
 * Process-wide singleton that makes the server calls for a game red-packet feature and keeps a
 * little local state. Six public request methods each POST to a path joined onto
 * u1e0c.getBaseHost(), using the builder from ud13. Each reply is parsed with fastjson into a
 * BaoQuGameResponse, cached in localResponse and handed to the caller's u10e4 listener through
 * u923.success. Network failures and replies that parse to null go to u923.error instead. It also
 * holds an in-memory progress value and keeps the last played game id, the last open time and a
 * guide flag in a private SharedPreferences file.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.u10e4;
import com.obraren.sceneadsdk.base.net.u1e0c;
import com.obraren.sceneadsdk.base.net.u923;
import com.obraren.sceneadsdk.base.net.ud13;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoQuGameManager {

    /**
     * Volatile so that the unlocked first check in getInstance never sees a half-built object.
     */
    private static volatile BaoQuGameManager instance = null;

    /**
     * Written and read without a lock, so volatile makes a value set on one thread visible on
     * others; nothing in this class reads it except getProgress.
     */
    private volatile float progress;

    public long lastSyncTime;

    /**
     * Read once when the singleton is first built; every request builder and every preference read
     * or write below uses this same context.
     */
    private Context context = SceneAdSdk.getApplication();

    private BaoQuGameManager() {
    }

    public static BaoQuGameManager getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (BaoQuGameManager.class) {
                if (instance == null) {
                    instance = new BaoQuGameManager();
                }
            }
        }
        return instance;
    }

    public float getProgress() {
        return progress;
    }

    public void recordProgress(float progress) {
        this.progress = progress;
    }

    public void test03(String function) {}
    /**
     * 本地缓存数据
     */
    private volatile BaoQuGameResponse localResponse;


    /**
     * Returns the reply from whichever of the six endpoints last parsed successfully, not only the
     * index call, and null until the first success.
     */
    public BaoQuGameResponse getLocalResponse() {
        return localResponse;
    }


    /**
     * Sends a POST with no body and returns at once; the listener is called later from
     * handleIndexResponse or handleIndexError.
     */
    public void requestIndexInfo(u10e4<BaoQuGameResponse> listener) {
        String path = "scenead_activity_service/api/ad/baoqu/game/index";
        String url = u1e0c.getBaseHost() + path;


        ud13.requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleIndexResponse(listener, response))
                .Fail(error -> handleIndexError(listener, error))
                .build()
                .request();
    }

        /**
         * Turns the org.json reply back into text so fastjson can map it onto BaoQuGameResponse; a
         * null result, such as from empty text, is reported as an error with an empty message.
         */
        private void handleIndexResponse(u10e4<BaoQuGameResponse> listener, JSONObject response){
            BaoQuGameResponse entity = JSON.parseObject(response.toString(), BaoQuGameResponse.class);

            if (entity == null) {
                u923.error(listener, "");
                return;
            }
            // The cache is updated before the listener runs, so a listener that calls
            // getLocalResponse sees this reply; on failure the earlier cached value stays.
            localResponse = entity;
            u923.success(listener, entity);
        }

        /**
         * Static because it touches no instance state; the message passed on can be null when the
         * VolleyError carries none.
         */
        private static void handleIndexError(u10e4<BaoQuGameResponse> listener, VolleyError error){
            u923.error(listener, error.getMessage());
        }

    /**
     * Always sends a new request. When a cached reply exists and the listener is non-null, the
     * listener first gets the cached entity at once, then a second call when the network reply
     * comes back, which may be a success or an error.
     */
    public void requestIndexDataIfNone(u10e4<BaoQuGameResponse> listener) {
        //+本地缓存 + 请求
        if (localResponse != null && listener != null) {
            u923.success(listener, localResponse);
        }

        requestIndexInfo(listener);
    }

    public void ignoreKey(String key) {}

    /**
     * Same request pattern on another path; a good reply also replaces the shared cache, so
     * afterwards getLocalResponse returns this reply rather than the index data.
     */
    public void requestAddRewardCount(u10e4<BaoQuGameResponse> listener) {
        String path = "scenead_activity_service/api/ad/baoqu/game/redpacket/add";
        String url = u1e0c.getBaseHost() + path;

        ud13.requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleAddRewardResponse(listener, response))
                .Fail(error -> handleAddRewardError(listener, error))
                .build()
                .request();
    }

        /**
         * Same parse, cache and notify steps as handleIndexResponse, so a null parse leaves the
         * cache unchanged.
         */
        private void handleAddRewardResponse(u10e4<BaoQuGameResponse> listener, JSONObject response){
            BaoQuGameResponse entity = JSON.parseObject(response.toString(), BaoQuGameResponse.class);

            if (entity == null) {
                u923.error(listener, "");
                return;
            }
            localResponse = entity;
            u923.success(listener, entity);
        }

        private static void handleAddRewardError(u10e4<BaoQuGameResponse> listener, VolleyError error){
            u923.error(listener, error.getMessage());
        }

    /**
     * Posts with no body; a parsed reply replaces the shared cache like the other calls.
     */
    public void openRedPacket(u10e4<BaoQuGameResponse> listener) {
        String path = "scenead_activity_service/api/ad/baoqu/game/redpacket/open";
        String url = u1e0c.getBaseHost() + path;

        ud13.requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleOpenResponse(listener, response))
                .Fail(error -> handleOpenError(listener, error))
                .build()
                .request();
    }

        private void handleOpenResponse(u10e4<BaoQuGameResponse> listener, JSONObject response){
            BaoQuGameResponse entity = JSON.parseObject(response.toString(), BaoQuGameResponse.class);

            if (entity == null) {
                u923.error(listener, "");
                return;
            }
            localResponse = entity;
            u923.success(listener, entity);
        }

        private static void handleOpenError(u10e4<BaoQuGameResponse> listener, VolleyError error){
            u923.error(listener, error.getMessage());
        }

    /**
     * The only call here that sends a body: both ids go as JSON fields. The org.json put removes a
     * key whose value is null, so a null id is left out of the body rather than sent as null.
     */
    public void doubleRedPacket(String redPacketBusinessId, String redPacketId, u10e4<BaoQuGameResponse> listener) {
        String path = "scenead_activity_service/api/ad/baoqu/game/redpacket/double";
        String url = u1e0c.getBaseHost() + path;
        JSONObject json = new JSONObject();
        try {
            json.put("redPacketBusinessId", redPacketBusinessId);
            json.put("redPacketId", redPacketId);
        } catch (JSONException e) {
        }
        ud13.requestBuilder(context)
                .Json(json)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleDoubleResponse(listener, response))
                .Fail(error -> handleDoubleError(listener, error))
                .build()
                .request();
    }

            /**
             * Same parse, cache and notify steps as the other success handlers.
             */
            private void handleDoubleResponse(u10e4<BaoQuGameResponse> listener, JSONObject response){
                BaoQuGameResponse entity = JSON.parseObject(response.toString(), BaoQuGameResponse.class);

                if (entity == null) {
                    u923.error(listener, "");
                    return;
                }
                localResponse = entity;
                u923.success(listener, entity);
            }

            private static void handleDoubleError(u10e4<BaoQuGameResponse> listener, VolleyError error){
                u923.error(listener, error.getMessage());
            }

    /**
     * Posts with no body; on success the reply overwrites the shared cache.
     */
    public void requestOpenAllRedPacket(u10e4<BaoQuGameResponse> listener) {
        String path = "scenead_activity_service/api/ad/baoqu/game/redpacket/openAll";
        String url = u1e0c.getBaseHost() + path;

        ud13.requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleOpenAllResponse(listener, response))
                .Fail(error -> handleOpenAllError(listener, error))
                .build()
                .request();
    }

        private void handleOpenAllResponse(u10e4<BaoQuGameResponse> listener, JSONObject response){
            BaoQuGameResponse entity = JSON.parseObject(response.toString(), BaoQuGameResponse.class);

            if (entity == null) {
                u923.error(listener, "");
                return;
            }
            localResponse = entity;
            u923.success(listener, entity);
        }

        private static void handleOpenAllError(u10e4<BaoQuGameResponse> listener, VolleyError error){
            u923.error(listener, error.getMessage());
        }



    /**
     * Posts with no body; its handlers follow the same cache and notify rules as the other calls.
     */
    public void requestOpenExtra(u10e4<BaoQuGameResponse> listener) {
        String path = "scenead_activity_service/api/ad/baoqu/game/redpacket/openExtra";
        String url = u1e0c.getBaseHost() + path;

        ud13.requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleOpenExtraResponse(listener, response))
                .Fail(error -> handleOpenExtraError(listener, error))
                .build()
                .request();
    }

            private void handleOpenExtraResponse(u10e4<BaoQuGameResponse> listener, JSONObject response){
                BaoQuGameResponse entity = JSON.parseObject(response.toString(), BaoQuGameResponse.class);

                if (entity == null) {
                    u923.error(listener, "");
                    return;
                }
                localResponse = entity;
                u923.success(listener, entity);
            }

            private static void handleOpenExtraError(u10e4<BaoQuGameResponse> listener, VolleyError error){
                u923.error(listener, error.getMessage());
            }



    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * getLastPlayGameId called right after already returns the new id.
     */
    public void saveLastPlayGameId(String gameId) {
        context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).edit().putString("last_bq_play_id", gameId).apply();
    }

    /**
     * Returns null if no id was ever saved.
     */
    public String getLastPlayGameId() {
        return context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).getString("last_bq_play_id", null);
    }

    /**
     * Stores wall-clock milliseconds at the moment of the call.
     */
    public void saveLastOpenGameTime() {
        context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).edit().putLong("last_open_bggame_time", System.currentTimeMillis()).apply();
    }

    /**
     * Returns 0 if never saved, so a caller computing now minus this value gets the whole current
     * epoch time, which is far larger than any real gap.
     */
    public long getLastOpenGameTime() {
        return context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).getLong("last_open_bggame_time", 0L);
    }

    /**
     * Once written, the flag stays true; nothing in this class sets it back to false.
     */
    public void recordHadShowExtraGuide() {
        context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).edit().putBoolean("had_show_bq_extra_reward_guide", true).apply();
    }

    public boolean hadShowGuideExtraGuide() {
        return context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).getBoolean("had_show_bq_extra_reward_guide", false);
    }

    public void ignoreType(String type){
    }


    public void ignoreText(String type){
    }


    public void ignoreIndex(String type){
    }

    public void ignoreState(String type){
    }


    public void ignoreTag(String type){
    }

    public void ignoreLabel(String type){
    }


    public void ignoreName(String type){
    }

    public void ignoreSource(String type){
    }

    public void ignoreValue(String type){
    }
}
