package com.obraren.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.download.update.NotificationDownloadCreator;
import com.obraren.business.download.update.NotificationInstallCreator;
import com.obraren.business.download.update.OkHttpRequestSender;
import com.obraren.business.download.update.UpdateCheckTask;
import com.obraren.business.download.update.UpdateDialogConfig;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.permission.MustCheckPermissionActivity;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.business.view.CommonErrorView;
import com.obraren.main.notification.AlarmScheduler;
import com.obraren.main.notification.WifiNotificationHelper;
import com.obraren.main.view.MainAuthoAdAgainDialog;
import com.obraren.main.view.MainAuthoAdDialog;
import com.obraren.main.view.MainTabLayout;
import com.obraren.vipgift.MainWallpaper;
import com.obraren.vipgift.application.AppSdkInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSpConfig;
import unnamed.EventStub;
import unnamed.GroupingTestManager;
import unnamed.LaunchStatusEvent;
import unnamed.MainTabBean;
import unnamed.NewUserRewardPresenter;
import unnamed.ReleaseBroadcastUtils;
import unnamed.RequestPermissionEvent;
import unnamed.ServiceNames;
import unnamed.ShakeEvent;
import unnamed.ShakeManager;
import unnamed.ShakePageEvent;
import unnamed.StatusHolder;
import unnamed.TabSelector;
import unnamed.UpdateBuilder;

/**
 * The main screen: the tabs that the server lists, each a page found by its route, under the
 * bottom tab bar. On the first run the privacy consent covers it; the tabs load once the consent
 * and the permission check are over, with the resident notification, the update check and the
 * live-wallpaper prompt. The tab bar follows the pages; the server's default tab opens first and the
 * extra "tabID" selects a tab; a tap on the notification (action "com.obraren.notification") is
 * handed on to the notification receiver.
 */
@Route(path = "/main/main/MainActivity")
public class MainActivity extends AppCompatActivity implements MainView {

    private MainPagePresenter presenter;
    private PermissionEventSubscriber permissionEventSubscriber;
    private NewUserRewardPresenter newUserRewardPresenter;
    private ViewPager viewPager;
    private MainTabLayout mainTabLayout;
    private CommonErrorView errorView;
    private MainWallpaper wallpaper;
    private int pageGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_view_pager);
        mainTabLayout = findViewById(R.id.main_tab_layout);
        errorView = findViewById(R.id.main_error_view);
        mainTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mainTabLayout.onSelected(position);
            }
        });
        errorView.setRefrshBtClickListner(v -> {
            errorView.hide();
            presenter.requestPage();
        });

        handOnNotificationClick();
        presenter = new MainPagePresenter(this);
        permissionEventSubscriber = new PermissionEventSubscriber(this);
        permissionEventSubscriber.onCreate();
        EventBus.getDefault().register(this);

        PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        if (sp.getBoolean("IS_AGREE_PROMOTE_USERS", false)) {
            onCreateAfterCheckPrivacyPermission();
        } else {
            findViewById(R.id.user_secret_container).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_secret_container, new UserSecretFragment())
                    .commit();
        }
    }

    /**
     * After the privacy consent and the permission check: the SDKs start and the tabs load.
     */
    public void onCreateAfterCheckPrivacyPermission() {
        PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        sp.putBoolean("IS_NATURAL_CHANNEL", AppSpConfig.isNatureUser());
        sp.putBoolean("HAS_SHOW_PRIVACY_AGREEMENT_DIALOG", true);
        AppSdkInitializer.checkInit(false);
        newUserRewardPresenter = new NewUserRewardPresenter(this);
        presenter.requestPage();
        // The shake red packet listens while the main screen lives; a closed switch gives the
        // enable back.
        ShakeManager.getInstance().enableShakeListener(true);
        ShakeManager.getInstance().initShakeActivity(this);
        ShakeManager.postShakeInterception(false);
        startNotification();
        checkUpdate();
        // The wallpaper prompt reads the grouping test's group 74, once the groups are in.
        wallpaper = (MainWallpaper) ARouter.getInstance().build("/app/provider/ShowAutoService").navigation(this);
        GroupingTestManager.getDefault().getGroupValue(74, new GroupingTestManager.GroupingCallback() {
            @Override
            public void onSuccess(String value) {
                wallpaper.checkShowAutoPop(MainActivity.this, getIntent(), null);
            }

            @Override
            public void onFailed() {
                wallpaper.checkShowAutoPop(MainActivity.this, getIntent(), null);
            }
        });
    }

    /**
     * The resident notification, and the first alarms of its timers (its text after two hours, its
     * function after one) and of the free Wi-Fi scan, which goes at once.
     */
    private void startNotification() {
        WifiNotificationHelper.refresh(this);
        AlarmScheduler.setAlarmTime(this, AlarmScheduler.OVER_TWOHOURS_NOCLICK_CHANGE_TEXT, WifiNotificationHelper.getTimeLimits(
                WifiNotificationHelper.TWO_HOURS_LIMITS, WifiNotificationHelper.TEST_TEXT_LIMIT));
        AlarmScheduler.setAlarmTime(this, AlarmScheduler.OVER_ONEHOURS_NOCLICK_CHANGE_MAIN_FUNCTION, WifiNotificationHelper.getTimeLimits(
                WifiNotificationHelper.ONE_HOURS_LIMITS, WifiNotificationHelper.TEST_MAIN_FUNCTION_LIMIT));
        AlarmScheduler.setFreeAlarmTime(this, System.currentTimeMillis());
    }

    /** Asks the server for a newer version; the update plug-ins ask, download and offer the install. */
    private void checkUpdate() {
        UpdateBuilder.create()
                .setUrl(ApiUrlHelper.getUrl("/api/app/version", ServiceNames.SERVICE_TOOL_APPBASE, DebugUtils.isDebug()))
                .setRequestSender(new OkHttpRequestSender())
                .setUpdateStrategy(new UpdateDialogConfig())
                .setDownloadNotifier(new NotificationDownloadCreator())
                .setInstallNotifier(new NotificationInstallCreator())
                .setFileChecker(new UpdateCheckTask())
                .check(this);
    }

    /** The live-wallpaper page's answer (request 1001) goes to the wallpaper prompt. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (wallpaper != null) {
            wallpaper.onActivityResult(this, requestCode, data != null ? data : new Intent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handOnNotificationClick();
        selectTabFromIntent();
    }

    /**
     * Opened from the notification (action "com.obraren.notification"): the click and its
     * NOTIFICATION_TYPE go on to the notification receiver, which reports it and restarts the
     * notification's timers.
     */
    private void handOnNotificationClick() {
        ReleaseBroadcastUtils.sendReleaseBroadcast(this, getIntent().getAction(),
                getIntent().getStringExtra("NOTIFICATION_TYPE"));
    }

    private void selectTabFromIntent() {
        selectTab(getIntent().getIntExtra("tabID", -1));
    }

    /** Shows the tab at the index; an index outside the loaded tabs is ignored. */
    private void selectTab(int index) {
        if (index >= 0 && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public NewUserRewardPresenter getNoviceAdShowView() {
        return newUserRewardPresenter;
    }

    @Override
    public void showErrorView() {
        errorView.show();
    }

    @Override
    public void showFragment(List<MainTabBean> tabBeans) {
        List<MainTabItem> items = new ArrayList<>();
        for (MainTabBean tabBean : tabBeans) {
            Object page = ARouter.getInstance().build(Uri.parse(tabBean.url)).navigation(this);
            if (page instanceof Fragment) {
                items.add(new MainTabItem((Fragment) page, tabBean.title));
            }
        }
        // The tab bar takes its tabs first: after a rotation the new adapter selects the page the
        // pager had, and the tab bar follows it.
        mainTabLayout.updateTabLayoutFromNet(tabBeans);
        final long generation = ++pageGeneration;
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return items.get(position).fragment();
            }

            @Override
            public long getItemId(int position) {
                return (generation << 32) + position;
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        viewPager.setOffscreenPageLimit(items.size());
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).tabDefaultSelected) {
                viewPager.setCurrentItem(i, false);
                break;
            }
        }
        selectTabFromIntent();
        if (!tabBeans.isEmpty()) {
            mainTabLayout.onSelected(viewPager.getCurrentItem());
        }
    }

    @Override
    public MainAuthoAdDialog autoInflateAuthoDialog() {
        MainAuthoAdDialog dialog = new MainAuthoAdDialog(this);
        EventBus.getDefault().register(dialog);
        return dialog;
    }

    @Override
    public MainAuthoAdAgainDialog autoInflateAdAgainDialog() {
        MainAuthoAdAgainDialog dialog = new MainAuthoAdAgainDialog(this);
        EventBus.getDefault().register(dialog);
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestPermissionEvent(RequestPermissionEvent event) {
        MustCheckPermissionActivity.checkPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainPageRequestPage(StatusHolder event) {
        presenter.requestPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(LaunchStatusEvent event) {
        selectTabFromIntent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserStatus(EventStub event) {
        presenter.checkShowAuthoDialog();
    }

    /** A shake, or entering from the shake pop-up, opens the "摇红包" tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openShakePage(ShakePageEvent event) {
        showShakeTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterShake(ShakeEvent event) {
        showShakeTab();
    }

    private void showShakeTab() {
        selectTab(TabSelector.getShakeActivityIndex());
    }

    @Override
    public void onBackPressed() {
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ShakeManager.getInstance().enableShakeListener(false);
        EventBus.getDefault().unregister(this);
        permissionEventSubscriber.onDestroy();
        // Made only once the privacy consent is given.
        if (newUserRewardPresenter != null) {
            newUserRewardPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
