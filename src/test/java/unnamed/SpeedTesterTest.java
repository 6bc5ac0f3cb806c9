package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obraren.business.net.ApiUrlHelper;
import com.obraren.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;

// A plain application: these pages and helpers need none of the app's start chain.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SpeedTesterTest {

    private long[] finished;
    private IOException failure;
    private boolean started;

    private SpeedTester.SpeedListener listener() {
        return new SpeedTester.SpeedListener() {
            @Override
            public void onStart() {
                started = true;
            }

            @Override
            public void speeding(long speed, long upload) {
            }

            @Override
            public void finishSpeed(long speed, long upload) {
                finished = new long[]{speed, upload};
            }

            @Override
            public void onFailed(IOException error) {
                failure = error;
            }
        };
    }

    private void runUntilDone() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (finished == null && failure == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsTheServersFileAndReportsItsSpeed() throws Exception {
        StubServer.start();
        SpeedTester tester = new SpeedTester.SpeedTesterBuilder()
                .setSpeedListener(listener()).setSpeedCount(100).setSpeedTimeOut(2000).builder();
        tester.startSpeed();
        runUntilDone();

        assertNull(failure);
        assertTrue(started);
        assertNotNull(finished);
        assertTrue(finished[0] > 0);
        assertEquals(finished[0] / 4, finished[1]);
    }

    @Test
    public void aFailedDownloadEndsTheTestWithItsError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String host = System.getProperty(ApiUrlHelper.HOST_PROPERTY);
        System.setProperty(ApiUrlHelper.HOST_PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            SpeedTester tester = new SpeedTester.SpeedTesterBuilder()
                    .setSpeedListener(listener()).setSpeedCount(100).setSpeedTimeOut(2000).builder();
            tester.startSpeed();
            runUntilDone();
        } finally {
            if (host == null) {
                System.clearProperty(ApiUrlHelper.HOST_PROPERTY);
            } else {
                System.setProperty(ApiUrlHelper.HOST_PROPERTY, host);
            }
        }

        assertTrue(failure instanceof ConnectException);
        assertNull(finished);
    }
}
