package com.quavafen.cleaner.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.quavafen.cleaner.CleanerTestSupport;
import com.quavafen.cleaner.anim.AnimateActivity;
import com.quavafen.cleaner.anim.AnimateManager;
import com.quavafen.cleaner.appmanager.BoostManager;
import com.quavafen.cleaner.appmanager.data.BoostAppInfo;
import com.quavafen.cleaner.resultpage.ResultPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoostAnimationManagerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // the managers keep the first application they are given; each test starts new ones
        for (Class<?> manager : new Class<?>[]{BoostManager.class, BoostAnimationManager.class, AnimateManager.class}) {
            CleanerTestSupport.clearInstance(manager);
        }
    }

    private Intent awaitStartedActivity() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }

    @Test
    public void boostOpensItsResultAnimationThenTheBoostResult() throws InterruptedException {
        BoostAnimationManager.getInstance(app);
        BoostAppInfo game = new BoostAppInfo("com.example.game");
        game.setMemorySize(3000);
        BoostAppInfo chat = new BoostAppInfo("com.example.chat");
        chat.setMemorySize(2000);
        BoostManager.getInstance(app).stopApp(new ArrayList<>(Arrays.asList(game, chat)), true);

        Intent animation = awaitStartedActivity();
        assertEquals(AnimateActivity.class.getName(), animation.getComponent().getClassName());
        assertEquals(AnimateService.FLOAT_VIEW_BOOST, animation.getIntExtra(AnimateService.VIEW_TYPE, 0));
        assertEquals(Arrays.asList("com.example.game", "com.example.chat"),
                animation.getStringArrayListExtra(AnimateService.PKG_LIST));
        assertEquals(5000, animation.getLongExtra(AnimateService.FILE_SIZE, 0));

        AnimateActivity activity = Robolectric.buildActivity(AnimateActivity.class, animation).setup().get();
        AnimateManager.onBoostEnd(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the result text, the result card with its ad and the back bar are shown
        List<String> shown = CleanerTestSupport.shownTexts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("加速完成\n")));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("返回", "AD 108")));

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra(ResultPageActivity.KEY_TYPE, -1));
        assertEquals("2", result.getStringExtra(ResultPageActivity.KEY_VALUE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cpuCoolDownTypeOpensNoBoostResult() throws InterruptedException {
        BoostAnimationManager.getInstance(app).setAnimationType(AnimateService.FLOAT_VIEW_CPU_COOLDOWN);
        BoostAppInfo game = new BoostAppInfo("com.example.game");
        BoostManager.getInstance(app).stopApp(new ArrayList<>(Arrays.asList(game)), false);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
