/*
 * Entry point for location permission work: permissions(...) starts a fresh
 * PermissionRequestBuilder, checkLocationCommonTrack turns a finished request's three result lists
 * into one analytics event, and checkLocationTipsDialog decides whether a consent dialog comes
 * before the request. One lazily created instance is handed out by get(). The dialog path runs
 * only when AppSpConfig.isReview() is true and location is not yet granted; otherwise the caller
 * gets onAuto and goes straight to its own request.
 */
package com.obraren.business.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import unnamed.ToastUtils3;
import com.obraren.business.utils.AppHelper;

import java.util.List;

import com.obraren.business.utils.EventTracker;
import unnamed.AppSpConfig;

/**
 * 权限请求
 */
public class LocationPermissionManager {
    /**
     * Each call returns a new builder, so settings never carry over from one request to the next.
     */
    public PermissionRequestBuilder permissions(String... permissions) {
        return new PermissionRequestBuilder().permissions(permissions);
    }


    private static LocationPermissionManager instance;

    /**
     * Creates the shared instance on first call and returns that same one afterwards.
     */
    public static LocationPermissionManager get(){
        if (instance==null){
            instance=new LocationPermissionManager();
        }
        return instance;
    }

    public long timestamp;

    /**
     * 拿到权限字符串
     * @param hasGranted 已授权的权限
     * @param notHasGranted 未授权的权限
     * @param neverAskPermissions 系统直接拒绝的权限
     */
    public void checkLocationCommonTrack(@NonNull List<String> hasGranted, @NonNull List<String> notHasGranted, @NonNull List<String> neverAskPermissions) {
        //授权成功
        if (PermissionHelper.containLocation(hasGranted)){
            // Returns right after the granted event, so when location is in hasGranted no false
            // event is sent, even if other lists also contain it.
            EventTracker.trackPermissionAuthority("授权定位权限", String.valueOf(true));
            return;
        }

        // If location is in none of the three lists, nothing is recorded at all.
        if (PermissionHelper.containLocation(notHasGranted)||PermissionHelper.containLocation(neverAskPermissions)){
            // Each non-empty denied list is handed to PermissionHelper.checkDeniedPermission on
            // its own before the single false event is tracked.
            if (notHasGranted.size() > 0) {
                PermissionHelper.checkDeniedPermission(notHasGranted);
            }
            if (neverAskPermissions.size() > 0) {
                PermissionHelper.checkDeniedPermission(neverAskPermissions);
            }
            EventTracker.trackPermissionAuthority("授权定位权限", String.valueOf(false));
        }


    }

    /**
     * 检测位置权限弹框，请注意，此方法会在过审版本直接回调 返回给业务层auto状态，即不需要考虑位置权限的情况下是会静默请求的
     */
    public void checkLocationTipsDialog(LocationTipsCallback locationTipsCallback, long timeoutMillis, String... permissions) {
        //如果是审核版本并且未授权定位权限，走此流程
        if (AppSpConfig.isReview() && !PermissionHelper.isGrantLocation()) {

            //如果权限申请已拒绝，提示到手机设置中开启权限
            boolean hasDeniedRequest = false;
            // Stops at the first permission that PermissionHelper.hasDeniedRequest reports for
            // timeoutMillis; with no permissions passed the loop does nothing and the dialog is
            // shown.
            for (String permission : permissions) {
                if (PermissionHelper.hasDeniedRequest(permission, timeoutMillis)) {
                    hasDeniedRequest = true;
                    break;
                }
            }

            // After a recorded denial the caller gets onDenied at once, plus a toast pointing to
            // system settings, and no dialog appears.
            if (hasDeniedRequest) {
                //回调给业务已拒绝
                locationTipsCallback.onDenied();
                ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请到手机系统设置中手动打开定位权限");
                return;
            }

            // The dialog is built on whichever activity is on top when this runs, as reported by
            // ActivityUtils.
            Activity currentActivity = ActivityUtils.getTopActivity();
            //正常定位权限申请流程
            AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
            // Not cancelable, so the user must press a button and exactly one of onGrant or
            // onDenied is delivered.
            builder.setCancelable(false)
                    .setMessage("请同意定位权限申请以便获取WIFI信息")
                    .setPositiveButton("同意", (dialog, which) -> {
                        //回调给业务同意
                        locationTipsCallback.onGrant();
                        dialog.dismiss();
                        // Each button reports its click to the analytics SDK after dismissing the
                        // dialog.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> {
                        //回调给业务拒绝
                        locationTipsCallback.onDenied();
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .create().show();
        } else {
            //回调给业务自动请求
            locationTipsCallback.onAuto();
        }
    }

    /**
     * Tells the caller what to do next: onGrant or onDenied come from the dialog or an earlier
     * denial, onAuto when no dialog is needed and the caller should request directly.
     */
    public interface LocationTipsCallback {
        /**
         * Interface fields are implicitly static and final, so this is a constant 0.
         */
        long tipsTimestamp = 0L;

        /**
         * 如果是审核版本，代表用户同意权限申请
         */
        void onGrant();

        /**
         * 如果是审核版本，代表用户拒绝权限申请
         */
        void onDenied();

        /**
         * 非审核版本，跳过提示弹框，直接走权限流程
         */
        void onAuto();

        default void skipTag(String s){}
        default void skipLabel(String s){}
        default void skipNote(String s){}
        default void skipHint(String s){}
        default void skipText(String s){}
        default void skipKey(String s){}
        default void skipValue(String s){}
        default void skipName(String s){}
        default void skipExtra(String s){}
        default void skipSource(String s){}
        default void test03(String s){}
    }
    public void test03(String s){}
    public void ignoreTag(String s){}
    public void ignoreLabel(String s){}
    public void ignoreNote(String s){}
    public void ignoreHint(String s){}
    public void ignoreText(String s){}
    public void ignoreKey(String s){}
    public void ignoreValue(String s){}
    public void ignoreName(String s){}
    public void ignoreExtra(String s){}
    public void ignoreSource(String s){}

}
