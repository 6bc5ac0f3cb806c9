package com.obraren.business.cocos.feed_display_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.business.view.FeedAdContainerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSpConfig;

@RunWith(RobolectricTestRunner.class)
public class FeedAdDisplaySupportTest {

    private Activity activity;
    private FeedAdContainerView container;
    private FeedAdDisplaySupport support;
    private final List<JSONObject> reports = new ArrayList<>();

    @Before
    public void setUp() {
        AppSpConfig.setIsReview(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FeedAdContainerView(activity);
        activity.setContentView(container);
        support = new FeedAdDisplaySupport(container, activity);
    }

    /** Loads the ad the parameters ask for; each report the page gets goes into reports. */
    private void load(JSONObject params) throws Exception {
        support.loadAdView(params,
                result -> {
                    try {
                        reports.add(new JSONObject(result));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A feed ad that a page asks for: it loads into the container (reported with its size), shows
     * at the page's place over the mask once asked, and hides with the mask.
     */
    @Test
    public void loadsReportsItsSizeShowsWhereAskedAndHides() throws Exception {
        JSONObject show = new JSONObject().put("position", "358").put("x", 10).put("y", 20).put("showMask", true);
        // Not loaded yet: nothing is shown.
        support.showAdView(show);
        assertEquals(0, container.getChildCount());

        load(new JSONObject().put("position", "358").put("width", 300));
        List<Integer> statuses = new ArrayList<>();
        for (JSONObject report : reports) {
            statuses.add(report.getInt("status"));
        }
        assertEquals(FeedAdLoadStatus.LOAD_SUCCESS, (int) statuses.get(0));
        assertTrue(statuses.contains(FeedAdLoadStatus.ON_SHOW));
        JSONObject size = reports.get(reports.size() - 1);
        assertEquals(FeedAdLoadStatus.CONFIRM_HEIGHT, size.getInt("status"));
        assertEquals(300, size.getInt("width"));
        assertTrue(size.getInt("height") > 0);

        support.showAdView(show);
        ViewGroup banner = null;
        View mask = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                banner = (ViewGroup) child;
            } else {
                mask = child;
            }
        }
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(Math.round(10 * density), Math.round(banner.getX()));
        assertEquals(Math.round(20 * density) + 30, Math.round(banner.getY()));

        support.hideAdView(new JSONObject().put("position", "358"));
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(View.GONE, mask.getVisibility());
    }

    /** A feed ad asked for without a width fills the container and reports the width it got. */
    @Test
    public void adWithoutWidthReportsTheContainerWidth() throws Exception {
        load(new JSONObject().put("position", "358"));
        JSONObject size = reports.get(reports.size() - 1);
        assertEquals(FeedAdLoadStatus.CONFIRM_HEIGHT, size.getInt("status"));
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(container.getWidth() > 0);
        assertEquals(Math.round(container.getWidth() / density), size.getInt("width"));
    }
}
