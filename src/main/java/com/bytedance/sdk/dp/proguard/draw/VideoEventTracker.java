/*
 * Builds and sends analytics events for a video detail page through JsonParamsBuilder under one
 * fixed tag, carrying the item's getDuration, getTotal and getKind values as group_id, item_id and
 * group_source. Most events also carry a category name, an enter_from and a list_entrance derived
 * from an entrance type and a list index by the three resolve methods, plus a fixed "detail"
 * position. Play and over events share state: reportPlay sends at most once until resetPlayState
 * runs, and reportOver sends only after a play was recorded. Each over report measures progress
 * since the previous one.
 */
package com.bytedance.sdk.dp.proguard.draw;

import unnamed.JsonParamsBuilder;
import unnamed.VideoInfo2;

/**
 * 视频详情页埋点上报辅助类。
 * 负责维护播放事件的状态（避免重复上报），并将各类埋点统一封装为上报方法。
 */
class VideoEventTracker {

    private final String eventTag;
    /**
     * Set by the first successful reportPlay and cleared only by resetPlayState. It suppresses
     * repeat play events and is required before reportOver will send.
     */
    private boolean playStarted;
    /**
     * Progress from the last sent over event, or -1 after construction or reset. It turns
     * cumulative progress into the amount watched since the previous over event.
     */
    private long lastProgress;

    VideoEventTracker() {
        eventTag = "hotsoon_video_detail_draw";
        playStarted = false;
        lastProgress = -1;
    }

    /**
     * After this, the next reportPlay sends again, and the first over event after it reports its
     * full progress as the duration.
     */
    void resetPlayState() {
        playStarted = false;
        lastProgress = -1;
    }

    /**
     * Returns true only when an event was sent. A null item or an already recorded play sends
     * nothing and returns false.
     */
    boolean reportPlay(VideoInfo2 item, int entranceType, int playType, int index) {
        if (item == null || playStarted) {
            return false;
        }
        playStarted = true;

        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        // Entrance type 0 always gets the _draw name; other types use plain video_play only when
        // playType is 0. For example, entranceType 1 with playType 0 gives video_play, while
        // entranceType 1 with playType 2 gives video_play_draw.
        String eventName = entranceType != 0 && playType == 0
                ? "video_play" : "video_play_draw";

        JsonParamsBuilder.create(eventTag, eventName)
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("category_name", category)
                .put("enter_from", enterFrom)
                .put("position", position)
                .put("list_entrance", listEntrance)
                .send();
        return true;
    }

    /**
     * Pause and continue are not gated by play state, so every call with a non-null item sends an
     * event and returns true.
     */
    boolean reportPause(VideoInfo2 item, int entranceType, int index) {
        if (item == null) {
            return false;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        JsonParamsBuilder.create(eventTag, "shortvideo_pause")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("category_name", category)
                .put("enter_from", enterFrom)
                .put("position", position)
                .put("list_entrance", listEntrance)
                .send();
        return true;
    }

    boolean reportContinue(VideoInfo2 item, int entranceType, int index) {
        if (item == null) {
            return false;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        JsonParamsBuilder.create(eventTag, "shortvideo_continue")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("category_name", category)
                .put("enter_from", enterFrom)
                .put("position", position)
                .put("list_entrance", listEntrance)
                .send();
        return true;
    }

    /**
     * Sends the end-of-play event with the amount watched since the last over report and the
     * furthest progress as a percent capped at 100. It needs a prior reportPlay but does not clear
     * playStarted, so later calls send again.
     */
    boolean reportOver(VideoInfo2 item, int entranceType, int playType,
            long duration, long progress, long maxProgress, int index) {
        if (item == null || !playStarted) {
            return false;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        String eventName = entranceType != 0 && playType == 0
                ? "video_over" : "video_over_draw";

        // Progress is treated as cumulative. With lastProgress 4000 and progress 10000, the
        // duration sent is 6000. On the first over event (lastProgress -1), or when progress is
        // not positive, progress itself is sent.
        long playDuration = progress > 0 && lastProgress > -1 ? (progress - lastProgress) : progress;
        // Stored even when duration is 0, so the next report still measures from this point.
        lastProgress = progress;

        // A zero duration forces both the watched amount and the percent to 0, and it also skips
        // the division below.
        if (duration == 0) {
            playDuration = 0;
        }
        float percentage = 0;
        if (duration != 0) {
            percentage = ((float) maxProgress / duration) * 100;
        }
        // Percent uses maxProgress, not progress. A maxProgress of 45000 over a duration of 60000
        // gives 75, while 66000 computes 110 and is capped to 100. Conversion truncates, so 74.9
        // becomes 74.
        int percent = Math.min(Float.valueOf(percentage).intValue(), 100);

        JsonParamsBuilder.create(eventTag, eventName)
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("category_name", category)
                .put("enter_from", enterFrom)
                .put("position", position)
                .put("duration", playDuration)
                .put("percent", (long) percent)
                .put("list_entrance", listEntrance)
                .send();
        return true;
    }

    /**
     * Sends rt_like when isLike is true and rt_unlike otherwise. The category, enter_from and list
     * values come from the first entranceType.
     */
    void reportLike(boolean isLike, VideoInfo2 item, int entranceType,
            int entranceType2, int index) {
        if (item == null) {
            return;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        JsonParamsBuilder.create(eventTag, isLike ? "rt_like" : "rt_unlike")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("category_name", category)
                .put("position", position)
                .put("enter_from", enterFrom)
                .put("list_entrance", listEntrance)
                .send();
    }

    /**
     * The comment-entry and comment-scroll events add a fixed from_page value on top of the usual
     * entrance-derived fields.
     */
    void reportCommentEnter(VideoInfo2 item, int entranceType, int index) {
        if (item == null) {
            return;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        JsonParamsBuilder.create(eventTag, "enter_comment")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("enter_from", enterFrom)
                .put("from_page", "detail_short_video_comment")
                .put("category_name", category)
                .put("position", position)
                .put("list_entrance", listEntrance)
                .send();
    }

    /**
     * The avatar and avatar-id events send identical fields and differ only in event name.
     */
    void reportAvatarClick(VideoInfo2 item, int entranceType, int index) {
        if (item == null) {
            return;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        JsonParamsBuilder.create(eventTag, "rt_click_avatar")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("enter_from", enterFrom)
                .put("category_name", category)
                .put("position", position)
                .put("list_entrance", listEntrance)
                .send();
    }

    void reportAvatarIdClick(VideoInfo2 item, int entranceType, int index) {
        if (item == null) {
            return;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        JsonParamsBuilder.create(eventTag, "rt_click_avatar_id")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("enter_from", enterFrom)
                .put("category_name", category)
                .put("position", position)
                .put("list_entrance", listEntrance)
                .send();
    }

    void reportCommentScroll(VideoInfo2 item, int entranceType, int index) {
        if (item == null) {
            return;
        }
        String category = resolveCategoryName(entranceType, index);
        String enterFrom = resolveEnterFrom(entranceType, index);
        String position = "detail";
        String listEntrance = resolveListEntrance(entranceType, index);
        JsonParamsBuilder.create(eventTag, "comment_roll_down")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .put("enter_from", enterFrom)
                .put("from_page", "detail_short_video_comment")
                .put("category_name", category)
                .put("position", position)
                .put("list_entrance", listEntrance)
                .send();
    }

    /**
     * Ringtone events send only the three item identifiers, with no entrance-derived fields, and
     * ignore play state.
     */
    void reportRingtoneShow(VideoInfo2 item) {
        if (item == null) {
            return;
        }
        JsonParamsBuilder.create(eventTag, "ringtone_video_show")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .send();
    }

    void reportRingtoneLabelClick(VideoInfo2 item) {
        if (item == null) {
            return;
        }
        JsonParamsBuilder.create(eventTag, "ringtong_label_click")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .send();
    }

    void reportRingtoneButtonClick(VideoInfo2 item) {
        if (item == null) {
            return;
        }
        JsonParamsBuilder.create(eventTag, "ringtone_button_click")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .send();
    }

    void reportRingtoneIconClick(VideoInfo2 item) {
        if (item == null) {
            return;
        }
        JsonParamsBuilder.create(eventTag, "ringtone_icon_click")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .send();
    }

    void reportRingtoneUsernameClick(VideoInfo2 item) {
        if (item == null) {
            return;
        }
        JsonParamsBuilder.create(eventTag, "ringtonge_username_click")
                .put("group_id", item.getDuration())
                .put("item_id", item.getTotal())
                .put("group_source", item.getKind())
                .send();
    }

    /**
     * Maps the entrance type to a category, falling back to the tracker's own tag for 0 and any
     * unlisted value. Only type 3 depends on the index: indexes below 2 give __all__, 2 through 15
     * give the feed card category, and 16 and up give the feed detail draw category. For example,
     * index 5 yields hotsoon_video_feed_card.
     */
    String resolveCategoryName(int entranceType, int index) {
        String category = "hotsoon_video_detail_draw";
        if (entranceType == 1) {
            category = "hotsoon_video";
        } else if (entranceType == 2) {
            category = "profile";
        } else if (entranceType == 3) {
            if (index < 2) {
                category = "__all__";
            } else {
                category = index < 16
                        ? "hotsoon_video_feed_card"
                        : "hotsoon_video_feed_detail_draw";
            }
        } else if (entranceType == 4) {
            category = "hotsoon_video_feed_card";
        } else if (entranceType == 5) {
            category = "hotsoon_draw_news";
        }
        return category;
    }

    /**
     * Defaults to click_category, which also covers types 0 and 1. Type 3 switches to
     * click_headline only for indexes below 2, matching the __all__ split in resolveCategoryName.
     */
    String resolveEnterFrom(int entranceType, int index) {
        String enterFrom = "click_category";
        if (entranceType == 2) {
            enterFrom = "click_pgc";
        } else if (entranceType == 3) {
            enterFrom = index < 2 ? "click_headline" : "click_category";
        } else if (entranceType == 4) {
            enterFrom = "click_huoshan_card";
        } else if (entranceType == 5) {
            enterFrom = "click_huoshan_news";
        }
        return enterFrom;
    }

    /**
     * Only entrance type 3 gets a list entrance: feed for indexes below 2 and more_shortvideo
     * otherwise. Every other type sends an empty string.
     */
    String resolveListEntrance(int entranceType, int index) {
        return entranceType == 3 ? (index < 2 ? "feed" : "more_shortvideo") : "";
    }
}
