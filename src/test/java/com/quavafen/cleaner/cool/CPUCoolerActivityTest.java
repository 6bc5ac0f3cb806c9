package com.quavafen.cleaner.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.quavafen.cleaner.CleanerTestSupport;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.anim.AnimateActivity;
import com.quavafen.cleaner.appmanager.BoostManager;
import com.quavafen.cleaner.resultpage.ResultPageActivity;
import com.quavafen.cleaner.view.CleanResultView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CPUCoolerActivityTest {

    private Application app;
    private ActivityManager am;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the result page is started from utilcode's application, which an earlier test may have set
        Utils.init(app);
        // the manager keeps the first application it is given; each test starts a new one
        CleanerTestSupport.clearInstance(BoostManager.class);

        CleanerTestSupport.install("com.example.game", null, 0);
        am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.example.game", 101, new String[]{"com.example.game"})));

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 455);
        app.sendStickyBroadcast(battery);
    }

    private void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void showsTemperatureAndRunningAppsAndCoolButtonStopsThemAndShowsTheResult() throws InterruptedException {
        CPUCoolerActivity activity = Robolectric.buildActivity(CPUCoolerActivity.class).setup().get();
        TextView temp = activity.findViewById(R.id.cpu_temp);
        ListView list = activity.findViewById(R.id.listview);

        awaitTrue(() -> temp.getText().toString().contains("45.5") && list.getVisibility() == View.VISIBLE);
        AppListAdapter adapter = (AppListAdapter) list.getAdapter();
        assertEquals(1, adapter.getDatas().size());
        assertEquals("com.example.game", adapter.getDatas().get(0).getPackageName());

        activity.findViewById(R.id.cooldown_button).performClick();
        awaitTrue(() -> "com.example.game".equals(shadowOf(am).getBackgroundPackage()));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnimateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AnimateService.FLOAT_VIEW_CPU_COOLDOWN, next.getIntExtra(AnimateService.VIEW_TYPE, -1));
        assertEquals(46L, next.getLongExtra(AnimateService.FILE_SIZE, -1));
        assertTrue(activity.isFinishing());

        // the cooling animation ends with its result text, the result card (its ad loaded) that
        // flies up, and the back bar; then the cool-down result page opens
        AnimateActivity animation = Robolectric.buildActivity(AnimateActivity.class, next).setup().get();
        View adLayer = animation.findViewById(R.id.base_ad_sticky_layout);
        assertEquals(View.INVISIBLE, ((View) adLayer.getParent()).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> shown = CleanerTestSupport.shownTexts(animation.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("降温完成\n46℃"));
        assertTrue(shown.toString(), shown.contains("返回"));
        assertTrue(shown.toString(), shown.contains("AD 108"));
        CleanResultView card = animation.findViewById(R.id.ad_content_layout);
        assertTrue(card.getHeight() > 0);

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra(ResultPageActivity.KEY_TYPE, -1));
        assertTrue(animation.isFinishing());
    }
}
