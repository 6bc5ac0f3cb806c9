/*
 * Groups per-process memory records into per-package app entries for a collector that also
 * implements BoostListener. Subclasses call addProcessInfo once per process, passing the list they
 * are building. The first entry whose package name matches receives the process, and that
 * process's memory is added to the entry's total. If no entry matches, a new entry is built from
 * the process and added, unless it belongs to this app's own package.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;

import com.quavafen.cleaner.appmanager.data.BoostAppInfo;
import com.quavafen.cleaner.appmanager.data.BoostProcessInfo;
import com.quavafen.cleaner.appmanager.data.BoostAppInfoHelper;

import java.util.ArrayList;

/**
 * 应用加速信息采集分类信息基础抽象类
 */
public abstract class AbstractBoostAppCollector implements BoostListener {
    protected Context context;

    public AbstractBoostAppCollector(Context context) {
        // Holds the application context rather than the given one, so the collector does not keep
        // an Activity alive.
        this.context = context.getApplicationContext();
    }

    protected void addProcessInfo(BoostProcessInfo processInfo, ArrayList<BoostAppInfo> datas) {
        if (processInfo == null || datas == null) {
            return;
        }

        // Only the first matching entry is updated. Example: an entry at 100 plus a process at 50
        // ends at 150.
        boolean handled = false;
        for (BoostAppInfo appInfo : datas) {
            String tempPackageName = appInfo.getPackageName();
            String packageName = processInfo.getPackageName();
            if (tempPackageName != null && tempPackageName.equals(packageName)) {
                ArrayList<BoostProcessInfo> processInfos = appInfo.getBoostProcessInfos();
                if (processInfos == null) {
                    // An entry without a process list gets a new one, which is stored back on the
                    // entry.
                    processInfos = new ArrayList<BoostProcessInfo>();
                }

                processInfos.add(processInfo);
                appInfo.setBoostProcessInfos(processInfos);
                long memorySize = appInfo.getMemorySize();
                memorySize += processInfo.getMemorySize();
                appInfo.setMemorySize(memorySize);
                handled = true;
                break;
            }
        }

        if (!handled) {
            BoostAppInfo appInfo = BoostAppInfoHelper
                    .createBoostAppInfoByBoostProcessInfo(processInfo);
            // Processes of this app's own package are never added as new entries.
            if (appInfo != null && !appInfo.getPackageName().equals(this.context.getPackageName())) {
                datas.add(appInfo);
            }
        }
    }
}
