package com.obraren.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.service.JsonServiceImpl;
import com.obraren.business.permission.MustCheckPermissionActivity;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.main.MainActivity;
import com.obraren.main.R;
import com.obraren.main.mine.earnresource.WithdrawActivity;
import com.obraren.main.view.MainTabLayout;
import com.obraren.main.view.SplashScreen;
import com.obraren.stubserver.StubServer;
import com.obraren.wallpaper.WallPaperHelperTest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppSpConfig;
import unnamed.FeedbackRoutes;
import unnamed.NewUserRewardPresenter;

/**
 * The program's start: the app on the server's answers, launcher, splash, consent on the first
 * run, then the main screen with the tabs that the server lists and what it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theAppTakesTheServersReviewAnswerFromItsFirstRequest() {
        // A new process: no server yet, the app in review mode until the server says otherwise.
        StubServer.stop();
        System.clearProperty(ApiUrlHelper.HOST_PROPERTY);
        AppSpConfig.setIsReview(true);
        app.onCreate();
        waitFor(() -> !AppSpConfig.isReview());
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
        // The speed test tab hides its back icon, as its URL says.
        waitFor(() -> main.findViewById(R.id.iv_left) != null);
        assertEquals(View.GONE, main.findViewById(R.id.iv_left).getVisibility());
    }

    /** Closed during the splash, the launcher opens no main screen. */
    @Test
    public void closingTheLauncherDuringTheSplashOpensNoMainScreen() {
        agree();
        // Frames come only as the clock moves: the launcher closes 100 ms into the countdown.
        ShadowChoreographer.setPaused(true);
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        SplashScreen splash = controller.get().findViewById(R.id.splash_screen);

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(LaunchActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(EventBus.getDefault().isRegistered(splash));
    }

    /** A main screen closed before the device is registered no longer waits for the registration. */
    @Test
    public void aClosedMainScreenNoLongerWaitsForTheRegistration() {
        agree();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewUserRewardPresenter reward = controller.get().getNoviceAdShowView();
        assertTrue(EventBus.getDefault().isRegistered(reward));

        controller.pause().stop().destroy();

        assertFalse(EventBus.getDefault().isRegistered(reward));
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

    private MainActivity startMain() {
        agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        waitFor(() -> tabs.getChildCount() == ((JSONArray) StubServer.DATA.get("tabs")).length());
        return main;
    }

    private static boolean highlighted(MainTabLayout tabs, int index) {
        int color = ((TextView) tabs.getChildAt(index).findViewById(R.id.tab_name)).getCurrentTextColor();
        return color == tabs.getResources().getColor(R.color.color_0090ff);
    }

    @Test
    public void theTabBarFollowsThePagesFromTheServersDefaultTab() throws Exception {
        JSONArray tabs = (JSONArray) StubServer.DATA.get("tabs");
        tabs.getJSONObject(0).put("tabDefaultSelected", false);
        tabs.getJSONObject(2).put("tabDefaultSelected", true);
        MainActivity main = startMain();
        MainTabLayout tabLayout = main.findViewById(R.id.main_tab_layout);
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(highlighted(tabLayout, 2));
        assertFalse(highlighted(tabLayout, 0));

        pager.setCurrentItem(1);
        assertTrue(highlighted(tabLayout, 1));
        assertFalse(highlighted(tabLayout, 2));
        tabLayout.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(highlighted(tabLayout, 3));
        assertFalse(highlighted(tabLayout, 1));
        assertEquals("我的", main.getTitle().toString());
    }

    @Test
    public void theMainScreenAndItsVideoTabComeBackAfterARotation() {
        agree();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainTabLayout oldTabs = controller.get().findViewById(R.id.main_tab_layout);
        waitFor(() -> oldTabs.getChildCount() == 4);
        ((ViewPager) controller.get().findViewById(R.id.main_view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = controller.recreate().get();
        MainTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        waitFor(() -> tabs.getChildCount() == 4);
        ((ViewPager) main.findViewById(R.id.main_view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("视频", main.getTitle().toString());
        Fragment videoTab = main.getSupportFragmentManager().getFragments().get(2);
        assertEquals(1, videoTab.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void theMainScreenPostsTheResidentNotificationAndArmsItsAlarms() {
        startMain();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification resident = shadowOf(notifications).getNotification(4);
        assertNotNull(resident);
        assertTrue((resident.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        List<String> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            alarms.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        Collections.sort(alarms);
        assertEquals("[com.obraren.alarm.wifi.action, com.obraren.alarm.wifi.action, com.obraren.scan.free]", alarms.toString());
    }

    /** The main screen's update check offers the server's newer version; agreeing downloads it. */
    private MainActivity acceptUpdate() {
        MainActivity main = startMain();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.1", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return main;
    }

    private Notification updateNotification() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if ("DOWNLOAD_UPDATE_APP".equals(notification.getChannelId())) {
                return notification;
            }
        }
        return null;
    }

    @Test
    public void theUpdateCheckDownloadsTheNewerVersionAndOffersTheInstall() throws Exception {
        MainActivity main = acceptUpdate();
        waitFor(() -> updateNotification() != null && "APK安装包已下载完成，点击安装".equals(
                String.valueOf(updateNotification().extras.getCharSequence(Notification.EXTRA_TEXT))));
        File file = new File(main.getExternalCacheDir(), "update_2.apk");
        assertEquals("update-apk-1.1", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        updateNotification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getAbsolutePath(), install.getData().getPath());
        assertNull(updateNotification());
    }

    @Test
    public void aFailedUpdateDownloadDropsItsNotificationAndAsksNoInstall() {
        StubServer.DATA.remove("updateFile");
        MainActivity main = acceptUpdate();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download's notification was shown (its channel made), then dropped on the error.
        waitFor(() -> notifications.getNotificationChannel("DOWNLOAD_UPDATE_APP") != null && updateNotification() == null);
        assertFalse(new File(main.getExternalCacheDir(), "update_2.apk").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @Config(shadows = WallPaperHelperTest.SystemWallpaper.class)
    public void theWallpaperGroupOpensTheLiveWallpaperPageAndTakesItsResult() throws Exception {
        StubServer.DATA.put("abGroups", new JSONArray().put(new JSONObject().put("code", 74)
                .put("configData", "{\"abValue\":\"A\"}")).toString());
        MainActivity main = startMain();
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, page.getAction());

        shadowOf(main).receiveResult(page, Activity.RESULT_CANCELED, null);
        PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(app);
        assertTrue(sp.getBoolean("HAS_SHOW_SET_WALLPAPER", false));
        assertTrue(sp.getBoolean("SHOULD_SHOW_SET_WALLPAPER", false));
    }

    @Test
    public void providersAreFoundByTheirType() {
        startMain();
        assertTrue(ARouter.getInstance().navigation(SerializationService.class) instanceof JsonServiceImpl);
        assertEquals("[\"测速\"]", ARouter.getInstance().build("/main/main/MainActivity")
                .withObject("tabs", Collections.singletonList("测速")).getExtras().getString("tabs"));
    }

    @Test
    public void theTopActivityIsTheOneInFront() {
        MainActivity main = startMain();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        assertSame(other.get(), ActivityUtils.getTopActivity());
        other.pause().stop().destroy();
        assertSame(main, ActivityUtils.getTopActivity());
    }

    @Test
    public void theServerServesTheWebPagesTheAppOpens() throws Exception {
        agree();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        String withdrawPage = withdraw.getSupportFragmentManager().findFragmentById(R.id.fg_container)
                .getArguments().getString("htmlUrl");
        String[][] pages = {{withdrawPage, "微信提现"}, {FeedbackRoutes.getFeedBackRoute(), "意见反馈"},
                {FeedbackRoutes.getPrivacyPolicyUrl4ARouter(), "隐私政策"}, {FeedbackRoutes.getUserAgreementUrl(), "用户协议"}};
        for (String[] page : pages) {
            HttpURLConnection connection = (HttpURLConnection) new URL(page[0]).openConnection();
            assertEquals(200, connection.getResponseCode());
            assertTrue(connection.getContentType().startsWith("text/html"));
            try (InputStream in = connection.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + page[1] + "</title>"));
            }
        }
    }

    private void agree() {
        PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(app);
        sp.putBoolean("IS_AGREE_PROMOTE_USERS", true);
        sp.commitImmediate();
    }
}
