package com.obraren.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.business.utils.EventTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SensorTrackHelperTest {

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    private static List<ShadowLog.LogItem> tracked() {
        return ShadowLog.getLogsForTag("SensorsDataAPI");
    }

    /** An annotated event goes to the analytics SDK with the properties its annotation fixes. */
    @Test
    public void annotatedEventIsSentWithItsFixedProperties() {
        SensorTrackHelper.getDefault().onWallpaperTrack(false);

        assertEquals(1, tracked().size());
        String sent = tracked().get(0).msg;
        assertTrue(sent, sent.startsWith("track NewUserFlow "));
        assertTrue(sent, sent.contains("\"set_wallpaper_result\":\"未设置\""));
        assertTrue(sent, sent.contains("\"activity_state\":\"壁纸设置页面返回或设置完成返回\""));
    }

    /** A login event carries its type and its result as a boolean. */
    @Test
    public void loginEventCarriesTypeAndResult() {
        EventTracker.trackLogin("微信", true);

        assertEquals(1, tracked().size());
        String sent = tracked().get(0).msg;
        assertTrue(sent, sent.startsWith("track log_in "));
        assertTrue(sent, sent.contains("\"log_in_type\":\"微信\""));
        assertTrue(sent, sent.contains("\"is_log_in\":true"));
    }
}
