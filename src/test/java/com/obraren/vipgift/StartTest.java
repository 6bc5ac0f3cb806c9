package com.obraren.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.permission.MustCheckPermissionActivity;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.main.MainActivity;
import com.obraren.main.R;
import com.obraren.main.view.MainTabLayout;
import com.obraren.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The program's start: launcher, splash, consent on the first run, then the main screen with the
 * tabs that the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServer.resetData();
        StubServer.start();
    }

    @Test
    public void launcherShowsTheSplashThenTheMainScreenWithTheServersTabs() {
        agree();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(LaunchActivity.SPLASH_MILLIS + 100, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        waitFor(() -> tabs.getChildCount() == 4);
        assertEquals("测速", ((TextView) tabs.getChildAt(0).findViewById(R.id.tab_name)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getChildAt(3).findViewById(R.id.tab_name)).getText().toString());
        // The video tab's page gets the parameter that its URL carries.
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        Fragment video = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        assertEquals("2", video.getArguments().getString("mAdType"));
    }

    @Test
    public void firstRunAsksForConsentAndGoesOnAfterAgreeing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View consent = main.findViewById(R.id.user_secret_container);
        assertEquals(View.VISIBLE, consent.getVisibility());

        main.findViewById(R.id.enter_now).performClick();
        assertNull("entering needs the agreement ticked", shadowOf(app).getNextStartedActivity());
        main.findViewById(R.id.iv_privacy_agreement).performClick();
        main.findViewById(R.id.enter_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceHelper.getDefaultSharedPreference(app).getBoolean("IS_AGREE_PROMOTE_USERS", false));
        assertEquals(View.GONE, consent.getVisibility());
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(MustCheckPermissionActivity.class.getName(), check.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MustCheckPermissionActivity permission = Robolectric.buildActivity(MustCheckPermissionActivity.class, check).setup().get();
        assertTrue(permission.isFinishing());

        MainTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        waitFor(() -> tabs.getChildCount() == 4);
    }

    @Test
    public void aServerThatFailsGivesTheErrorView() {
        agree();
        StubServer.stop();
        System.setProperty(ApiUrlHelper.HOST_PROPERTY, "http://127.0.0.1:1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View errorView = main.findViewById(R.id.main_error_view);
        waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(0, ((MainTabLayout) main.findViewById(R.id.main_tab_layout)).getChildCount());
    }

    private void agree() {
        PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(app);
        sp.putBoolean("IS_AGREE_PROMOTE_USERS", true);
        sp.commitImmediate();
    }
}
