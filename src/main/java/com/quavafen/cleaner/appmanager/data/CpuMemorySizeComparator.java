package com.quavafen.cleaner.appmanager.data;

import java.util.Comparator;

/**
 * Orders running apps by the memory they hold, largest first.
 */
public class CpuMemorySizeComparator implements Comparator<BoostAppInfo> {
    @Override
    public int compare(BoostAppInfo o1, BoostAppInfo o2) {
        return Long.compare(o2.getMemorySize(), o1.getMemorySize());
    }
}
