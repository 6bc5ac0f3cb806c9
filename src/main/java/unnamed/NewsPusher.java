package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParamsBuilder;

import java.util.List;

/** Pushes one news item: fetches the news feed and opens the article page of its first item. */
public final class NewsPusher {

    private NewsPusher() {
    }

    public static void push(@Nullable final DPWidgetNewsParams params) {
        ApiClient.getInstance().request(new ResultCallback5<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse result) {
                List<VideoInfo2> items = result.getData();
                if (items.isEmpty()) {
                    return;
                }
                VideoInfo2 item = items.get(0);
                DPNewsDetailActivity.start(NewsDetailParamsBuilder.getInstance()
                        .setOptions(true, item.getDuration())
                        .setCategoryName("__all__")
                        .setVideo(item)
                        .setParams(params));
            }

            @Override
            public void onResult(int errCode, String msg, @Nullable NewsResponse result) {
                Logger5.log("NewsPusher", "push news failed: " + errCode + " " + msg);
            }
        }, RequestBuilder2.getInstance().setCategory("__all__").setRequestType("push"));
    }
}
