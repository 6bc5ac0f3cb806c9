package com.example.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.example.flow.activity.ApplicationPackageListActivity;
import com.example.flow.activity.CourseSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import unnamed.SpUtils;
import unnamed.TestSupport;

// A plain application: these pages and helpers need none of the app's start chain.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TrafficKingControlFragmentTest {

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        TestSupport.enableClicks();
        // The settings live in the prefs of the application Utils holds; each test has a new one.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static void usageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), mode);
    }

    private AppCompatActivity host;

    private void show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TrafficKingControlFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlanAndOpensItsSettings() {
        SpUtils.put("course_setting", 10f);
        SpUtils.put("traffic_reduce_day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        usageAccess(AppOpsManager.MODE_IGNORED);
        show();

        assertEquals("已设置", text(R.id.tv_traffic_is_set));
        assertEquals("10.00GB", text(R.id.tv_traffic_surplus));
        assertEquals("0天", text(R.id.tv_surplus_day_num));
        // Without usage access the app list is replaced by the request for it.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_application_authorize).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.ll_application_list).getVisibility());

        host.findViewById(R.id.srl_wifi).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_wifi_situation).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_mobile_situation).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        host.findViewById(R.id.tv_traffic_is_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CourseSettingActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withUsageAccessListsTheControlledApps() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        show();

        assertEquals("去设置", text(R.id.tv_traffic_is_set));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_application_list).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.ll_application_authorize).getVisibility());

        // With no app under control yet, the add button shows and opens the installed apps.
        View add = host.findViewById(R.id.iv_add_application);
        assertTrue(TestSupport.onScreen(add));
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ApplicationPackageListActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
