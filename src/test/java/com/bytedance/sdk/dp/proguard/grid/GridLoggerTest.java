package com.bytedance.sdk.dp.proguard.grid;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class GridLoggerTest {

    private final EventReporter.Delegate original = EventReporter.delegate;

    @After
    public void tearDown() {
        EventReporter.delegate = original;
    }

    /** A shown grid item is reported as a client_show event with its ids, times and the SDK version. */
    @Test
    public void aShownItemIsReportedWithItsParams() throws Exception {
        List<String> events = new ArrayList<>();
        List<JSONObject> params = new ArrayList<>();
        EventReporter.delegate = (event, category, json) -> {
            events.add(event + " " + category);
            params.add(json);
        };

        GridLogger.getInstance().reportClientShow(-1, 3000, 5000);
        GridLogger.getInstance().reportClientShow(42, 3000, 5000);

        assertEquals(List.of("client_show hotsoon_video"), events);
        JSONObject sent = params.get(0);
        assertEquals(42, sent.getLong("group_id"));
        assertEquals(3000, sent.getLong("duration"));
        assertEquals(5000, sent.getLong("max_duration"));
        assertEquals("hotsoon_video", sent.getString("category_name"));
        assertEquals("2.3.1.0", sent.getString("sdk_version"));
    }
}
