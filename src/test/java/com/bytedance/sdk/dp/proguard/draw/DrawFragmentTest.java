package com.bytedance.sdk.dp.proguard.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.obraren.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.DpSdkPrefs;
import unnamed.EventReporter;
import unnamed.TestSupport;
import unnamed.VideoInfo2;

/** The video tab (AdPageFragment, mAdType 2): the draw feed of the server's videos. */
@RunWith(RobolectricTestRunner.class)
public class DrawFragmentTest {

    private String host;

    @Before
    public void setUp() throws Exception {
        StubServer.resetData();
        host = StubServer.start();
        // AppContext and the preload cache keep what they got first; each test runs in a new
        // application.
        TestSupport.resetAppContext();
        java.lang.reflect.Field cache = DrawConfigCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        DpSdkPrefs.getPreloadPrefs().clear3();
    }

    /** Opens the video tab in a new activity and waits for its first pages. */
    private ViewPager showVideoTab(int pages) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/main/tab/wifi/AdPageFragment")
                .withString("mAdType", "2").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewPager pager = null;
        for (int i = 0; i < 500 && (pager == null || pager.getAdapter().getCount() < pages); i++) {
            idle(10);
            Thread.sleep(10);
            pager = find(activity.findViewById(android.R.id.content), ViewPager.class);
        }
        assertNotNull(pager);
        layout(pager);
        return pager;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle(10);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of a page of the pager, found by its video's title. */
    private static View pageView(ViewPager pager, int position) {
        Object item = ((DrawPagerAdapter) pager.getAdapter()).itemAt(position);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.ttdp_draw_item_video_title);
            if (title != null && title.getText().toString().equals(((VideoInfo2) item).getDescription())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Selects a page and gives its video a surface, as the renderer does once the page is drawn. */
    private static DrawVideoItem showVideoPage(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        layout(pager);
        DrawVideoItem item = (DrawVideoItem) ((DrawPagerAdapter) pager.getAdapter()).getViewHolder(position);
        // The player waits for the page's surface before it plays.
        assertFalse(item.player.isPlaying());
        TextureView texture = pageView(pager, position).findViewById(R.id.ttdp_draw_item_video_texture);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 1080, 1920);
        return item;
    }

    @Test
    public void videoTabShowsTheServersVideosAndPlaysTheCurrentOne() throws InterruptedException {
        ViewPager pager = showVideoTab(10);
        DrawPagerAdapter adapter = (DrawPagerAdapter) pager.getAdapter();
        assertEquals("视频1", ((VideoInfo2) adapter.itemAt(0)).getDescription());
        assertEquals("视频2", ((VideoInfo2) adapter.itemAt(1)).getDescription());

        DrawVideoItem first = showVideoPage(pager, 0);
        idle(1000);
        assertTrue(first.player.isPlaying());
        assertTrue(first.player.getCurrentPosition() >= 900);

        // The next page plays from its start; the page left behind lets its player go.
        DrawVideoItem second = showVideoPage(pager, 1);
        idle(500);
        assertNull(first.player);
        assertTrue(second.player.isPlaying());
        assertTrue(second.player.getCurrentPosition() < 1000);
    }

    @Test
    public void anAdPageFollowsTheFirstVideosAndShowsTheAd() throws InterruptedException {
        ViewPager pager = showVideoTab(10);
        DrawPagerAdapter adapter = (DrawPagerAdapter) pager.getAdapter();
        // getFirstAdIndex() is 4: four videos, then the ad page.
        for (int i = 0; i < 4; i++) {
            assertTrue(adapter.itemAt(i) instanceof VideoInfo2);
        }
        assertTrue(adapter.itemAt(4) instanceof PlaceholderItem);
        assertEquals("视频5", ((VideoInfo2) adapter.itemAt(5)).getDescription());

        pager.setCurrentItem(4, false);
        layout(pager);
        assertTrue(adapter.getViewHolder(4) instanceof DrawAdViewHolder);
        View adPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.ttdp_draw_item_ad_frame) != null) {
                adPage = pager.getChildAt(i);
            }
        }
        ViewGroup adFrame = adPage.findViewById(R.id.ttdp_draw_item_ad_frame);
        assertEquals("广告", ((TextView) adFrame.getChildAt(0)).getText().toString());

        // The ad page's share opens the share sheet without its copy-link action.
        adPage.findViewById(R.id.ttdp_draw_item_ad_share).performClick();
        idle(100);
        ShareDialog sheet = (ShareDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ttdp_share_layout_btn_report).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.ttdp_share_layout_btn_copylink).getVisibility());
        // A sheet at the bottom: its rows have a height and its cancel a word, and the cancel closes it.
        View content = sheet.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        assertTrue(content.getHeight() < 1920 / 2);
        assertTrue(sheet.findViewById(R.id.ttdp_share_layout_btn_report).getHeight() > 0);
        TextView cancel = sheet.findViewById(R.id.ttdp_share_layout_cancel2);
        assertEquals("取消", cancel.getText().toString());
        assertTrue(cancel.getHeight() > 0);
        cancel.performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aVideosCommentCountOpensTheSheetOnTheServersComments() throws InterruptedException {
        ViewPager pager = showVideoTab(10);
        showVideoPage(pager, 0);
        pageView(pager, 0).findViewById(R.id.ttdp_draw_item_video_comment).performClick();
        idle(500);

        View root = pager.getRootView();
        TextView title = root.findViewById(R.id.ttdp_draw_comment_title);
        assertNotNull(title);
        // Video 1 (group 1001) has 1001 % 30 = 11 comments.
        assertEquals("11条评论", title.getText().toString());
        DPWebView web = root.findViewById(R.id.ttdp_draw_comment_web);
        assertEquals(host + "/dp/comment?group_id=1001", shadowOf(web).getLastLoadedUrl());

        assertNotNull(((android.widget.ImageView) root.findViewById(R.id.ttdp_draw_comment_close)).getDrawable());
        root.findViewById(R.id.ttdp_draw_comment_close).performClick();
        idle(1000);
        assertNull(root.findViewById(R.id.ttdp_draw_comment_title));
    }

    @Test
    public void offlineTheCommentSheetShowsTheErrorInsteadOfThePage() throws InterruptedException {
        ViewPager pager = showVideoTab(10);
        showVideoPage(pager, 0);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pageView(pager, 0).findViewById(R.id.ttdp_draw_item_video_comment).performClick();
        idle(500);

        View root = pager.getRootView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ttdp_draw_comment_error_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ttdp_draw_comment_web).getVisibility());
        assertNull(shadowOf((DPWebView) root.findViewById(R.id.ttdp_draw_comment_web)).getLastLoadedUrl());
    }

    @Test
    public void theNextVideoTabStartsOnThePreloadedVideoAndGoesOnWithTheFeed() throws InterruptedException {
        showVideoTab(10);
        // Once the feed's first page came, the first video of the next feed is preloaded.
        for (int i = 0; i < 500 && DpSdkPrefs.getPreloadPrefs().getLong2("time") <= 0; i++) {
            idle(10);
            Thread.sleep(10);
        }

        ViewPager pager = showVideoTab(2);
        DrawPagerAdapter adapter = (DrawPagerAdapter) pager.getAdapter();
        assertEquals("视频1", ((VideoInfo2) adapter.itemAt(0)).getDescription());
        // The feed goes on after the preloaded page of ten.
        assertEquals("视频11", ((VideoInfo2) adapter.itemAt(1)).getDescription());
    }

    @Test
    public void aVideoReportsItsPlayAndWhenLeftHowLongItPlayed() throws Exception {
        final List<String> events = new ArrayList<>();
        EventReporter.Delegate before = EventReporter.delegate;
        EventReporter.delegate = new EventReporter.Delegate() {
            @Override
            public void report(String event, String category, JSONObject params) {
                events.add(event + " " + params.optLong("group_id") + " " + params.optLong("duration", -1));
            }
        };
        try {
            ViewPager pager = showVideoTab(10);
            showVideoPage(pager, 0);
            idle(1000);
            showVideoPage(pager, 1);
        } finally {
            EventReporter.delegate = before;
        }
        assertTrue(events.toString(), events.contains("video_play_draw 1001 -1"));
        String over = null;
        for (String event : events) {
            over = event.startsWith("video_over_draw 1001 ") ? event : over;
        }
        long played = Long.parseLong(over.substring("video_over_draw 1001 ".length()));
        assertTrue(over, played >= 900 && played <= 1100);
    }
}
