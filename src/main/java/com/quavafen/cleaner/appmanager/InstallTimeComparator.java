/*
 * Orders apps by first install time, newest first. Equal times compare as 0, so a stable sort
 * keeps their relative order.
 */
package com.quavafen.cleaner.appmanager;

import com.quavafen.cleaner.model.AppCleanInfo;

import java.util.Comparator;

public class InstallTimeComparator implements Comparator<AppCleanInfo> {

    @Override
    public int compare(AppCleanInfo info1, AppCleanInfo info2) {
        // A larger timestamp is more recent, so it returns -1 and sorts ahead.
        if (info1.getFirstInstallTime() > info2.getFirstInstallTime()) {
            return -1;
        } else if (info1.getFirstInstallTime() == info2.getFirstInstallTime()) {
            return 0;
        } else {
            return 1;
        }
    }

}
