package com.obraren.main.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.R;
import com.obraren.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdPageFragmentTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.resetData();
        StubServer.start();
        TestSupport.resetAppContext();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(String adType) {
        Fragment page = (Fragment) ARouter.getInstance().build("/main/tab/wifi/AdPageFragment")
                .withString("mAdType", adType).navigation();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
    }

    /** Waits for the server's first page (the news feed holds its list up to 500 ms for an ad). */
    private RecyclerView awaitList(int id) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 500 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            list = activity.findViewById(id);
        }
        assertNotNull(list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void newsTabShowsTheServersNewsThroughTheWidgetFactory() throws InterruptedException {
        show(AdPageFragment.AD_TYPE_CSJ_READ);
        RecyclerView list = awaitList(R.id.ttdp_news_rv);
        TextView title = list.getChildAt(0).findViewById(R.id.ttdp_news_title);
        assertEquals("资讯1", title.getText().toString());
    }
}
