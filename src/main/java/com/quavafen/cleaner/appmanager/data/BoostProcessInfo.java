package com.quavafen.cleaner.appmanager.data;

/**
 * One running process of an app: its pid, package and the memory it holds, in bytes.
 */
public class BoostProcessInfo {

    private final int pid;
    private final String packageName;
    private final long memorySize;

    public BoostProcessInfo(int pid, String packageName, long memorySize) {
        this.pid = pid;
        this.packageName = packageName;
        this.memorySize = memorySize;
    }

    public int getPid() {
        return pid;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getMemorySize() {
        return memorySize;
    }
}
