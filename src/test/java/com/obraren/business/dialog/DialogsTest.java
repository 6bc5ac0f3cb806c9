package com.obraren.business.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.business.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ShakeEvent;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The mini splash shows its ad once loaded and asked for, counts 5 s down, then closes. */
    @Test
    public void miniSplashShowsAdCountsDownAndCloses() throws Exception {
        MiniSplashDialog dialog = new MiniSplashDialog(activity, MiniSplashDialog.ToolType.SPEED_UP);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络测速结果输出中 ", ((TextView) dialog.findViewById(R.id.mini_loading_tip_tv)).getText().toString());

        dialog.startLoadMiniSplash();
        ViewGroup container = dialog.findViewById(R.id.mini_splash_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mini_splash_container_ll).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mini_splash_finish_tip).getVisibility());
        // The close runs on the app's work thread half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private final List<ShakeEvent> shakeEvents = new ArrayList<>();

    @Subscribe
    public void onShake(ShakeEvent event) {
        shakeEvents.add(event);
    }

    /** The shake pop-up enters the shake flow when its countdown ends, or on a tap. */
    @Test
    public void shakeDialogEntersShakeOnCountdownOrTap() {
        EventBus.getDefault().register(this);
        try {
            ShakeDialog dialog = ShakeDialog.onShow(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertFalse(dialog.isShowing());
            assertEquals(1, shakeEvents.size());

            ShakeDialog tapped = ShakeDialog.onShow(activity);
            tapped.findViewById(R.id.shake_activity_main).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tapped.isShowing());
            assertEquals(2, shakeEvents.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The shake pop-up shows its close, tip and red-packet images, and its close image closes it. */
    @Test
    public void shakeDialogShowsItsImagesAndClosesByItsCloseImage() {
        ShakeDialog dialog = ShakeDialog.onShow(activity);
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        for (int id : new int[] {R.id.shake_activity_close, R.id.shake_activity_tips, R.id.shake_activity_main}) {
            ImageView image = dialog.findViewById(id);
            assertTrue(image.getWidth() > 0 && image.getHeight() > 0 && image.getDrawable() != null);
        }
        dialog.findViewById(R.id.shake_activity_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The cover loading dialog shows its text, and its icon only when asked. */
    @Test
    public void coverPageLoadingShowsTextAndOptionalIcon() {
        CoverPageLoadingDialog withIcon = new CoverPageLoadingDialog(activity, "加载中", true, false);
        withIcon.show();
        assertEquals("加载中", ((TextView) withIcon.findViewById(R.id.loading_desc)).getText().toString());
        assertEquals(View.VISIBLE, withIcon.findViewById(R.id.animationView).getVisibility());

        CoverPageLoadingDialog noIcon = new CoverPageLoadingDialog(activity, "加载中", false, true);
        noIcon.show();
        assertEquals(View.GONE, noIcon.findViewById(R.id.animationView).getVisibility());
        assertTrue(noIcon.isShowing());
    }
}
