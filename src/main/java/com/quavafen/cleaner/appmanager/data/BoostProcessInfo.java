package com.quavafen.cleaner.appmanager.data;

/**
 * One running process of an app: its package and the memory it holds, in bytes.
 */
public class BoostProcessInfo {

    private final String packageName;
    private final long memorySize;

    public BoostProcessInfo(String packageName, long memorySize) {
        this.packageName = packageName;
        this.memorySize = memorySize;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getMemorySize() {
        return memorySize;
    }
}
