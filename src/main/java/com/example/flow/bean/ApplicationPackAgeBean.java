/*
 * Parcelable holder for one app in a list: its package data, a traffic quota, a select flag and an
 * edit flag. The parcel is written as select, then traffic, then packageInfo, and the Parcel
 * constructor reads the values back in that same order. The edit flag is not parcelled, so an
 * unparcelled bean starts with edit off.
 */
package com.example.flow.bean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

public class ApplicationPackAgeBean implements Parcelable {

    private PackageInfo packageInfo;
    private boolean select = false;

    /**
     * Reads from packageInfo, and throws if setPackageInfo was never called.
     */
    public ApplicationInfo getApplicationInfo() {
        return packageInfo.applicationInfo;
    }

    /**
     * Writes into the existing packageInfo, so setPackageInfo must have run first, otherwise this
     * throws.
     */
    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        packageInfo.applicationInfo = applicationInfo;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    private boolean isEdit = false;
    public boolean isEdit() {
        return isEdit;
    }
    /**
     * Builds a fresh PackageInfo and copies only the applicationInfo reference; every other field
     * of the argument is dropped. A null argument throws.
     */
    public void setPackageInfo(PackageInfo  packageInfo) {
        this.packageInfo = new PackageInfo();
        this.packageInfo.applicationInfo = packageInfo.applicationInfo;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }
    private float traffic;
    public void setTraffic(float traffic) {
        this.traffic = traffic;
    }

    public float getTraffic() {
        return traffic;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor, or the fields are read
        // back into the wrong slots.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeFloat(traffic);
        dest.writeParcelable(packageInfo, flags);
    }

    public ApplicationPackAgeBean() {
    }

    /**
     * Reads in write order. isEdit is not in the parcel and stays false.
     */
    public ApplicationPackAgeBean(Parcel in) {
        select = in.readByte() != 0;
        traffic = in.readFloat();
        packageInfo = in.readParcelable(PackageInfo.class.getClassLoader());
    }

    /**
     * Used by the Android Parcel machinery to rebuild beans and arrays of beans from a parcel.
     */
    public static final Creator<ApplicationPackAgeBean> CREATOR = new Creator<ApplicationPackAgeBean>() {
        @Override
        public ApplicationPackAgeBean createFromParcel(Parcel in) {
            return new ApplicationPackAgeBean(in);
        }

        @Override
        public ApplicationPackAgeBean[] newArray(int size) {
            return new ApplicationPackAgeBean[size];
        }
    };

}
