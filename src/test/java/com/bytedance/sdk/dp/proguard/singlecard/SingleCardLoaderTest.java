package com.bytedance.sdk.dp.proguard.singlecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.obraren.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SingleCardLoaderTest {

    @Test
    public void cardShowsTheServersFirstVideoAndOpensThePlayer() throws Exception {
        StubServer.resetData();
        StubServer.start();
        TestSupport.resetAppContext();
        final IDPElement[] loaded = new IDPElement[1];

        SingleCardLoader.create().load(DPWidgetVideoSingleCardParams.obtain(), new IDPWidgetFactory.Callback() {
            @Override
            public void onSuccess(IDPElement element) {
                loaded[0] = element;
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, 0);
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(loaded[0]);
        assertEquals("视频1", loaded[0].getTitle());
        assertEquals("作者0", loaded[0].getUserName());
        View card = loaded[0].getView();
        assertEquals("视频1", ((TextView) card.findViewById(R.id.ttdp_video_single_card_tv)).getText().toString());
        card.performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPDrawPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1001L, player.getLongExtra(DPDrawPlayActivity.EXTRA_GROUP_ID, 0));
    }
}
