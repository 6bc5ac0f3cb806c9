/*
 * Singleton that sends grid analytics events through JsonParamsBuilder. The two avatar-click
 * reports copy fields from a VideoInfo2 and are skipped for null input. reportClientShow sends a
 * group ID with shown and maximum durations under categoryName, which holds "hotsoon_video" and is
 * never reassigned in the shown code.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.text.TextUtils;

import unnamed.JsonParamsBuilder;
import unnamed.VideoInfo2;
import unnamed.Logger5;

class GridLogger {
    /**
     * Volatile so a thread skipping the lock in getInstance sees a fully constructed instance.
     */
    private volatile static GridLogger instance;

    private String categoryName = "hotsoon_video";

    private GridLogger() {
    }

    public static GridLogger getInstance() {
        // The unlocked check avoids taking the lock on every call; the locked recheck stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (GridLogger.class) {
                if (instance == null) {
                    instance = new GridLogger();
                }
            }
        }
        return instance;
    }

    /**
     * 上报头像点击
     */
    void reportAvatarClick(VideoInfo2 videoInfo) {
        if (videoInfo == null) {
            return;
        }
        // group_id, item_id and group_source are read from getDuration, getTotal and getKind
        // respectively; list_entrance is always sent empty.
        JsonParamsBuilder.create(categoryName, "rt_click_avatar")
                .put("group_id", videoInfo.getDuration())
                .put("item_id", videoInfo.getTotal())
                .put("group_source", videoInfo.getKind())
                .put("enter_from", "click_category")
                .put("category_name", "hotsoon_video")
                .put("position", "detail")
                .put("list_entrance", "")
                .send();
    }

    /**
     * 上报头像 ID 点击
     */
    void reportAvatarIdClick(VideoInfo2 videoInfo) {
        if (videoInfo == null) {
            return;
        }
        JsonParamsBuilder.create(categoryName, "rt_click_avatar_id")
                .put("group_id", videoInfo.getDuration())
                .put("item_id", videoInfo.getTotal())
                .put("group_source", videoInfo.getKind())
                .put("enter_from", "click_category")
                .put("category_name", "hotsoon_video")
                .put("position", "detail")
                .put("list_entrance", "")
                .send();
    }

    public void reportClientShow(long groupId, long duration, long maxDuration) {
        // A groupId of -1 or an empty category is logged and dropped rather than sent.
        if (TextUtils.isEmpty(categoryName) || groupId == -1) {
            Logger5.log("GridLog", "grid client show category or groupId exception");
            return;
        }
        JsonParamsBuilder.create(categoryName, "client_show")
                .put("category_name", categoryName)
                .put("group_id", groupId)
                .put("duration", duration)
                .put("max_duration", maxDuration)
                .send();
        // Local log only, written after the event has been handed to send.
        Logger5.log("gridClientShow groupId = " + groupId
                + ", duration = " + duration
                + ", maxDuration = " + maxDuration);
    }

}
