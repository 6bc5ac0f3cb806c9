/*
 * Collects the permissions, an optional top tip text, an interval and a result listener through
 * chained setters, then request hands the whole builder to PermissionGuideOverrideActivity on the
 * UI thread. Setters only store values; nothing is checked until request, which returns early with
 * a log line when no permissions were set or the activity is null. The listener and other settings
 * are read from this object by the guide activity; request itself never calls the listener.
 */
package com.obraren.business.permission;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.obraren.business.utils.LogUtils;

/**
 * 申请权限Builder
 */
public class PermissionRequestBuilder {
    /**
     * 权限组名
     */
    protected String[] permissions;
    /**
     * 顶部标题
     */
    protected String topTips;

    public long lastRequestTime;

    /**
     * 时间间隔
     */
    protected long intervalMillis;

    /**
     * 请求结果监听
     */
    protected PermissionResultListener callback;


    /**
     * Keeps the varargs array itself, so if the caller passes an array and later changes it, the
     * request sees the change.
     */
    public PermissionRequestBuilder permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }


    /**
     * 添加顶部提示
     */
    public PermissionRequestBuilder permissionTopTips(String topTips) {
        this.topTips = topTips;
        return this;
    }

    /**
     * 添加间隔
     */
    public PermissionRequestBuilder permissionInterval(long millis) {
        // Only stored; how the interval is applied depends on the code that reads intervalMillis.
        this.intervalMillis = millis;
        return this;
    }


    /**
     * 调用申请权限
     */
    public void request(FragmentActivity fragmentActivity) {
        // Unset or empty permissions end the call before any thread switch or activity launch.
        if (permissions == null || permissions.length == 0) {
            Log.w("RequestBuilder", "No permissions to request.");
            return;
        }

        if (fragmentActivity == null) {
            LogUtils.e("RequestBuilder", "Current fragmentActivity should not be null.");
            return;
        }
        LogUtils.e("测试线程:"+Thread.currentThread().getName());

        // The guide activity must be started on the main thread; ThreadUtils runs the task right
        // away when already on it and posts it otherwise.
        ThreadUtils.runOnUiThread(()->{
           launchPermissionRequest(fragmentActivity);
        });


    }

    private void launchPermissionRequest(FragmentActivity fragmentActivity){
        PermissionGuideOverrideActivity.requestPermissionAndToast(fragmentActivity, this);
    }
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
    public void test03(String s){}


    /**
     * 添加权限请求监听
     */
    public PermissionRequestBuilder addPermissionCallback(PermissionResultListener listener) {
        // Replaces any earlier listener; only one is kept per builder.
        this.callback = listener;
        return this;
    }

}
