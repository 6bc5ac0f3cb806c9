package com.x.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraren.sceneadsdk.base.services.IModuleLSService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;
import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;
import com.obraren.sceneadsdk.base.services.function.ls.LSLifecycleListener;
import com.obraren.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    private Application app;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // No server priorities: only the built-in table ranks packages.
        StubServer.DATA.put("lockScreenPriority", "{}");
        app = LockScreenTestSupport.start();
        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, 57);
    }

    @After
    public void tearDown() {
        StubServer.resetData();
    }

    private LockScreenActivity open() {
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void showsClockBatteryAndTheRegisteredContent() {
        Fragment content = new Fragment();
        // The content module registers its container through the SDK's lock-screen service.
        ServiceLocator.getService(IModuleLSService.class).setLSContainer(new LSContainer() {
            @Override
            public Drawable getBackground() {
                return new ColorDrawable(0xFFFFFFFF);
            }

            @Override
            public Fragment getContent() {
                return content;
            }
        });
        LockScreenSdk.setLifecycleListener(new LSLifecycleListener() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });

        LockScreenActivity activity = open();

        assertEquals("57%", ((TextView) activity.findViewById(R.id.ls_sdk_charge_level)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ls_sdk_charge_icon).getVisibility());
        TextView time = activity.findViewById(R.id.ls_sdk_time);
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), time.getText().toString());
        assertTrue(content.isAdded());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ls_sdk_content) == content);
        assertTrue(LockScreenModule.getPolicy().isActive());

        LockScreenTestSupport.battery(app, BatteryManager.BATTERY_STATUS_CHARGING, 80);
        assertEquals("80%", ((TextView) activity.findViewById(R.id.ls_sdk_charge_level)).getText().toString());
        time.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(time.getText().toString().isEmpty());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ls_sdk_charge_icon).getVisibility());

        assertEquals("[show]", events.toString());
    }

    @Test
    public void homeKeyClosesAndTellsTheUnlockListener() {
        LockScreenSdk.setUnLockListener(() -> events.add("home"));
        LockScreenActivity activity = open();

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "dream"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("[home]", events.toString());
    }

    @Test
    public void aHigherPriorityLockScreenClosesThisOne() {
        LockScreenActivity activity = open();

        // A lower one is told to finish instead.
        app.sendBroadcast(new Intent("com.fafa.action_notice_self_start").putExtra("extra_start_pkgname", "aaa.other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        boolean toldToFinish = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            toldToFinish |= "com.fafa.action_notice_low_priority_finish".equals(sent.getAction())
                    && "aaa.other".equals(sent.getStringExtra("extra_low_priority_pkgname"));
        }
        assertTrue(toldToFinish);

        app.sendBroadcast(new Intent("com.fafa.action_notice_self_start").putExtra("extra_start_pkgname", "com.obraren.jdd"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slidingRightPastAThirdUnlocks() {
        LockScreenActivity activity = open();
        View slide = activity.findViewById(R.id.ls_sdk_slide_view);
        int width = slide.getMeasuredWidth();
        assertTrue(width > 0);

        drag(slide, 10, 200, width / 5f, 0, 0);
        assertFalse(activity.isFinishing());
        drag(slide, 10, 200, width / 2f, 0, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsAreHitTestedInScreenCoordinates() {
        LockScreenActivity activity = open();
        View slide = activity.findViewById(R.id.ls_sdk_slide_view);
        View left = activity.findViewById(R.id.ls_sdk_left_button);
        int[] loc = new int[2];
        left.getLocationOnScreen(loc);
        float x = loc[0] + left.getWidth() / 2f;
        float y = loc[1] + left.getHeight() / 2f;

        // The touched view's own coordinates differ from the screen's by 300 px.
        drag(slide, x, y, 0, -slide.getMeasuredHeight() / 2f, 300);
        assertTrue(activity.isFinishing());
    }

    /**
     * Down at (x, y) on screen, 40 px towards (dx, dy) to pick the direction, then a move by (dx, dy)
     * from there, up; localOffset shifts the view's own coordinates from the screen's.
     */
    private static void drag(View view, float x, float y, float dx, float dy, float localOffset) {
        long t = SystemClock.uptimeMillis();
        float sx = x + Math.signum(dx) * 40;
        float sy = y + Math.signum(dy) * 40;
        float[][] points = {{x, y}, {sx, sy}, {sx + dx, sy + dy}, {sx + dx, sy + dy}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < points.length; i++) {
            MotionEvent ev = MotionEvent.obtain(t, t + i * 10L, actions[i], points[i][0], points[i][1], 0);
            ev.offsetLocation(0, localOffset);
            view.dispatchTouchEvent(ev);
            ev.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }
}
