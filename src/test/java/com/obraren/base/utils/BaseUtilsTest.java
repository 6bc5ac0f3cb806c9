package com.obraren.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

// A plain application: these pages and helpers need none of the app's start chain.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    @Test
    public void networkStateReachesTheWebPagesWithTheOperator() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // 46007 is one of China Mobile's codes.
        shadowOf(telephony).setSimOperator("46007");
        SceneAdSdk.WEB_PAGE_MESSAGES.clear();
        // Both monitors are per process and an earlier test's app start made them (with its context
        // and its traffic): start from new ones.
        TrafficMonitor.getInstance().stopTimer();
        for (Class<?> type : new Class<?>[] {NetworkStateMonitor.class, TrafficMonitor.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }

        NetworkStateMonitor.getInstance(app).init();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        TrafficMonitor.getInstance().stopTimer();

        assertTrue(SceneAdSdk.WEB_PAGE_MESSAGES.size() >= 2);
        String message = SceneAdSdk.WEB_PAGE_MESSAGES.get(SceneAdSdk.WEB_PAGE_MESSAGES.size() - 1);
        assertTrue(message.startsWith("AppNetworkTrafficChanged:"));
        JSONObject info = new JSONObject(message.substring("AppNetworkTrafficChanged:".length()));
        assertEquals(NetworkStateMonitor.DEVICE_BUSINESS_TYPE_MOBILE, info.getInt("businessType"));
        assertEquals("Mobile", info.getString("type"));
        assertEquals("0B", info.getString("usage"));
    }
}
