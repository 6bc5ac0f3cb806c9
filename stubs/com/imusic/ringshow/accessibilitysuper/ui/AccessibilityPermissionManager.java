package com.imusic.ringshow.accessibilitysuper.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import unnamed.AccessibilityPermissionHelper;

/**
 * Stand-in for the accessibility permission-guide SDK's manager: a permission is needed while this
 * app's accessibility service is off; the one-key guide opens the system's accessibility settings;
 * the result goes to the client's callback.
 */
public class AccessibilityPermissionManager {

    private static AccessibilityPermissionManager instance;

    private final Context context;
    private AccessibilityPermissionHelper client;

    private AccessibilityPermissionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AccessibilityPermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccessibilityPermissionManager(context);
        }
        return instance;
    }

    public void setAccessibilityClient(AccessibilityPermissionHelper client) {
        this.client = client;
    }

    public boolean needRequestPermission() {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled == null || !enabled.contains(context.getPackageName() + "/");
    }

    public void toOneKeyPermissionActivity(Context context, int scan, int ui) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onFinish(int result) {
        if (client != null && client.getOnAccessibilityClientCallback() != null) {
            client.getOnAccessibilityClientCallback().onFinish(result);
        }
    }
}
