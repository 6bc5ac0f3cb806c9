package com.quavafen.cleaner.appmanager.data;

import java.util.ArrayList;

/**
 * A running app found by BoostManager: its package, the processes it runs and the memory they
 * hold, in bytes.
 */
public class BoostAppInfo {

    private String packageName;
    private long memorySize;
    private ArrayList<BoostProcessInfo> boostProcessInfos;

    public BoostAppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    public ArrayList<BoostProcessInfo> getBoostProcessInfos() {
        return boostProcessInfos;
    }

    public void setBoostProcessInfos(ArrayList<BoostProcessInfo> boostProcessInfos) {
        this.boostProcessInfos = boostProcessInfos;
    }
}
