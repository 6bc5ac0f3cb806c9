package com.quavafen.cleaner.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quavafen.cleaner.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.AutoPermissionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PermissionViewModelTest {

    private Activity activity;
    private PermissionViewModel model;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<Integer, AutoPermission> permissions = new LinkedHashMap<>();
        permissions.put(AutoPermissionManager.PERMISSION_FLOAT_WINDOW, new AutoPermission(AutoPermissionManager.PERMISSION_FLOAT_WINDOW));
        AutoPermissionManager.getInstance().init(activity.getApplication(),
                new PermissionConfig(false, true, "", "", "", 1, permissions));
        FrameLayout container = new FrameLayout(activity);
        model = new PermissionViewModel(LayoutInflater.from(activity), container, activity);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Field instance = AutoPermissionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void bannerShowsWhileAPermissionIsMissingAndItsButtonOpensTheSettings() {
        ShadowSettings.setCanDrawOverlays(false);
        model.onResume();
        assertEquals(View.VISIBLE, model.getView().getVisibility());

        model.getView().findViewById(R.id.btn_junk_clean).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, request.getAction());
        assertEquals(activity.getPackageName(), request.getData().getSchemeSpecificPart());
    }

    @Test
    public void bannerHidesOnceAllPermissionsAreGranted() {
        ShadowSettings.setCanDrawOverlays(true);
        model.onResume();
        assertEquals(View.GONE, model.getView().getVisibility());
    }
}
