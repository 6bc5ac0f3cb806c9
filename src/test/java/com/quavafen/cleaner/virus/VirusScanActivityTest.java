package com.quavafen.cleaner.virus;

import static com.quavafen.cleaner.CleanerTestSupport.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.resultpage.ResultPageActivity;
import com.quavafen.cleaner.util.AppManager;
import com.quavafen.cleaner.virus.view.RadarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.animation.ValueAnimator;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VirusScanActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        install("com.example.alpha", "Alpha", 0);
        install("com.example.beta", "Beta", 0);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
    }

    @After
    public void tearDown() {
        AppManager.release();
    }

    @Test
    public void scanGoesThroughTheInstalledAppsThenOpensVirusResult() {
        VirusScanActivity activity = Robolectric.buildActivity(VirusScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // the scan showed the non-system apps, then the storm swept them all
        int appCount = AppManager.getInstance(app).getInstallPackages().size();
        assertTrue(appCount >= 2);
        String lastShown = ((TextView) activity.findViewById(R.id.tv_package_name)).getText().toString();
        assertTrue(lastShown.startsWith("com.example.alpha") || lastShown.startsWith("com.example.beta")
                || lastShown.equals(app.getPackageName()));
        assertTrue(activity.getMIsScanningEnd());
        assertTrue(((TextView) ((ViewGroup) activity.findViewById(R.id.sv_storm)).getChildAt(0)).getText().toString()
                .startsWith("已检测" + appCount + "个应用"));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra(ResultPageActivity.KEY_TYPE, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void radarTurnsItsSweep() throws Exception {
        ValueAnimator.setDurationScale(1);
        VirusScanActivity activity = Robolectric.buildActivity(VirusScanActivity.class).setup().get();
        RadarView radar = activity.findViewById(R.id.radar_view);
        radar.setCenterPosition(100);
        Field animatorField = RadarView.class.getDeclaredField("rotateAnimator");
        animatorField.setAccessible(true);
        ((ValueAnimator) animatorField.get(radar)).setCurrentPlayTime(250);
        radar.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        Field paintField = RadarView.class.getDeclaredField("paint");
        paintField.setAccessible(true);
        Matrix local = new Matrix();
        ((Paint) paintField.get(radar)).getShader().getLocalMatrix(local);
        float[] values = new float[9];
        local.getValues(values);
        // a quarter turn after 250 ms of the one-second turn
        assertEquals(0f, values[Matrix.MSCALE_X], 0.01f);
    }
}
