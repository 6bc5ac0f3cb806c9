package com.quavafen.cleaner.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.quavafen.cleaner.cool.AnimateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AnimateActivityTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private AnimateActivity openCoolDown() {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> pkgs = new ArrayList<>();
        pkgs.add("cpu_boost");
        AnimateManager.openCPUCoolDown(from, pkgs, 45.5);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AnimateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra(AnimateService.VIEW_TYPE, 0));
        assertEquals(46, intent.getLongExtra(AnimateService.FILE_SIZE, 0));
        return Robolectric.buildActivity(AnimateActivity.class, intent).setup().get();
    }

    @Test
    public void resultViewBackActionClosesTheAnimation() {
        AnimateActivity activity = openCoolDown();
        // the result view's back key asks the animation service to hide it
        activity.mResultView.onKeyUp(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        Intent hide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AnimateService.ACTION_HIDEFLOATVIEW, hide.getAction());
        Robolectric.buildService(AnimateService.class, hide).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentWithoutActionShowsNoResultView() {
        AnimateActivity activity = Robolectric.buildActivity(AnimateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnimateActivity.class)).setup().get();
        assertNull(activity.mResultView);
        assertFalse(activity.isFinishing());
    }
}
