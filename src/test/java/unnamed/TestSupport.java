package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** What the tests share: statics of the app survive between tests, answers come from other threads. */
public final class TestSupport {

    private TestSupport() {
    }

    /** AppContext keeps the first context it is given; each test runs in a new application. */
    public static void resetAppContext() throws ReflectiveOperationException {
        Field appContext = AppContext.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        AppContext.setContext(RuntimeEnvironment.getApplication());
    }

    /** ButterKnife's click guard is static: a click left pending by an earlier test would block every click. */
    public static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (answers come from the server thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper, 50 ms of its clock a turn, until the condition holds: the server answers on Volley's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the view's window out at 1080x1920: whether the view then shows within it, with a size. */
    public static boolean onScreen(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Robolectric's window is smaller than the phone's, so each parent clips in turn up to the root.
        Rect shown = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child != root; child = (View) child.getParent()) {
            shown.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());
            View parent = (View) child.getParent();
            if (!shown.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return view.isShown();
    }
}
