package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.waitFor;

import android.app.Application;
import android.os.Looper;

import com.obraren.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** The content feeds' settings: a refresh takes the server's settings when their version is newer. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Before
    public void setUp() throws Exception {
        StubServer.resetData();
        StubServer.start();
        java.lang.reflect.Field instance = ConfigManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        TestSupport.resetAppContext();
        DpSdkPrefs.getSettingCfgPrefs().clear3();
        StubServer.DATA.put("dpSettings", "{\"version\":1,\"style\":{\"sizes\":[3,6,6],\"offsets\":[3,6,6]}}");
    }

    @After
    public void tearDown() throws Exception {
        // The feeds read the process-wide manager; later tests start from the built-in settings.
        java.lang.reflect.Field instance = ConfigManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        DpSdkPrefs.getSettingCfgPrefs().clear3();
    }

    @Test
    public void aRefreshTakesTheServersAdPositions() {
        ConfigManager config = ConfigManager.getInstance();
        assertEquals(4, config.getFirstAdIndex());

        config.refresh();
        waitFor(() -> config.getFirstAdIndex() == 3);
        assertEquals(6, config.getSecondAdInterval());
        assertEquals(3, config.getFirstAdPosition());
    }

    @Test
    public void settingsOfAVersionNotNewerThanTheCachedOneAreSkipped() throws Exception {
        ConfigManager config = ConfigManager.getInstance();
        config.refresh();
        waitFor(() -> config.getFirstAdIndex() == 3);

        StubServer.DATA.put("dpSettings", "{\"version\":1,\"style\":{\"sizes\":[7,7,7]}}");
        config.refresh();
        idleFor(1000);
        assertEquals(3, config.getFirstAdIndex());

        StubServer.DATA.put("dpSettings", "{\"version\":2,\"style\":{\"sizes\":[7,7,7]}}");
        config.refresh();
        waitFor(() -> config.getFirstAdIndex() == 7);
    }

    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
