package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obraren.business.net.ApiUrlHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Okio;

import org.json.JSONObject;

/**
 * Requests of the content feeds. Each request runs on a worker thread; its answer comes back on
 * the main thread: onSuccess with the page, or onResult with the error code (the page too when
 * the server answered with an error).
 */
public final class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** One page of a feed. */
    public void request(final ResultCallback5<NewsResponse> callback, final RequestBuilder2 builder) {
        final String url = ApiUrlHelper.getHost(false) + "/dp/feed?" + builder.toQuery();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NewsResponse response = null;
                try {
                    response = new NewsResponse(new JSONObject(get(url)));
                } catch (Throwable e) {
                    Logger5.e("ApiClient", "feed request failed: " + url, e);
                }
                deliver(callback, response);
            }
        });
    }

    /** The video of a single video card. */
    public void requestSingleCard(ResultCallback5<NewsResponse> callback) {
        request(callback, RequestBuilder2.getInstance().setCategory("hotsoon_video").withFeedType("single_card"));
    }

    /** The first page of the draw feed, whose first video is kept for the next draw feed. */
    public void loadPreloadFeed(ResultCallback5<NewsResponse> callback) {
        request(callback, RequestBuilder2.getInstance().setCategory("hotsoon_video").withFeedType("preload"));
    }

    /** The videos of a video-card list. */
    public void requestVideoCard(ResultCallback5<NewsResponse> callback) {
        request(callback, RequestBuilder2.getInstance().setCategory("hotsoon_video").withFeedType("video_card"));
    }

    /** The feed settings; the server's "data" object is the settings. */
    public void requestSetting(final ResultCallback5<ApiResponse> callback) {
        final String url = ApiUrlHelper.getHost(false) + "/dp/settings";
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                try {
                    json = new JSONObject(get(url));
                } catch (Throwable e) {
                    Logger5.e("ApiClient", "settings request failed: " + url, e);
                }
                final JSONObject answer = json;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer == null) {
                            callback.onResult(-1, ErrorMessages.getMessage(-1), null);
                        } else if (answer.optInt("code") != 200 || answer.optJSONObject("data") == null) {
                            callback.onResult(answer.optInt("code"), answer.optString("msg"), null);
                        } else {
                            callback.onSuccess(new ApiResponse(answer.optJSONObject("data")));
                        }
                    }
                });
            }
        });
    }

    private void deliver(final ResultCallback5<NewsResponse> callback, final NewsResponse response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (response == null) {
                    callback.onResult(-1, ErrorMessages.getMessage(-1), null);
                } else if (!response.isSuccess()) {
                    callback.onResult(response.getCode(), response.getMessage(), response);
                } else {
                    callback.onSuccess(response);
                }
            }
        });
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return Okio.buffer(Okio.source(in)).readUtf8();
        } finally {
            connection.disconnect();
        }
    }
}
