package com.bytedance.sdk.dp.proguard.videocard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.obraren.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AdPlaceholder;
import unnamed.TestSupport;
import unnamed.VideoInfo2;

@RunWith(RobolectricTestRunner.class)
public class VideoCardLoaderTest {

    @Test
    public void smallCardListHoldsTheServersVideosWithAnAdAndOpensThePlayer() throws Exception {
        StubServer.resetData();
        StubServer.start();
        TestSupport.resetAppContext();
        DPWidgetVideoCardParams params = DPWidgetVideoCardParams.obtain();
        params.mVideoCardAdCodeId = "card-ad";
        final IDPElement[] loaded = new IDPElement[1];

        VideoCardLoader.create().load(params, new IDPWidgetFactory.Callback() {
            @Override
            public void onSuccess(IDPElement element) {
                loaded[0] = element;
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, 2);
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(loaded[0]);
        assertEquals("视频1", loaded[0].getTitle());
        RecyclerView list = (RecyclerView) loaded[0].getView();
        List<Object> cells = ((VideoCardAdapter) list.getAdapter()).getItems();
        // The leading space, the first ad before the 4th video, the footer at the end.
        assertTrue(cells.get(4) instanceof AdPlaceholder);
        assertEquals("视频4", ((VideoInfo2) cells.get(5)).getDescription());
        assertTrue(cells.get(cells.size() - 1) == FooterDelegate.FOOTER);

        list.measure(1080, 600);
        list.layout(0, 0, 1080, 600);
        TextView title = list.getChildAt(1).findViewById(R.id.ttdp_video_card_item_tv);
        assertEquals("视频1", title.getText().toString());
        list.getChildAt(1).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPDrawPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1001L, player.getLongExtra(DPDrawPlayActivity.EXTRA_GROUP_ID, 0));
    }
}
