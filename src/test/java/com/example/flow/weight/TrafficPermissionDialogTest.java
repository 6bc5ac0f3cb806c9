package com.example.flow.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.example.flow.R;
import com.example.flow.TrafficKingControlFragment;
import com.umeng.socialize.UMShareAPI;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import unnamed.TestSupport;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TrafficPermissionDialogTest {

    private AppCompatActivity host;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The SDK start hands the share SDK the application, as on a phone.
        UMShareAPI.get(app);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_IGNORED);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void theTrafficPageAsksForUsageAccessThroughTheDialog() {
        TrafficKingControlFragment page = new TrafficKingControlFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        host.findViewById(R.id.tv_authorize).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = page.getChildFragmentManager().findFragmentByTag("traffic_permission");
        dialog.getView().findViewById(R.id.tv_to_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        assertNull(page.getChildFragmentManager().findFragmentByTag("traffic_permission"));
    }

    @Test
    public void theDialogShowsItsButtonsAndClosesByTheCross() {
        TrafficPermissionDialog dialog = new TrafficPermissionDialog(host);
        dialog.show(host.getSupportFragmentManager(), "usage");
        shadowOf(Looper.getMainLooper()).idle();

        TextView open = dialog.getView().findViewById(R.id.tv_to_open);
        assertEquals("去开启", open.getText().toString());
        assertTrue(TestSupport.onScreen(open));
        View close = dialog.getView().findViewById(R.id.iv_close);
        assertTrue(TestSupport.onScreen(close));
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("usage"));
    }

    /** Rotated while it shows, the dialog comes back with its buttons. */
    @Test
    public void theDialogComesBackAfterARotation() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new TrafficPermissionDialog(controller.get()).show(controller.get().getSupportFragmentManager(), "usage");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = controller.get().getSupportFragmentManager().findFragmentByTag("usage");
        assertTrue(TestSupport.onScreen(dialog.getView().findViewById(R.id.tv_to_open)));
    }

    @Test
    public void theFloatDialogOpensThePermissionGuide() {
        TrafficPermissionDialog dialog = new TrafficPermissionDialog(host);
        dialog.setIsFloat(true);
        dialog.show(host.getSupportFragmentManager(), "float");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.tv_to_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No ROM rule is loaded, so the guide falls back to this app's settings page.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals(host.getPackageName(), started.getData().getSchemeSpecificPart());
    }

    @Test
    public void withUsageAccessGrantedTheButtonOnlyCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        TrafficPermissionDialog dialog = new TrafficPermissionDialog(host);
        dialog.show(host.getSupportFragmentManager(), "usage");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.tv_to_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("usage"));
    }
}
