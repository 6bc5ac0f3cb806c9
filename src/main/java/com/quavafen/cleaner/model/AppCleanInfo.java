/*
 * Model for one installed app in cleaning lists. It holds a display name, sizes, flags for system,
 * whitelist, selection and recent use, and the PackageInfo. Package name, version and install
 * times are read from that PackageInfo with empty-string or zero defaults when it is absent.
 * Setting the app size also stores its formatted text, so getters can return it without formatting
 * again.
 */
package com.quavafen.cleaner.model;

import android.content.pm.PackageInfo;

import com.obraren.business.utils.FileSizeUtils;

public class AppCleanInfo {

    private long id;
    private String appName;
    private String appSizeString;
    /**
     * Filled by computeFileSizeAndUnit in setAppSize. Stays null until setAppSize is first called,
     * as does appSizeString.
     */
    private String[] appSizeStrings;
    private long junkSize;
    private long appSize;
    private boolean systemApp;
    private boolean inWhiteList;
    private PackageInfo packageInfo;
    private boolean selected;
    /**
     * Only stored and returned here; callers decide what time it records.
     */
    private long inWhiteListUpdateTime;
    private String sortLetters;
    private long lastTimeUsed;//最后使用时间
    private boolean recentApp;//是否是最近使用的App

    /**
     * Defaults to false until set.
     */
    private boolean needListenNotification = false;

    /**
     * Copies only the name, package info and system flag. Id, whitelist flag and time, sizes,
     * selection and usage fields keep their current values. A null argument leaves this object
     * unchanged.
     */
    public void copyWithoutIdAndWhiteList(AppCleanInfo newInfo) {
        if (newInfo == null) {
            return;
        }

        this.appName = newInfo.getAppName();
        this.packageInfo = newInfo.getPackageInfo();
        this.systemApp = newInfo.isSystemApp();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getPackageName() {
        // Returns "" instead of null when the package info or its name is missing, so callers can
        // compare without a null check.
        String packageName = packageInfo != null ? packageInfo.packageName : null;
        return packageName != null ? packageName : "";
    }

    public int getVersionCode() {
        // Returns 0 when no PackageInfo is set, as do the two install-time getters below.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    public String getVersionName() {
        String versionName = packageInfo != null ? packageInfo.versionName : null;
        return versionName != null ? versionName : "";
    }

    public long getFirstInstallTime() {
        return packageInfo != null ? packageInfo.firstInstallTime : 0;
    }

    public long getLastUpdateTime() {
        return packageInfo != null ? packageInfo.lastUpdateTime : 0;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public boolean isInWhiteList() {
        return inWhiteList;
    }

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
        // setAppSize is the only writer of both text fields, so they always match the last size
        // set through it.
        this.appSizeString = FileSizeUtils.computeFileSize(appSize);
        this.appSizeStrings = FileSizeUtils.computeFileSizeAndUnit(appSize, 1);
    }

    public String[] getAppSizeStrings() {
        return appSizeStrings;
    }

    public String getAppSizeString() {
        return appSizeString;
    }

    public long getJunkSize() {
        return junkSize;
    }

    public void setJunkSize(long junkSize) {
        this.junkSize = junkSize;
    }

    public boolean isSelect() {
        return selected;
    }

    public void setSelect(boolean selected) {
        this.selected = selected;
    }

    public long getInWhiteListUpdateTime() {
        return inWhiteListUpdateTime;
    }

    public void setInWhiteListUpdateTime(long inWhiteListUpdateTime) {
        this.inWhiteListUpdateTime = inWhiteListUpdateTime;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public void setLastTimeUsed(long lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public boolean isRecentApp() {
        return recentApp;
    }

    public void setRecentApp(boolean recentApp) {
        this.recentApp = recentApp;
    }

    public boolean isNeedListenNotification() {
        return needListenNotification;
    }

    public void setNeedListenNotification(boolean needListenNotification) {
        this.needListenNotification = needListenNotification;
    }
}
