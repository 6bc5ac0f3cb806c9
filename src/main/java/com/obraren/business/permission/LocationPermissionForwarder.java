/*
 * Wraps another LocationPermissionCallback and forwards each callback to it, adding toasts and
 * logs around the location permission outcome. When permission is already held or newly granted,
 * it also checks whether the device location service is on and, if it is off, toasts the user to
 * open it from the notification shade. A null delegate is allowed: each forwarding method checks
 * for it, so the wrapper can still show its own toasts and logs alone.
 */
package com.obraren.business.permission;

import androidx.annotation.NonNull;

import unnamed.ToastUtils3;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LocationServiceUtils;
import com.obraren.business.utils.LogUtils;

import java.util.List;
import java.util.Locale;

/**
 * 转发
 */
public class LocationPermissionForwarder implements PermissionHelper.LocationPermissionCallback {
    /**
     * May be null; every callback tests it before forwarding rather than failing.
     */
    private final PermissionHelper.LocationPermissionCallback delegate;
    public long lastTimestamp;

    public LocationPermissionForwarder(PermissionHelper.LocationPermissionCallback callback){
        this.delegate=callback;
    }
    public void ignoreTag(String s){}
    public void ignoreLabel(String s){}
    public void ignoreNote(String s){}
    public void ignoreHint(String s){}
    public void ignoreText(String s){}
    public void ignoreKey(String s){}
    public void ignoreValue(String s){}
    public void ignoreName(String s){}
    public void test03(String s){}
    public void ignoreExtra(String s){}
    public void ignoreSource(String s){}
    /**
     * 权限已开启
     */
    @Override
    public void onHasGranted() {
        // Holding the permission does not make location usable if the system location service is
        // off, so the user is prompted; the delegate is called whether or not the service is on.
        if (!LocationServiceUtils.isOpenLocationService()) {
            ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请下拉通知栏，打开位置信息");
        }

        if (delegate != null) {
            delegate.onHasGranted();
        }


    }

    /**
     * 权限未开启
     */
    @Override
    public void onNotHasGranted(@NonNull List<String> permissions) {
        if (delegate != null) {
            this.delegate.onNotHasGranted(permissions);
        }
    }

    /**
     * 距离上次申请时间过短时拦截
     */
    @Override
    public void onTimeLimit(long millis, List<String> permissions) {
        // Logs and toasts before forwarding, so the user sees the prompt even when no delegate was
        // given.
        LogUtils.e(String.format(Locale.CHINA, "定位权限距离上次申请未超过%d小时，拒绝申请", 48));
        ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请打开定位权限");

        if (delegate != null) {
            this.delegate.onTimeLimit(millis, permissions);
        }
    }

    /**
     * 授权成功回调
     */
    @Override
    public void onGranted(@NonNull List<String> permissions) {

        if (!LocationServiceUtils.isOpenLocationService()) {
            ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请下拉通知栏，打开位置信息");
        }

        if (this.delegate != null) {
            this.delegate.onGranted(permissions);
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, @NonNull List<String> notHasGraned) {
        // The toast appears only when the denied list is non-empty, but the delegate still
        // receives both lists even when they are empty.
        if (!permissions.isEmpty()) {
            ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请打开定位权限");
        }
        if (this.delegate != null) {
            this.delegate.onDenied(permissions, notHasGraned);
        }
    }

    @Override
    public void onDeniedTips() {
        if (this.delegate != null) {
            this.delegate.onDeniedTips();
        }
        // Unlike the other callbacks, this one forwards first and logs afterwards.
        LogUtils.e("拒绝申请定位权限");
    }

}
