/*
 * Wraps an AutoPermission and maps its permission id to an icon, title and hint text for display.
 * Five ids are mapped: 1, 2, 3, 32 and 100. Each getter computes its value on first call and
 * caches it in a field. For any other id the icon stays 0 and the texts stay null, so the switch
 * runs again on every call.
 */
package com.quavafen.cleaner.model;

import androidx.annotation.DrawableRes;

import com.quavafen.cleaner.R;
import com.test.rommatch.entity.AutoPermission;

/**
 * 每个权限对象应该有的状态及数据.
 */
public class PermissionItem {

    /**
     * Source of the permission id used by every getter and of the name returned by getSecondTitle.
     */
    public final AutoPermission autoPermission;
    private String title;
    private String content;
    @DrawableRes
    private int icon;

    public PermissionItem(AutoPermission autoPermission) {
        this.autoPermission = autoPermission;
    }

    public int getIcon() {
        // A value of 0 means not yet resolved. For example, id 3 resolves to the auto-start icon
        // once and is then returned directly.
        if (icon == 0) {
            switch (autoPermission.getPermissionId()) {
                case 1:
                    icon = R.mipmap.icon_permission_float_window;
                    break;
                case 2:
                    icon = R.mipmap.icon_permission_read_notify;
                    break;
                case 3:
                    icon = R.mipmap.icon_permission_auto_start;
                    break;
                case 32:
                    icon = R.mipmap.icon_permission_lock_screen_show;
                    break;
                case 100:
                    icon = R.mipmap.icon_permission_background_activity;
                    break;
                default:
                    break;
            }
        }
        return icon;
    }

    public String getTitle() {
        // A null title means not yet resolved, the same rule getContent uses.
        if (title == null) {
            switch (autoPermission.getPermissionId()) {
                case 1:
                    title = "及时发现并清除残余垃圾";
                    break;
                case 2:
                    title = "清理无用手机通知";
                    break;
                case 3:
                    title = "确保手机获得实时保护";
                    break;
                case 32:
                    title = "手机的贴身保护";
                    break;
                case 100:
                    title = "实时优化手机内存";
                    break;
                default:
                    break;
            }
        }
        return title;
    }

    public String getContent() {

        if (content == null) {
            switch (autoPermission.getPermissionId()) {
                case 1:
                    content = "需开启悬浮窗权限";
                    break;
                case 2:
                    content = "需开启通知使用权限";
                    break;
                case 3:
                    content = "需要开启自动启动权限";
                    break;
                case 32:
                    content = "需要开启锁屏展示权限";
                    break;
                case 100:
                    content = "需要开启允许后台弹出权限";
                    break;
                default:
                    break;
            }
        }
        return content;
    }

    public String getSecondTitle() {

        // Not cached; it reads the name from the wrapped permission on each call.
        return autoPermission.getPermissionName();

    }
}
