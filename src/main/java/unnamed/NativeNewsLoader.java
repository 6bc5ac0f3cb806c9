package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParamsBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * News for the host's own list: loads one page of the news feed as IDPNativeData, and opens the
 * article page of one news item.
 */
public final class NativeNewsLoader {

    private static final NativeNewsLoader INSTANCE = new NativeNewsLoader();

    public static NativeNewsLoader getInstance() {
        return INSTANCE;
    }

    public void load(DPWidgetNewsParams params, @Nullable final IDPNativeData.DPNativeDataListener listener) {
        ApiClient.getInstance().request(new ResultCallback5<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse result) {
                List<IDPNativeData> list = new ArrayList<>();
                for (final VideoInfo2 item : result.getData()) {
                    list.add(new IDPNativeData() {
                        @Override
                        public String getTitle() {
                            return item.getDescription();
                        }
                    });
                }
                if (listener != null) {
                    listener.onDPSuccess(list);
                }
            }

            @Override
            public void onResult(int errCode, String msg, @Nullable NewsResponse result) {
                if (listener != null) {
                    listener.onDPError(errCode, msg);
                }
            }
        }, RequestBuilder2.getInstance().setCategory("__all__").setRequestType("refresh"));
    }

    public void enterDetail(DPWidgetNewsParams params, long groupId, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("group_id", groupId).put("url", url);
        } catch (JSONException e) {
            Logger5.log("NativeNewsLoader", "detail json: " + e);
        }
        DPNewsDetailActivity.start(NewsDetailParamsBuilder.getInstance()
                .setVideo(VideoInfo2.parse(json))
                .setParams(params));
    }
}
