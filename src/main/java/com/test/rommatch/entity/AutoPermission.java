/*
 * Describes one permission entry: display text (title, tips, permission name), an int icon, an id
 * and a state code, and lets it be passed between Android components through a Parcel. State
 * starts at STATE_UNAUTHORIZED and changes only through setState; isOpen reads it. writeToParcel
 * writes six fields, and CREATOR rebuilds the object through the protected Parcel constructor.
 */
package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
* 权限
*/
public class AutoPermission implements Parcelable {

    //未授权
    public final static int STATE_UNAUTHORIZED = 0;
    //已授权
    public final static int STATE_AUTHORIZED = 1;
    //正检测中
    public final static int STATE_CHECKING = 2;
    //不可自动授权
    public final static int STATE_UNABLEFIXAUTOMATICALLY = 3;

    /**
     * 权限开启状态
     */
    public boolean isOpen(){
        // Only STATE_AUTHORIZED counts as open. The checking and cannot-fix-automatically states
        // both return false.
        return this.state == STATE_AUTHORIZED;
    }

    private String title;
    private String tips;
    private String permissionName;

    /**
     * Stays 0 when built with the no-argument constructor, until setPermissionId is called.
     */
    private int permissionId;
    //权限状态
    private int state = STATE_UNAUTHORIZED;
    private int icon;

    /**
     * 图标
     */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public AutoPermission() {
    }

    public AutoPermission(int permissionId) {
        this.permissionId = permissionId;
    }


    /**
     * The read order must match writeToParcel exactly: title, tips, permissionName, permissionId,
     * state, icon.
     */
    protected AutoPermission(Parcel in) {
        // A title, tips or permission name that was null when written reads back as null.
        title = in.readString();
        tips = in.readString();
        permissionName = in.readString();
        permissionId = in.readInt();
        state = in.readInt();
        icon = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is stored without checking it against the four constants; a value outside them makes
     * isOpen return false.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written by writeToParcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; a mismatch shifts every later
        // field.
        dest.writeString(title);
        dest.writeString(tips);
        dest.writeString(permissionName);
        dest.writeInt(permissionId);
        dest.writeInt(state);
        dest.writeInt(icon);
    }

    /**
     * Android unmarshals Parcelables through a public static field with exactly this name, so it
     * must not be renamed.
     */
    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            // Every element starts as null; the caller fills the array.
            return new AutoPermission[size];
        }
    };


}
