package com.obraren.content;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.velsania.ContentAdapter;
import com.velsania.ContentItem;
import com.velsania.InfoDataWrapper;
import com.velsania.StringItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the content SDK's lock-screen feed: it asks the app's server for the feed
 * ("/api/content/lsFeed") and lists it through the app's ContentAdapter: news items as InfoData
 * rows, text items as text rows.
 */
public class ContentLSFragment extends Fragment {

    private final ContentAdapter adapter = new ContentAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NetRequest.requestBuilder(getContext())
                .Url(NetUrlUtils.getUrl(NetUrlUtils.getJPush(), "commerce_content_service", "/api/content/lsFeed"))
                .Method(0)
                .Success(response -> {
                    JSONArray feed = response.optJSONArray("list");
                    List<ContentItem> items = new ArrayList<>();
                    for (int i = 0; feed != null && i < feed.length(); i++) {
                        JSONObject item = feed.optJSONObject(i);
                        if ("text".equals(item.optString("type"))) {
                            items.add(new StringItem(item.optString("title")));
                        } else {
                            items.add(new InfoDataWrapper(new FeedInfo(item)));
                        }
                    }
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                })
                .Fail(error -> ContentLog.developE(error))
                .build().request();
    }

    /** A news item of the feed. */
    private static final class FeedInfo implements InfoData {
        private final JSONObject item;

        FeedInfo(JSONObject item) {
            this.item = item;
        }

        public String getAppBrandName() { return null; }
        public String getAppPackageName() { return null; }
        public String getAppPermissionUrl() { return null; }
        public String getAppPrivacyUrl() { return null; }
        public String getAppPublisher() { return null; }
        public String getAppVersion() { return null; }
        public String getAuthor() { return item.optString("author"); }
        public int getCommentCount() { return item.optInt("commentCount"); }
        public long getHotCount() { return 0; }
        public String getHotImage() { return null; }
        public String getHotTitle() { return null; }
        public List<String> getImages() { return Collections.emptyList(); }
        public InfoType getInfoType() { return InfoType.INFO; }
        public String getLabel() { return item.optString("label"); }
        public List<String> getSmallImages() { return Collections.emptyList(); }
        public String getTitle() { return item.optString("title"); }
        public ContentType getType() { return ContentType.INFO_BAIDU; }
        public String getUpdateTime() { return item.optString("updateTime"); }
        public int getVideoDuration() { return 0; }
        public int getVideoPlayCount() { return 0; }
        public String getVideoThumbImage() { return null; }
        public boolean isAppDownload() { return false; }
        public void onClick(View v) { Log.i("ContentSdk", "click " + getTitle()); }
        public void onImpression(View view) { Log.i("ContentSdk", "impression " + getTitle()); }
    }
}
