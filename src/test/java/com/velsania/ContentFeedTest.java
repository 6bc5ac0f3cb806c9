package com.velsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obraren.content.ContentActivity;
import com.obraren.content.ContentType;
import com.obraren.content.R;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;
import com.obraren.sceneadsdk.adcore.utils.common.LaunchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ContentFeedTest {

    /** A news item of the feed source, which counts its impressions. */
    private static final class News implements InfoData {
        int impressions;

        public String getAppBrandName() { return null; }
        public String getAppPackageName() { return null; }
        public String getAppPermissionUrl() { return null; }
        public String getAppPrivacyUrl() { return null; }
        public String getAppPublisher() { return null; }
        public String getAppVersion() { return null; }
        public String getAuthor() { return "新闻社"; }
        public int getCommentCount() { return 0; }
        public long getHotCount() { return 0; }
        public String getHotImage() { return null; }
        public String getHotTitle() { return null; }
        public List<String> getImages() { return Collections.emptyList(); }
        public InfoType getInfoType() { return InfoType.INFO; }
        public String getLabel() { return "要闻"; }
        public List<String> getSmallImages() { return Collections.emptyList(); }
        public String getTitle() { return "今日新闻"; }
        public ContentType getType() { return ContentType.INFO_BAIDU; }
        public String getUpdateTime() { return "2020-01-01 10:00"; }
        public int getVideoDuration() { return 0; }
        public int getVideoPlayCount() { return 0; }
        public String getVideoThumbImage() { return null; }
        public boolean isAppDownload() { return false; }
        public void onClick(View v) { }
        public void onImpression(View view) { impressions++; }
    }

    @Test
    public void theFeedShowsItsNewsAndTextItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        News news = new News();
        StringItem text = new StringItem("一段文字");
        List<ContentItem> clicked = new ArrayList<>();
        ContentAdapter adapter = new ContentAdapter();
        adapter.setItems(Arrays.asList(new InfoDataWrapper(news), text));
        adapter.setListener(clicked::add);
        ListView list = new ListView(activity);

        View newsRow = adapter.getView(0, null, list);
        assertTrue(newsRow instanceof BaiduItemView);
        assertEquals("今日新闻", ((TextView) newsRow.findViewById(R.id.content_sdk_layout_item_baidu_tv_top)).getText().toString());
        assertEquals("要闻", ((TextView) newsRow.findViewById(R.id.content_sdk_layout_item_baidu_tv_label)).getText().toString());
        assertEquals(1, news.impressions);

        FeedItemView textRow = (FeedItemView) adapter.getView(1, null, list);
        TextView line = (TextView) textRow.getChildAt(0);
        assertEquals("一段文字", line.getText().toString());
        line.performClick();
        assertEquals(Collections.singletonList(text), clicked);
    }

    @Test
    public void aContentJumpOpensTheContentPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(LaunchUtils.launch(activity,
                "{\"type\":\"content\",\"param\":{\"title\":\"资讯\",\"contentId\":\"7\",\"backToApp\":true}}"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("资讯", started.getStringExtra("intent_extra_title"));
        assertEquals("7", started.getStringExtra("intent_extra_content_id"));
        assertTrue(started.getBooleanExtra("intent_extra_back", false));
    }
}
