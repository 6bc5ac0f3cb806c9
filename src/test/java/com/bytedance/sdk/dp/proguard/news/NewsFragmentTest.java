package com.bytedance.sdk.dp.proguard.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.obraren.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdPlaceholder;
import unnamed.TestSupport;
import unnamed.VideoInfo2;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private final List<Map<String, Object>> itemClicks = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServer.resetData();
        StubServer.start();
        TestSupport.resetAppContext();
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain().adNewsListCodeId("news-ad").listener(new IDPNewsListener() {
            @Override
            public void onDPNewsItemClick(Map<String, Object> map) {
                itemClicks.add(map);
            }
        });
        NewsTabsFragment widget = new NewsTabsFragment();
        widget.setParams(params);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, widget.getFragment()).commitNow();
        for (int i = 0; i < 500 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            list = activity.findViewById(R.id.ttdp_news_rv);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void firstChannelShowsTheServersNewsWithAnAdAndBindsTheRows() {
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        int news = 0;
        for (Object item : adapter.getItems()) {
            news += item instanceof VideoInfo2 ? 1 : 0;
        }
        assertEquals(10, news);
        assertTrue(adapter.getItems().get(3) instanceof AdPlaceholder);
        assertEquals("资讯1", ((VideoInfo2) adapter.getItems().get(0)).getDescription());
        TextView title = list.getChildAt(0).findViewById(R.id.ttdp_news_title);
        assertEquals("资讯1", title.getText().toString());
    }

    @Test
    public void articlesOpenTheDetailPageAndVideosThePlayer() {
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(DPNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2001L, detail.getLongExtra(DPNewsDetailActivity.EXTRA_GROUP_ID, 0));
        assertEquals(2001L, itemClicks.get(0).get("group_id"));

        // The 6th news item of the server is a video (cell type 49); it sits after the first ad.
        list.getChildAt(6).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPDrawPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2006L, player.getLongExtra(DPDrawPlayActivity.EXTRA_GROUP_ID, 0));
    }
}
