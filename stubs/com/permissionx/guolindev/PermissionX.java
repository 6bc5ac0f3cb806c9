package com.permissionx.guolindev;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionMediator;

/**
 * Stand-in for the PermissionX library (its 2020 release is served by no registry, and the
 * versions Maven Central serves need a newer androidx): a permission check, and a request made
 * through the activity with the granted and denied lists handed back.
 */
public class PermissionX {

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
