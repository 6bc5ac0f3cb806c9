package com.test.rommatch.util;

import android.util.Log;

import java.util.Map;

/**
 * Registers the permission states as user properties of the guide's statistics.
 */
public class UserPropertiesHelper {

    private static final String TAG = "UserPropertiesHelper";

    public static void registerUserProperties() {
        AutoPermissionManager manager = AutoPermissionManager.getInstance();
        if (manager.getContext() == null) {
            return;
        }
        for (Map.Entry<Integer, com.test.rommatch.entity.AutoPermission> entry : manager.getPermission().entrySet()) {
            Log.d(TAG, "permission " + entry.getKey() + " granted=" + manager.isPermissionGrant(entry.getKey(), manager.getContext()));
        }
    }
}
