package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obraren.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The A/B test groups: a failed fetch fails the waiting callers, a fetched group answers them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupingTestManagerTest {

    private final List<String> results = new ArrayList<>();

    private GroupingTestManager.GroupingCallback callback() {
        return new GroupingTestManager.GroupingCallback() {
            @Override
            public void onSuccess(String value) {
                results.add(value);
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        };
    }

    /** The groups and the waiting callers are kept per process: earlier tests may have filled them. */
    @Before
    public void newProcess() throws Exception {
        for (String map : new String[]{"groupInfoMap", "callbackMap"}) {
            Field field = GroupingTestManager.class.getDeclaredField(map);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        Field requesting = GroupingTestManager.class.getDeclaredField("isRequesting");
        requesting.setAccessible(true);
        requesting.set(null, false);
        Field instance = GroupingTestManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aFailedFetchFailsItsCallersUntilGroupsArriveThenTheGroupAnswers() throws Exception {
        StubServer.start();
        StubServer.resetData();
        int code = AbTestListener.OutsideWidgetAbTest.OUTSIDE_WIDGET_TEST_CODE;

        // The server knows no groups yet: the waiting caller fails, and so does the next one
        // (no retry is left), instead of getting the error text as its group.
        StubServer.DATA.put("abGroups", "[]");
        GroupingTestManager.getDefault().getGroupValue(code, callback());
        TestSupport.await(() -> results.size() == 1);
        GroupingTestManager.getDefault().getGroupValue(code, callback());
        assertEquals(2, results.size());
        assertEquals("failed", results.get(0));
        assertEquals("failed", results.get(1));

        // Once the groups are fetched, a caller gets this device's group at once.
        StubServer.resetData();
        GroupingTestManager.getDefault().initGroupingTest();
        TestSupport.await(() -> GroupingTestManager.getDefault().getGroupInfoBean(code) != null);
        GroupingTestManager.getDefault().getGroupValue(code, callback());
        assertEquals("B", results.get(2));
    }

    @Test
    public void aFetchThatFailsOnTheNetworkFailsItsCaller() throws Exception {
        StubServer.start();
        StubServer.resetData();
        // The server cannot answer the groups (500): the waiting caller is told so.
        StubServer.DATA.put("abGroups", "not a list");
        GroupingTestManager.getDefault().getGroupValue(AbTestListener.OutsideWidgetAbTest.OUTSIDE_WIDGET_TEST_CODE, callback());
        TestSupport.await(() -> results.size() == 1);
        assertEquals("failed", results.get(0));
    }
}
