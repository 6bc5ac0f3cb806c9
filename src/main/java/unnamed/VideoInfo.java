/*
 * Holds details for one video, most of them set through setters, with width, height and byte size
 * read lazily from an attached JSON object. Each of those three getters calls parseVideoList while
 * a JSON object is set and its own value is still zero or below. One parse fills all three values
 * at once from video_list.video_1.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 视频播放信息
 */
public class VideoInfo {
    private boolean cached;
    private String title;
    private String coverUrl;
    private float duration;
    private int sourceType;
    private String sourceId;
    private String videoUrl;
    private String token;
    private JSONObject json;

    private int width;
    private int height;
    private long size;

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public VideoInfo() {
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A value already above zero is returned as is, even if setJson later attached a different
     * object.
     */
    public int getWidth() {
        if (json != null && width <= 0) {
            parseVideoList();
        }
        return width;
    }

    public int getHeight() {
        if (json != null && height <= 0) {
            parseVideoList();
        }
        return height;
    }

    public long getSize() {
        if (json != null && size <= 0) {
            parseVideoList();
        }
        return size;
    }

    /**
     * For example, {"video_list":{"video_1":{"size":2048,"vwidth":720,"vheight":1280}}} sets size
     * 2048, width 720 and height 1280. Without video_1 nothing changes, so the getters keep
     * returning 0 and retry the parse on every call.
     */
    private void parseVideoList() {
        if (json == null) {
            return;
        }
        JSONObject jsonVideoList;
        // Any throwable is swallowed, leaving the fields as they were at the point of failure, so
        // size may already be set while width and height are not.
        try {
            jsonVideoList = JsonUtils.optJSONObject(json, "video_list");
            if (jsonVideoList != null) {
                JSONObject video1 = JsonUtils.optJSONObject(jsonVideoList, "video_1");
                if (video1 != null) {
                    size = JsonUtils.optLong(video1, "size", 0L);
                    width = JsonUtils.optInt(video1, "vwidth", 0);
                    height = JsonUtils.optInt(video1, "vheight", 0);
                }
            }
        } catch (Throwable ignore) {
        }
    }
}
