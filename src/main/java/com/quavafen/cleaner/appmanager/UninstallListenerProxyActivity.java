package com.quavafen.cleaner.appmanager;

import android.app.Activity;
import android.os.Bundle;

import com.quavafen.cleaner.util.AppManager;

/**
 * Asks the system to uninstall the apps AppManager holds for uninstalling, then lets AppManager
 * check which of them are gone.
 */
public class UninstallListenerProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance(this).unInstallChoosedApps();
        AppManager.getInstance(this).handleUninstallAppWithoutRoot();
        finish();
    }
}
