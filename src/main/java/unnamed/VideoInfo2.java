package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One item of a content feed (a video or a news article) as the feed server sends it. The getters
 * keep the names the widgets call them by: getDuration() is the group id, getTotal() the item id,
 * getKind() the group source, getDescription() the title, getScore() the video duration,
 * getExpireTime() the video size, getWidth() the category, getTarget() the author, getCount() the
 * likes, getPosition() the comments, getStats()/getItems() the covers, getContent() the source and
 * getRetryCount() the cell type (49 is a video shown in the draw player).
 */
public class VideoInfo2 {

    private long groupId;
    private long itemId;
    private int groupSource;
    private String title;
    private int videoDuration;
    private long videoSize;
    private String category;
    private Author author;
    private int diggCount;
    private int commentCount;
    private ImageInfo2 cover;
    private List<ImageInfo2> covers = new ArrayList<>();
    private String source;
    private int cellType;
    private boolean checked;
    private long publishTime;
    private JSONObject videoModel;

    /** Reads one item of a feed response. */
    public static VideoInfo2 parse(JSONObject json) {
        VideoInfo2 info = new VideoInfo2();
        info.groupId = json.optLong("group_id");
        info.itemId = json.optLong("item_id");
        info.groupSource = json.optInt("group_source");
        info.title = json.optString("title");
        info.videoDuration = json.optInt("video_duration");
        info.videoSize = json.optLong("video_size");
        info.category = json.optString("category");
        info.diggCount = json.optInt("digg_count");
        info.commentCount = json.optInt("comment_count");
        info.source = json.optString("source");
        info.cellType = json.optInt("cell_type");
        info.publishTime = json.optLong("publish_time");
        info.videoModel = json.optJSONObject("video_model");
        JSONObject cover = json.optJSONObject("cover_image");
        if (cover != null) {
            info.cover = new ImageInfo2(cover.optString("url"));
        }
        JSONArray images = json.optJSONArray("image_list");
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                JSONObject image = images.optJSONObject(i);
                if (image != null) {
                    info.covers.add(new ImageInfo2(image.optString("url")));
                }
            }
        }
        JSONObject user = json.optJSONObject("user_info");
        if (user != null) {
            info.author = new Author(user.optString("name"), user.optString("avatar_url"), user.optString("user_id"));
        }
        return info;
    }

    public long getDuration() {
        return groupId;
    }

    public long getTotal() {
        return itemId;
    }

    public int getKind() {
        return groupSource;
    }

    public String getDescription() {
        return title;
    }

    public int getScore() {
        return videoDuration;
    }

    public long getExpireTime() {
        return videoSize;
    }

    public String getWidth() {
        return category;
    }

    public Author getTarget() {
        return author;
    }

    public int getCount() {
        return diggCount;
    }

    public int getPosition() {
        return commentCount;
    }

    public ImageInfo2 getStats() {
        return cover;
    }

    public List<ImageInfo2> getItems() {
        return covers;
    }

    public String getContent() {
        return source;
    }

    public int getRetryCount() {
        return cellType;
    }

    /** In seconds. */
    public long getPublishTime() {
        return publishTime;
    }

    /** The video's model for the player (duration, video list). */
    public JSONObject getVideoModel() {
        return videoModel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The author of an item: name, avatar and user id (what the author page is opened with).
     */
    public static final class Author {
        private final String name;
        private final String avatarUrl;
        private final String userId;

        Author(String name, String avatarUrl, String userId) {
            this.name = name;
            this.avatarUrl = avatarUrl;
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getPackageName() {
            return userId;
        }
    }
}
