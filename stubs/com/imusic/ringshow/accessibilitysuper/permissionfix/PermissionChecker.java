package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Stand-in for the accessibility permission-guide SDK's permission checker: checks a permission
 * type (1 float window, 2 notification access, 10 notifications, 31 system settings) through the
 * system APIs; 3 means granted, 2 not granted, 0 a type the system cannot be asked about.
 */
public class PermissionChecker {

    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_DENIED = 2;
    public static final int STATE_GRANTED = 3;

    public static int checkPermissionByType(Context context, int type, int mode) {
        boolean granted;
        switch (type) {
            case 1:
                granted = Settings.canDrawOverlays(context);
                break;
            case 2:
                granted = NotificationManagerCompat.getEnabledListenerPackages(context)
                        .contains(context.getPackageName());
                break;
            case 10:
                granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
                break;
            case 31:
                granted = Settings.System.canWrite(context);
                break;
            default:
                return STATE_UNKNOWN;
        }
        return granted ? STATE_GRANTED : STATE_DENIED;
    }
}
