package com.quavafen.cleaner.appmanager;

import android.os.Bundle;

import com.obraren.base.utils.AppUtils2;
import com.obraren.business.activity.BaseActivity;
import com.quavafen.cleaner.util.AppManager;

/**
 * Where the app manager returns once usage access is granted (CleanerMainService opens it with
 * ACTION_OPEN_USAGE): the apps' last-used times are loaded again.
 */
public class AppManageActivity extends BaseActivity {

    /**
     * Set when the app manager sends the user to the usage-access settings.
     */
    public static boolean gotoSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CleanerMainService.ACTION_OPEN_USAGE.equals(getIntent().getAction()) && AppUtils2.haveRequestPermission(this)) {
            gotoSetting = false;
            AppManager.getInstance(this).loadAppUsage(true);
        }
        finish();
    }
}
