package com.quavafen.cleaner.permissonActivity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.obraren.base.utils.AppUtils2;
import com.quavafen.cleaner.appmanager.BoostManager;

/**
 * Opens the one permission a cleaner page needs, usage access (to see the running apps), and
 * acts on its result.
 */
public class PermissionActivity {

    public static final int PERMISSION_USAGE_ACCESS = 1;

    /**
     * The id of the permission asked for, or null when it is already granted.
     */
    public static Integer toOpenPermission(Activity activity, int requestCode) {
        if (AppUtils2.haveRequestPermission(activity)) {
            return null;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
        return PERMISSION_USAGE_ACCESS;
    }

    /**
     * Granted: the running apps are loaded again.
     */
    public static void handlePermissionResult(Activity activity, Integer permissionId) {
        if (permissionId != null && permissionId == PERMISSION_USAGE_ACCESS && AppUtils2.haveRequestPermission(activity)) {
            BoostManager.getInstance(activity).loadRunningAppInfos();
        }
    }
}
