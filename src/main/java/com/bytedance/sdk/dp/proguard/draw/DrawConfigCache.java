/*
 * Keeps one preloaded first video, in memory and in the preload preferences, so a feed can start
 * with it. The single instance restores a still-valid entry from the preferences when created,
 * refresh() fetches a new one from the preload feed when none is valid, and takeCached() hands the
 * entry out once and then clears both copies. An entry counts as valid only while expiresAt is
 * positive and still in the future.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.vod.VideoPreloader;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DpSdkPrefs;
import unnamed.JsonUtils;
import unnamed.NewsResponse;
import unnamed.ResultCallback5;
import unnamed.SharedPrefs;
import unnamed.VideoInfo2;

/**
 * 第一个视频数据的缓存。
 */

public class DrawConfigCache {

    private static volatile DrawConfigCache instance;

    /**
     * Blocks a second request while one is in flight; both onResult and onSuccess reset it.
     */
    private boolean refreshing = false;

    private SharedPrefs prefs;

    @Nullable
    private VideoInfo2 cachedData;

    /**
     * 缓存文件过期时间
     */
    private long expiresAt = 0;

    private DrawConfigCache() {
        prefs = DpSdkPrefs.getPreloadPrefs();

        try {
            long time = prefs.getLong2("time");
            // A stored "time" of 0, or one already passed, means no valid entry and the
            // preferences are cleared; any decoding or parsing failure below clears them as well.
            if (time > 0 && System.currentTimeMillis() < time) {
                String content = prefs.getString3("data");
                if (!TextUtils.isEmpty(content)) {
                    content = new String(Base64.decode(content, Base64.DEFAULT));
                    JSONObject object = JsonUtils.parse(content);
                    if (object != null) {
                        cachedData = VideoInfo2.parse(object);
                        expiresAt = time;
                        VideoPreloader.preload(cachedData, 1024 * 800);
                    }
                }
            } else {
                prefs.clear3();
                expiresAt = 0;
            }
        } catch (Throwable e) {
            prefs.clear3();
            expiresAt = 0;
        }
    }

    public static DrawConfigCache getInstance() {
        // Double-checked locking on the volatile field creates the instance only once, even when
        // called from several threads.
        if (instance == null) {
            synchronized (DrawConfigCache.class) {
                if (instance == null) {
                    instance = new DrawConfigCache();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        final long curTime = System.currentTimeMillis();
        // Nothing is fetched while a valid entry exists.
        if (cachedData != null && expiresAt > 0 && curTime < expiresAt) {
            return;
        }

        if (refreshing) {
            return;
        }
        refreshing = true;

        ApiClient.getInstance().loadPreloadFeed(new ResultCallback5<NewsResponse>() {
            @Override
            public void onResult(int code, String message, @Nullable NewsResponse response) {
                refreshing = false;
            }

            @Override
            public void onSuccess(NewsResponse response) {
                refreshing = false;
                if (response != null && response.isSuccess() && response.getItems() != null
                        && !response.getItems().isEmpty()) {
                    try {
                        // The raw JSON of the first feed item is what gets persisted, while the
                        // parsed first item is kept in memory; the constructor later parses that
                        // same JSON back.
                        JSONArray responseArray = response.getRawFeeds();
                        JSONObject videoObj = responseArray.optJSONObject(0);
                        if (videoObj != null) {
                            cachedData = response.getItems().get(0);
                            if (cachedData != null) {
                                // The entry expires 30 minutes from now (30 * 60 * 1000 =
                                // 1,800,000 ms), and that time is stored under "time" for the
                                // constructor's check.
                                expiresAt = System.currentTimeMillis() + 30 * 60 * 1000;
                                prefs.putString3("data", Base64.encodeToString(videoObj
                                        .toString().getBytes(), Base64.DEFAULT));
                                prefs.putLong3("time", expiresAt);

                                VideoPreloader.preload(cachedData, 1024 * 800);
                            }
                        }
                    } catch (Throwable e) {
                    }
                    return;
                }
            }
        });
    }

    @Nullable
    public VideoInfo2 takeCached() {
        final long curTime = System.currentTimeMillis();
        if (cachedData != null && expiresAt > 0 && curTime < expiresAt) {
            VideoInfo2 data = this.cachedData;
            // One-shot: the entry is cleared from memory and from the preferences, so later calls
            // return null until refresh() stores another.
            this.cachedData = null;

            expiresAt = 0;
            prefs.clear3();

            return data;
        }
        return null;
    }
}
