package com.obraren.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.view.FeedAdContainerView;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;
import com.obraren.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppSpConfig;

@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {

    @Test
    public void theAdPageLoadsBothAdsAndShowsThemAtTheirPlacesTenSecondsLater() {
        // Out of review mode (in review mode no ad loads).
        AppSpConfig.setIsReview(false);
        DebugAdShowActivity activity = Robolectric.buildActivity(DebugAdShowActivity.class).setup().get();
        FeedAdContainerView container = activity.findViewById(R.id.fl_ad_container);
        shadowOf(Looper.getMainLooper()).idle();
        // Loaded: both banners are in the container, hidden until the page shows them.
        assertEquals(2, container.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.INVISIBLE, container.getChildAt(i).getVisibility());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewGroup banner = (ViewGroup) container.getChildAt(i);
            assertEquals(View.VISIBLE, banner.getVisibility());
            String text = ((TextView) banner.getChildAt(0)).getText().toString();
            shown.add(text);
            // x/y come in dp; y also gets 30 px.
            float density = activity.getResources().getDisplayMetrics().density;
            if (text.equals("AD 359")) {
                assertEquals(Math.round(150 * density), Math.round(banner.getX()));
                assertEquals(Math.round(300 * density) + 30, Math.round(banner.getY()));
            } else {
                assertEquals(0, Math.round(banner.getX()));
                assertEquals(Math.round(150 * density) + 30, Math.round(banner.getY()));
            }
        }
        assertTrue(shown.contains("AD 358"));
        assertTrue(shown.contains("AD 359"));
    }

    @Test
    public void theInfoPanelListsTheValuesInItsOrder() {
        DebugAdShowActivity activity = Robolectric.buildActivity(DebugAdShowActivity.class).setup().get();
        ApiUrlHelper.setAccessToken(null);
        DebugModel model = DebugInfoBuilder.build(activity);
        List<String> titles = new ArrayList<>();
        for (DebugModelItem item : model.getItems()) {
            titles.add(item.showTitle());
        }
        assertEquals(9, titles.size());
        assertEquals("当前ApkChannel", titles.get(0));
        assertEquals("当前ActivityChannel", titles.get(1));
        assertEquals("当前IP", titles.get(8));
        assertEquals("当前pversion", titles.get(2));
        assertEquals(String.valueOf(ApiUrlHelper.getPversion()), model.getItems().get(2).showValue());
        assertEquals("没有登录", model.getItems().get(4).showValue());
        assertEquals("没有登录", model.getItems().get(5).showValue());
        assertEquals(ApiUrlHelper.getPhoneId(activity), model.getItems().get(6).showValue());
    }

    @Test
    public void theHostSwitchOpensOnATap() {
        DebugAdShowActivity activity = Robolectric.buildActivity(DebugAdShowActivity.class).setup().get();
        DebugItem item = new DebugItem(activity);
        TextView label = item.findViewById(R.id.test_mode_switch);
        assertEquals("H5" + HostSwitchDialog.getCurrentHost(), label.getText().toString());

        label.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HostSwitchDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
