/*
 * Sorts a set of requested runtime permissions into groups and tells a PermissionResultListener
 * the outcome through its onHasGranted, onTimeLimit, onRequest and onResult hooks. Permissions are
 * first checked against the manifest. On API 23 and up, each one is then checked for being
 * granted, blocked by a recent recorded denial, or permanently denied. Only the permissions left
 * over are requested through PermissionX, whose answer is passed on by notifyResultWithRationale.
 * When tips text is supplied and the pending request is exactly the storage, location or camera
 * group, a guide screen carrying that text is started shortly after the request.
 */
package com.obraren.business.permission;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.quavafen.base.permission.PermissionGuideActivity;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThreadUtils2;

public class PermissionGuideOverrideActivity extends PermissionGuideActivity {
    private static final String EXTRA_MESSAGE_KEY = "EXTRA_MESSAGE";

    /**
     * Does nothing, and calls no callback, when the activity is finishing or destroyed. A null
     * builder.callback is allowed; every notification checks for it.
     */
    public static void requestPermissionAndToast(FragmentActivity activity, PermissionRequestBuilder builder) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        List<String> manifestPermissionsHas = new ArrayList<>();
        List<String> manifestPermissionsGranted = new ArrayList<>();
        List<String> manifestPermissionsRequest = new ArrayList<>();
        List<String> manifestPermissionsNoTimes = new ArrayList<>();
        List<String> manifestPermissionsResult = new ArrayList<>();
        List<String> manifestPermissionsPermanentDenial = new ArrayList<>();
        List<String> manifestPermissionsNoInManifest = new ArrayList<>();
        PermissionResultListener resultCallback = builder.callback;
        long interval = builder.intervalMillis;

        // Compares against the permissions declared in the app manifest. Undeclared ones are never
        // requested, are logged, and are later reported as denied.
        List<String> manifestPermissionsList = PermissionUtils.getPermissions();
        for (String permission : builder.permissions) {
            boolean permissionInManifest = manifestPermissionsList.contains(permission);
            if (permissionInManifest) {
                manifestPermissionsHas.add(permission);
            }
            if (!permissionInManifest) {
                manifestPermissionsNoInManifest.add(permission);
                Log.e("PermissionUtils", "You should add the permission of " + permission + " in manifest.");
            }
        }
        // Before API 23 permissions are granted at install time, so every declared permission is
        // reported as granted. allGranted is true only when none were missing from the manifest.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            manifestPermissionsResult.addAll(manifestPermissionsHas);
            if (resultCallback != null) {
                resultCallback.onResult(manifestPermissionsNoInManifest.size() == 0, manifestPermissionsResult, manifestPermissionsNoInManifest, manifestPermissionsPermanentDenial);
            }
            return;
        }
        boolean hasInterval = interval > 0;
        // Each declared permission goes to exactly one list, tested in this order: granted, inside
        // the interval window, permanently denied, else to be requested. For example, with a
        // two-day interval and a location denial recorded one day ago, ACCESS_FINE_LOCATION lands
        // in manifestPermissionsNoTimes. The permanent-denial check never runs for it.
        for (String permission : manifestPermissionsHas) {
            boolean hasPermission = PermissionX.isGranted(AppHelper.getApplicationContext(), permission);
            if (!hasPermission) {
                //当前是否为不授权时间段
                boolean timesIsNoEnough = false;
                if (hasInterval) {
                    timesIsNoEnough = PermissionHelper.hasDeniedRequest(permission, interval);
                }
                if (timesIsNoEnough) {
                    manifestPermissionsNoTimes.add(permission);
                    continue;
                }
                //是否被永久拒绝
                boolean noAsk = PermissionHelper.checkHasDeniedForever(activity, permission);
                if (noAsk) {
                    manifestPermissionsPermanentDenial.add(permission);
                    continue;
                }
                manifestPermissionsRequest.add(permission);
                continue;
            }
            manifestPermissionsGranted.add(permission);
        }

        //tips中将去申请的权限不予处理
        //需要提示给用户的权限数组
        List<String> deniedPermissions = new ArrayList<>();
        deniedPermissions.addAll(manifestPermissionsNoInManifest);
        deniedPermissions.addAll(manifestPermissionsNoTimes);
        deniedPermissions.addAll(manifestPermissionsPermanentDenial);

        List<String> noGrantedYetPermissions = new ArrayList<>();
        // With some permissions already granted and nothing left to request, this branch always
        // returns. onResult fires only if something was denied, so a fully granted set produces
        // just onHasGranted. The granted list sent to onResult, noGrantedYetPermissions, is always
        // empty.
        if (manifestPermissionsGranted.size() > 0) {
            if (resultCallback != null) {
                resultCallback.onHasGranted(manifestPermissionsGranted);
            }
            if (manifestPermissionsRequest.size() == 0){
                if (resultCallback != null && deniedPermissions.size() > 0) {
                    //需将不授权时间段内的权限详细返回、永久拒绝权限返回
                    resultCallback.onResult(false, noGrantedYetPermissions, deniedPermissions, manifestPermissionsPermanentDenial);
                }
                return;
            }
        }

        // onTimeLimit fires whenever a permission is in its window, even if others are still
        // requested below.
        if (manifestPermissionsNoTimes.size() > 0) {
            if (resultCallback != null) {
                resultCallback.onTimeLimit(manifestPermissionsNoTimes);
            }
            if (manifestPermissionsRequest.size() == 0){
                //需将不授权时间段内的权限详细返回、永久拒绝权限返回
                if (resultCallback != null) {
                    resultCallback.onResult(false, noGrantedYetPermissions, deniedPermissions, manifestPermissionsPermanentDenial);
                }
                return;
            }
        }
        if (manifestPermissionsPermanentDenial.size() > 0) {
            if (manifestPermissionsRequest.size() == 0){
                //需将不授权时间段内的权限详细返回、永久拒绝权限返回
                if (resultCallback != null) {
                    resultCallback.onResult(false, noGrantedYetPermissions, deniedPermissions, manifestPermissionsPermanentDenial);
                }
                return;
            }
        }

        // Reached with nothing to request when no permission is granted, time-limited or
        // permanently denied, for example when all are missing from the manifest.
        if (manifestPermissionsRequest.size() == 0 && deniedPermissions.size() > 0) {
            if (resultCallback != null) {
                resultCallback.onResult(false, noGrantedYetPermissions, deniedPermissions, manifestPermissionsPermanentDenial);
            }
            return;
        }
        if (resultCallback != null && manifestPermissionsRequest.size() > 0) {
            resultCallback.onRequest(manifestPermissionsRequest);
        }
        // The request is asynchronous. The PermissionX callback later delivers the final onResult.
        PermissionX.init(activity).permissions(manifestPermissionsRequest).request((allGranted, grantedList, deniedList) ->
                notifyResultWithRationale(resultCallback, activity, allGranted, grantedList, deniedList));

        final String topTips = builder.topTips;
        LogUtils.i("PermissionGuideOverrideActivity PermissionUsageInstructions---" + topTips);
        if (TextUtils.isEmpty(topTips)) {
            return;
        }
        // The guide is shown only when the pending list equals a whole group. For example,
        // [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION] qualifies, while [CAMERA,
        // ACCESS_FINE_LOCATION] does not. The 200 ms delay runs after the request has already been
        // launched.
        if (PermissionHelper.onlyContainStorage(manifestPermissionsRequest) || PermissionHelper.onlyContainLocation(manifestPermissionsRequest) || PermissionHelper.onlyContainCamera(manifestPermissionsRequest)) {
            ThreadUtils2.runInUIThreadDelayed(() -> {
                startGuideActivity(activity, topTips);
            }, 200L);
        }
    }

    /**
     * On API 23 and up, a denied permission for which the activity would not show a rationale is
     * reported as permanently denied as well. So permanentDeniedList is a subset of deniedList.
     * Below API 23 it stays empty.
     */
    private static void notifyResultWithRationale(PermissionResultListener resultCallback, FragmentActivity activity, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (resultCallback != null) {
            List<String> permanentDeniedList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : deniedList) {
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        permanentDeniedList.add(permission);
                    }
                }
            }
            resultCallback.onResult(allGranted, grantedList, deniedList, permanentDeniedList);
        }
    }

    /**
     * Targets the base PermissionGuideActivity, not this subclass, and passes the tips under
     * EXTRA_MESSAGE.
     */
    private static void startGuideActivity(FragmentActivity activity, String topTips) {
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_MESSAGE_KEY, topTips);
        activity.startActivity(intent);
    }
}
