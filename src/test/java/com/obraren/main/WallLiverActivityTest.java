package com.obraren.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallLiverActivityTest {

    /** The wallpaper gesture page shows its hand animation as a toast and closes itself at once. */
    @Test
    public void showsTheGestureToastAndCloses() {
        WallLiverActivity activity = Robolectric.buildActivity(WallLiverActivity.class).setup().get();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast.getView().findViewById(R.id.finger_gesture));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(activity.isFinishing());
    }
}
