/**
 * Stand-in for the video SDK's video model (com.ss.ttvideoengine.model.VideoModel): the video's
 * model JSON as the feed sends it ("video_duration" in seconds, "video_list"."video_1" with
 * vwidth/vheight).
 */
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoModel {

    private final JSONObject json;

    public VideoModel(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /** In milliseconds. */
    public long getDuration() {
        return (long) (json.optDouble("video_duration", 0) * 1000);
    }

    public int getVideoWidth() {
        return video1().optInt("vwidth");
    }

    public int getVideoHeight() {
        return video1().optInt("vheight");
    }

    private JSONObject video1() {
        JSONObject list = json.optJSONObject("video_list");
        JSONObject video1 = list == null ? null : list.optJSONObject("video_1");
        return video1 == null ? new JSONObject() : video1;
    }
}
