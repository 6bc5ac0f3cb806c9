/*
 * Comparator for ApkFileInfo that orders by getSize(). Equal sizes compare as 0, so a stable sort
 * keeps their existing relative order.
 */
package com.quavafen.cleaner.view;

import java.util.Comparator;

import com.quavafen.cleaner.appmanager.data.ApkFileInfo;

/**
 * Sorts by size, largest first.
 */
public class AppSizeComparator implements Comparator<ApkFileInfo> {
    @Override
    public int compare(ApkFileInfo o1, ApkFileInfo o2) {
        if (o1.getSize() > o2.getSize())
            return -1;
        else if (o1.getSize() < o2.getSize())
            return 1;
        else
            return 0;
    }
}
