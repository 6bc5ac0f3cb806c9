package com.quavafen.cleaner.appmanager.data;

import java.util.ArrayList;

public class BoostAppInfoHelper {

    /**
     * A new app entry holding the one process, or null for a process without a package.
     */
    public static BoostAppInfo createBoostAppInfoByBoostProcessInfo(BoostProcessInfo processInfo) {
        if (processInfo == null || processInfo.getPackageName() == null) {
            return null;
        }
        BoostAppInfo appInfo = new BoostAppInfo(processInfo.getPackageName());
        ArrayList<BoostProcessInfo> processInfos = new ArrayList<BoostProcessInfo>();
        processInfos.add(processInfo);
        appInfo.setBoostProcessInfos(processInfos);
        appInfo.setMemorySize(processInfo.getMemorySize());
        return appInfo;
    }
}
