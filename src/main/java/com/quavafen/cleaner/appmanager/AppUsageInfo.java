/*
 * Holds an app's last-used time, taken from a UsageStats record, or holds a recent task record.
 * Each constructor fills only its own field, so lastTimeUsed stays 0 when the task-info
 * constructor is used.
 */
package com.quavafen.cleaner.appmanager;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.content.Context;
import android.os.Build;

import com.quavafen.cleaner.model.AppCleanInfo;

/**
 * 可以获取应用最近使用时间
 */
public class AppUsageInfo {

    ActivityManager.RecentTaskInfo recentTaskInfo;

    private long lastTimeUsed;

    private AppCleanInfo appInfo;

    /**
     * The annotation only silences lint's API-level check. It does not guard the UsageStats call
     * at run time.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AppUsageInfo(Context context, UsageStats usageStats) {
        lastTimeUsed = usageStats.getLastTimeUsed();
    }

    public AppUsageInfo(Context context, ActivityManager.RecentTaskInfo taskInfo) {
        recentTaskInfo = taskInfo;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public AppCleanInfo getAppInfoBean() {
        return appInfo;
    }
}
