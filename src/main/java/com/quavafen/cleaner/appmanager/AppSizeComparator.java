/*
 * Orders apps by size, largest first. Equal sizes compare as 0, so Java's stable list sort keeps
 * their existing order.
 */
package com.quavafen.cleaner.appmanager;

import com.quavafen.cleaner.model.AppCleanInfo;

import java.util.Comparator;

public class AppSizeComparator implements Comparator<AppCleanInfo> {

    @Override
    public int compare(AppCleanInfo info1, AppCleanInfo info2) {
        // For example, a 50 MB app against a 10 MB app returns -1, so the 50 MB app comes first.
        if (info1.getAppSize() > info2.getAppSize()) {
            return -1;
        } else if (info1.getAppSize() == info2.getAppSize()) {
            return 0;
        } else {
            return 1;
        }
    }
}
