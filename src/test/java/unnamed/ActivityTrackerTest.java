package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/** The app's activity tracking: the time in the foreground is counted while an activity is started. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Before
    public void setUp() throws Exception {
        // A new process starts with no started activity (other tests leave theirs started).
        Field startedCount = ActivityTracker.class.getDeclaredField("startedCount");
        startedCount.setAccessible(true);
        startedCount.setInt(null, 0);
    }

    @Test
    public void foregroundTimeIsAddedWhenTheAppGoesToTheBackground() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        long before = AppUserTimer.getInstance().getAppUserTime();

        controller.restart().resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        assertEquals(before + 30_000, AppUserTimer.getInstance().getAppUserTime());
        controller.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));

        assertEquals(before + 30_000, AppUserTimer.getInstance().getAppUserTime());
    }
}
