package com.bytedance.sdk.dp.proguard.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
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
public class GridFragmentTest {

    private final List<List<Map<String, Object>>> successes = new ArrayList<>();
    private final List<Map<String, Object>> itemClicks = new ArrayList<>();
    private FragmentActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServer.resetData();
        StubServer.start();
        TestSupport.resetAppContext();
        DPWidgetGridParams params = DPWidgetGridParams.obtain().adGridCodeId("grid-ad").listener(new IDPGridListener() {
            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                successes.add(list);
            }

            @Override
            public void onDPGridItemClick(Map<String, Object> map) {
                itemClicks.add(map);
            }
        });
        GridFragment widget = new GridFragment();
        widget.setParams(params);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, widget.getFragment()).commitNow();
        list = activity.findViewById(R.id.ttdp_grid_recycler_view);
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void firstPageComesFromTheServerWithTheFirstAdAndBindsTheCells() {
        GridAdapter adapter = (GridAdapter) list.getAdapter();
        // The 10 videos of the server's first page, the first ad before the 4th video.
        assertEquals(10, videoCount(adapter.getItems()));
        assertTrue(adapter.getItems().get(3) instanceof AdPlaceholder);
        assertEquals("视频1", ((VideoInfo2) adapter.getItems().get(0)).getDescription());
        assertEquals("视频4", ((VideoInfo2) adapter.getItems().get(4)).getDescription());

        TextView desc = list.getChildAt(0).findViewById(R.id.ttdp_grid_item_desc);
        assertEquals("视频1", desc.getText().toString());

        assertEquals(1, successes.size());
        Map<String, Object> first = successes.get(0).get(0);
        assertEquals(1001L, first.get("group_id"));
        assertEquals("作者0", first.get("author_name"));
    }

    /** The server's items have no cover: each cell's white title stays on a dark cover. */
    @Test
    public void aCellWithoutACoverKeepsItsWhiteTitleReadable() {
        View cell = list.getChildAt(0);
        ImageView cover = cell.findViewById(R.id.ttdp_grid_item_cover);
        TextView desc = cell.findViewById(R.id.ttdp_grid_item_desc);
        assertNull(cover.getDrawable());
        assertEquals(Color.WHITE, desc.getCurrentTextColor());
        assertTrue(Color.luminance(((ColorDrawable) cover.getBackground()).getColor()) < 0.2f);
    }

    static int videoCount(List<Object> items) {
        int count = 0;
        for (Object item : items) {
            if (item instanceof VideoInfo2) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void clickingAVideoOpensThePlayerAndTellsTheHost() {
        list.getChildAt(1).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DPDrawPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1002L, started.getLongExtra(DPDrawPlayActivity.EXTRA_GROUP_ID, 0));
        assertEquals(1, itemClicks.size());
        assertEquals(1002L, itemClicks.get(0).get("group_id"));
    }
}
