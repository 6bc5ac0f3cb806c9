package com.quavafen.cleaner.appmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obraren.base.utils.AppUtils2;
import com.obraren.business.activity.BaseActivity;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.util.AppManager;

/**
 * The app manager: the uninstall and APK files tabs of AppManageMainPage. CleanerMainService
 * brings it back with ACTION_OPEN_USAGE once usage access is granted: the apps' last-used times
 * are loaded again.
 */
public class AppManageActivity extends BaseActivity {

    /**
     * Set when the app manager sends the user to the usage-access settings.
     */
    public static boolean gotoSetting;

    private AppManageMainPage mainPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainPage = new AppManageMainPage(this, getSupportFragmentManager());
        setContentView(mainPage.init(LayoutInflater.from(this), R.layout.app_manage_main_layout));
        mainPage.getActionBar().setTitle(getString(R.string.app_manage_title));
        mainPage.getActionBar().setBackButtonOnClickListener(v -> finish());
        onUsageOpened(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onUsageOpened(intent);
    }

    private void onUsageOpened(Intent intent) {
        if (CleanerMainService.ACTION_OPEN_USAGE.equals(intent.getAction()) && AppUtils2.haveRequestPermission(this)) {
            gotoSetting = false;
            AppManager.getInstance(this).loadAppUsage(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainPage.destroy();
    }
}
