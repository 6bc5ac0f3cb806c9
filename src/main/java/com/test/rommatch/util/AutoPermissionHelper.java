package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Opens the settings page of the permissions still to grant: the ROM rule's page when one is
 * loaded, else the app's details page; the result comes back under the request code.
 */
public class AutoPermissionHelper {

    private static boolean inited;

    public static void initAutoPermission(Context context) {
        inited = context != null;
    }

    public static boolean hasInited() {
        return inited;
    }

    public static void requestAutoPermission(Activity activity, int requestCode, boolean showMessage) {
        Intent intent = nextIntent(activity, showMessage);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void requestAutoPermission(Activity activity, boolean showMessage, int requestCode) {
        requestAutoPermission(activity, requestCode, showMessage);
    }

    public static void requestAutoPermission(Fragment fragment, int requestCode, boolean showMessage) {
        Intent intent = nextIntent(fragment.requireContext(), showMessage);
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void requestAutoPermission(Fragment fragment, boolean showMessage, int requestCode) {
        requestAutoPermission(fragment, requestCode, showMessage);
    }

    public static void requestSinglePermission(Activity activity, int requestCode, int permissionId) {
        activity.startActivityForResult(intentFor(permissionId), requestCode);
    }

    public static void requestSinglePermission(Fragment fragment, int requestCode, int permissionId) {
        fragment.startActivityForResult(intentFor(permissionId), requestCode);
    }

    /**
     * Whether every configured permission is granted.
     */
    public static boolean isAllPermissionAllow() {
        AutoPermissionManager manager = AutoPermissionManager.getInstance();
        for (int id : manager.getPermission().keySet()) {
            if (!manager.isPermissionGrant(id, manager.getContext())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The configured permissions, each named by its label.
     */
    public static List<AutoPermission> getAutoPermissionList() {
        List<AutoPermission> list = new ArrayList<>(AutoPermissionManager.getInstance().getPermission().values());
        for (AutoPermission permission : list) {
            if (permission.getPermissionName() == null) {
                permission.setPermissionName(AutoPermissionManager.getPermissionTips(permission.getPermissionId()));
            }
        }
        return list;
    }

    /**
     * The page of the first configured permission not yet granted, or null when all are granted.
     */
    private static Intent nextIntent(Context context, boolean showMessage) {
        AutoPermissionManager manager = AutoPermissionManager.getInstance();
        for (Map.Entry<Integer, AutoPermission> entry : manager.getPermission().entrySet()) {
            int id = entry.getKey();
            if (!manager.isPermissionGrant(id, context)) {
                if (showMessage) {
                    Toast.makeText(context, AutoPermissionManager.getPermissionTips(id), Toast.LENGTH_SHORT).show();
                }
                return intentFor(id);
            }
        }
        return null;
    }

    private static Intent intentFor(int permissionId) {
        Intent intent = AutoPermissionManager.getInstance().getPermissionIntent(permissionId);
        return intent != null ? intent : AutoPermissionManager.getInstance().getDefaultSettingIntent();
    }
}
