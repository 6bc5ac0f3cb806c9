package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.grid.GridFragment;
import com.obraren.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The content feed's activation report: "app_activate" once the feed is in sight, at most 3 a day. */
@RunWith(RobolectricTestRunner.class)
public class ActivateTimerTest {

    private final EventReporter.Delegate original = EventReporter.delegate;
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        EventReporter.delegate = original;
    }

    private void recordEvents() {
        EventReporter.delegate = (event, category, json) -> {
            if ("app_activate".equals(event)) {
                events.add(category + " " + json.optString("content_style"));
            }
        };
    }

    @Test
    public void theGridReportsItsActivationOnceItIsShown() throws Exception {
        StubServer.resetData();
        StubServer.start();
        TestSupport.resetAppContext();
        recordEvents();

        GridFragment widget = new GridFragment();
        widget.setParams(DPWidgetGridParams.obtain().adGridCodeId("grid-ad"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, widget.getFragment()).commitNow();
        for (int i = 0; i < 300 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }

        assertEquals(List.of("hotsoon_video nine_block"), events);
    }

    @Test
    public void atMostThreeReportsADayAndANewDayStartsAfresh() throws Exception {
        recordEvents();
        ActivateTimer timer = new ActivateTimer(null, "open_sv_daoliu_card");
        for (int i = 0; i < 5; i++) {
            timer.reportActivate("card");
        }
        assertEquals(3, events.size());

        // The last report was yesterday.
        Field last = ActivateTimer.class.getDeclaredField("lastActivateTime");
        last.setAccessible(true);
        last.setLong(timer, System.currentTimeMillis() - 86_400_000L);
        events.clear();
        for (int i = 0; i < 5; i++) {
            timer.reportActivate("card");
        }
        assertEquals(3, events.size());
    }
}
