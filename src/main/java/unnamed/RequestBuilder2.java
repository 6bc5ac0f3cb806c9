package unnamed;

import android.net.Uri;

/**
 * The query of one feed request: category, request type (open, refresh, loadmore) and feed type.
 */
public final class RequestBuilder2 {

    private String category = "hotsoon_video";
    private String requestType = "open";
    private String feedType;

    private RequestBuilder2() {
    }

    public static RequestBuilder2 getInstance() {
        return new RequestBuilder2();
    }

    public RequestBuilder2 forType(String requestType) {
        return setRequestType(requestType);
    }

    public RequestBuilder2 setRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }

    public RequestBuilder2 setCategory(String category) {
        this.category = category;
        return this;
    }

    public RequestBuilder2 withFeedType(String feedType) {
        this.feedType = feedType;
        return this;
    }

    String toQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("category=").append(Uri.encode(category))
                .append("&type=").append(Uri.encode(requestType));
        if (feedType != null) {
            sb.append("&feed_type=").append(Uri.encode(feedType));
        }
        return sb.toString();
    }
}
