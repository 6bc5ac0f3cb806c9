package com.test.rommatch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.view.HandFloatGuideEntranceView;
import com.test.rommatch.view.HandFloatStepView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FloatGuideManagerTest {

    @Test
    public void theOverlayFollowsTheStepsOpensTheGuideAndHides() {
        Application app = RuntimeEnvironment.getApplication();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowSettings.setCanDrawOverlays(true);
        ArrayList<AutoPermission> permissions = new ArrayList<>(Arrays.asList(
                new AutoPermission(AutoPermissionManager.PERMISSION_FLOAT_WINDOW),
                new AutoPermission(AutoPermissionManager.PERMISSION_AUTO_START)));
        AutoPermissionManager.getInstance().init(app, permissions);
        FloatGuideManager manager = FloatGuideManager.getInstance();
        manager.initData(permissions);

        manager.show(app);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        assertEquals(2, views.size());
        HandFloatStepView steps = (HandFloatStepView) views.get(0);
        HandFloatGuideEntranceView entrance = (HandFloatGuideEntranceView) views.get(1);
        assertEquals(2, steps.getChildCount());

        // The auto-start step is the second one; the guide opens for it.
        manager.setCurrentPermissionId(AutoPermissionManager.PERMISSION_AUTO_START);
        assertTrue(steps.getChildAt(1).isSelected());
        assertFalse(steps.getChildAt(0).isSelected());
        entrance.findViewById(R.id.btn_guide_entrance).performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        PermissionGuideActivity guideScreen = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        assertEquals("自启动", ((TextView) guideScreen.findViewById(R.id.content)).getText().toString());

        manager.hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(steps.isAttachedToWindow());
        assertFalse(entrance.isAttachedToWindow());
    }

    @Test
    public void withoutTheOverlayPermissionNothingShows() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        FloatGuideManager.getInstance().initData(new ArrayList<>(Arrays.asList(
                new AutoPermission(AutoPermissionManager.PERMISSION_FLOAT_WINDOW))));

        FloatGuideManager.getInstance().show(app);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().isEmpty());
    }
}
