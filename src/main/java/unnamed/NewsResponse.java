package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a feed: the request id and the items. getItems() and getData() are the same list.
 */
public final class NewsResponse {

    private final int code;
    private final String message;
    private final String requestId;
    private final List<VideoInfo2> items = new ArrayList<>();
    private final JSONArray rawItems;

    NewsResponse(JSONObject json) {
        code = json.optInt("code", -1);
        message = json.optString("msg");
        requestId = json.optString("req_id");
        JSONArray data = json.optJSONArray("data");
        rawItems = data == null ? new JSONArray() : data;
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item != null) {
                    items.add(VideoInfo2.parse(item));
                }
            }
        }
    }

    public boolean isSuccess() {
        return code == 200;
    }

    int getCode() {
        return code;
    }

    String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<VideoInfo2> getItems() {
        return items;
    }

    public List<VideoInfo2> getData() {
        return items;
    }

    /** The items as the server sent them. */
    public JSONArray getRawFeeds() {
        return rawItems;
    }
}
