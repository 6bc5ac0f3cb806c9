package com.obraren.function_page.fragment.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.function_page.R;
import com.obraren.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import unnamed.AppSpConfig;
import unnamed.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.Socket;

// A plain application: these pages and helpers need none of the app's start chain.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {

    private AppCompatActivity host;

    /** ButterKnife's click guard is static: a click left pending by an earlier test would block every click. */
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.enableClicks();
        // What the application does at start: the key-value store the review flag lives in, and
        // the router that fills the fragment's arguments in.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The review flag is static: another test's server may have turned it off.
        AppSpConfig.setIsReview(true);
        ARouter.init(RuntimeEnvironment.getApplication());
        // ARouter finds its own services by scanning dex files, which a JVM build lacks.
        ARouter.getInstance().addRouteGroup(routes -> routes.put(AUTOWIRED, RouteMeta.build(RouteType.PROVIDER,
                AutowiredServiceImpl.class, AUTOWIRED, "arouter", -1, Integer.MIN_VALUE)));
    }

    private static final String AUTOWIRED = "/arouter/service/autowired";

    private void show(String hideBackIcon) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpeedTestFragment fragment = new SpeedTestFragment();
        Bundle arguments = new Bundle();
        arguments.putString("isHideBackIcon", hideBackIcon);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private void runTest() throws InterruptedException {
        host.findViewById(R.id.tv_start_speed).performClick();
        assertEquals("中止测速", text(R.id.tv_start_speed));
        long deadline = System.currentTimeMillis() + 15000;
        while (text(R.id.tv_start_speed).equals("中止测速") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void measuresTheServersFileAndShowsTheResult() throws Exception {
        StubServer.start();
        show("true");
        assertEquals(View.GONE, host.findViewById(R.id.iv_left).getVisibility());
        // The title bar, the gauge and the start button all show on the page.
        assertTrue(TestSupport.onScreen(host.findViewById(R.id.rl_title_bar)));
        assertTrue(TestSupport.onScreen(host.findViewById(R.id.view_speed_meter)));
        assertTrue(TestSupport.onScreen(host.findViewById(R.id.tv_start_speed)));

        runTest();

        assertEquals("开始测速", text(R.id.tv_start_speed));
        assertTrue(Double.parseDouble(text(R.id.tv_cur_speed)) > 0);
        assertTrue(!text(R.id.tv_download_desc).equals("--"));
        assertTrue(!text(R.id.tv_upload_desc).equals("--"));
        // Under review the result shows at once, without ads.
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_result_tip).getVisibility());
        assertTrue(text(R.id.tv_result_tip).contains("75%"));
        assertEquals(View.GONE, host.findViewById(R.id.tv_start_speed).getVisibility());
    }

    @Test
    public void aSlowDownloadEndsAtTheTimeoutWithTheResult() throws Exception {
        // A server that sends the file's first byte and then nothing more.
        ServerSocket slow = new ServerSocket(0);
        Thread serving = new Thread(() -> {
            try (Socket socket = slow.accept()) {
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 10000000\r\n\r\n0".getBytes());
                socket.getOutputStream().flush();
                while (socket.getInputStream().read() != -1) {
                    // held open until the client lets go
                }
            } catch (Exception ignored) {
            }
        });
        serving.setDaemon(true);
        serving.start();
        String server = System.getProperty(ApiUrlHelper.HOST_PROPERTY);
        System.setProperty(ApiUrlHelper.HOST_PROPERTY, "http://127.0.0.1:" + slow.getLocalPort());
        try {
            show("true");
            runTest();
        } finally {
            slow.close();
            if (server == null) {
                System.clearProperty(ApiUrlHelper.HOST_PROPERTY);
            } else {
                System.setProperty(ApiUrlHelper.HOST_PROPERTY, server);
            }
        }

        assertEquals("开始测速", text(R.id.tv_start_speed));
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_result_tip).getVisibility());
    }

    @Test
    public void aFailedDownloadEndsTheTestWithItsError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String server = System.getProperty(ApiUrlHelper.HOST_PROPERTY);
        System.setProperty(ApiUrlHelper.HOST_PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            show(null);
            assertEquals(View.VISIBLE, host.findViewById(R.id.iv_left).getVisibility());
            runTest();
        } finally {
            if (server == null) {
                System.clearProperty(ApiUrlHelper.HOST_PROPERTY);
            } else {
                System.setProperty(ApiUrlHelper.HOST_PROPERTY, server);
            }
        }

        assertEquals("开始测速", text(R.id.tv_start_speed));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("测速失败："));
        assertEquals(View.GONE, host.findViewById(R.id.tv_result_tip).getVisibility());
    }
}
