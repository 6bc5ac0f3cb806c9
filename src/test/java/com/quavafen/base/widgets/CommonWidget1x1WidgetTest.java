package com.quavafen.base.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.quavafen.base.QuavafenConfig;
import com.quavafen.base.QuavafenParams;
import com.quavafen.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CommonWidget1x1WidgetTest {

    @Test
    public void tappingTheWidgetOpensTheLaunchPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QuavafenConfig.setQuavafenParams(new QuavafenParams.Builder().originalLaunchCls(Activity.class).build());
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        CommonWidget1x1Widget provider = new CommonWidget1x1Widget();
        provider.onUpdate(app, manager, new int[]{1});

        // the views the provider handed to the launcher
        Field field = CommonWidget1x1Widget.class.getDeclaredField("remoteViews");
        field.setAccessible(true);
        View widget = ((RemoteViews) field.get(provider)).apply(app, new FrameLayout(app));
        widget.findViewById(R.id.widget_root).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), opened.getComponent().getClassName());
    }
}
