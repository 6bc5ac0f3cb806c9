package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.business.utils.PrefsUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.song.search.SongSearchSdk;

@RunWith(RobolectricTestRunner.class)
public class LaunchApplicationTest {

    private static Object sdkField(String name) throws Exception {
        Field field = SongSearchSdk.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * The app's start sets up the outside-ad SDK: within 24 hours of the first start each outside
     * ad shown is counted, kept and reported; after them nothing is.
     */
    @Test
    public void outsideAdShowsAreCountedForTheFirstDayOnly() throws Exception {
        assertEquals("9", sdkField("contentId"));
        SongSearchSdk.ShownCountHandler shown = (SongSearchSdk.ShownCountHandler) sdkField("shownCountHandler");

        shown.onShown("scene");
        shown.onShown("scene");
        int reported = SceneAdSdk.TRIGGERED_BEHAVIORS.size();
        assertEquals("1070:2", SceneAdSdk.TRIGGERED_BEHAVIORS.get(reported - 1));
        assertEquals(2, PrefsUtils.getDefault().getInt("XMOSS_SHOW_TIMES"));

        PrefsUtils.getDefault().putLong("XMOSS_START_SHOW_TIME", System.currentTimeMillis() - 25 * 3600_000L);
        new LaunchApplication().initOutsideSdk(RuntimeEnvironment.getApplication());
        shown.onShown("scene");
        assertEquals(reported, SceneAdSdk.TRIGGERED_BEHAVIORS.size());
    }
}
