package com.obraren.function_page.fragment.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import com.obraren.function_page.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import unnamed.TestSupport;

// A plain application: these pages and helpers need none of the app's start chain.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ReviewSignalPlusFragmentTest {

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        TestSupport.enableClicks();
    }

    private static final String INTERCEPTOR = "/arouter/service/interceptor";
    private static final String MAIN = "/main/main/MainActivity";

    /** Stands at the main screen's route. */
    public static class MainScreen extends AppCompatActivity {
    }

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;

    private ReviewSignalPlusFragment show() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        ReviewSignalPlusFragment fragment = new ReviewSignalPlusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The phone is on the Wi-Fi "HomeNet"; its connection info is returned. */
    private static WifiInfo connectToHomeNet() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setNetworkId(7);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        return info;
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void boostOnWifiRaisesTheScoreAndReportsTheGain() {
        connectToHomeNet();

        show();
        assertEquals("HomeNet", text(R.id.tv_wifi_name));
        int before = Integer.parseInt(text(R.id.tv_score));
        assertTrue(before >= 30 && before < 50);

        host.findViewById(R.id.enhanced_signal).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        int after = Integer.parseInt(text(R.id.tv_score));
        assertTrue(after >= 90 && after < 98);
        assertEquals("当前信号较好", text(R.id.tv_score_tip));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("信号强度提升了" + (after - before) + "%",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void losingWifiAfterOpeningShowsTheMobileDataState() {
        WifiInfo info = connectToHomeNet();
        show();
        assertEquals("HomeNet", text(R.id.tv_wifi_name));

        // The user leaves the screen, the WiFi drops meanwhile, and the user comes back.
        controller.pause();
        shadowOf(info).setNetworkId(-1);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("4G数据连接", text(R.id.tv_wifi_name));
        assertEquals("连接WiFi", text(R.id.enhanced_signal));
    }

    @Test
    public void withoutWifiTheButtonLeadsToTheMainScreensWifiTab() throws ReflectiveOperationException {
        // The main screen is routed by ARouter, which finds its routes and its own interceptor
        // service by scanning dex files that a JVM build lacks: both are registered here.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(routes -> routes.put(INTERCEPTOR, RouteMeta.build(RouteType.PROVIDER,
                InterceptorServiceImpl.class, INTERCEPTOR, "arouter", -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(routes -> routes.put(MAIN, RouteMeta.build(RouteType.ACTIVITY,
                MainScreen.class, MAIN, "main", -1, Integer.MIN_VALUE)));
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        // ARouter starts activities from the context it was first initialised with, which may be
        // an earlier test's application.
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        show();
        assertEquals("4G数据连接", text(R.id.tv_wifi_name));
        assertEquals("连接WiFi", text(R.id.enhanced_signal));

        host.findViewById(R.id.enhanced_signal).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("tabID", -1));
    }
}
