package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.quavafen.cleaner.appmanager.data.ApkFileInfo;

import java.io.File;
import java.util.ArrayList;

import unnamed.CallbackHandlerHolder;

/**
 * Finds the APK files on the shared storage, on its own worker thread. 20901 is sent when a search
 * ends (obj the ArrayList of ApkFileInfo).
 */
public class ApkFileLoader extends CallbackHandlerHolder {

    public static final int WHAT_LOAD_END = 20901;

    private static ApkFileLoader sInstance;

    private final Handler workHandler;
    private ArrayList<ApkFileInfo> apkFiles;

    public static synchronized ApkFileLoader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ApkFileLoader();
        }
        return sInstance;
    }

    private ApkFileLoader() {
        HandlerThread thread = new HandlerThread("ApkFileLoader");
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    /**
     * @param refresh search the storage again even when a result is kept
     */
    public void loadAPKFiles(final boolean refresh) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apkFiles == null || refresh) {
                    ArrayList<ApkFileInfo> found = new ArrayList<>();
                    search(Environment.getExternalStorageDirectory(), found);
                    apkFiles = found;
                }
                Message msg = new Message();
                msg.what = WHAT_LOAD_END;
                msg.obj = new ArrayList<>(apkFiles);
                notifyCallBackHandler(msg);
            }
        });
    }

    private void search(File dir, ArrayList<ApkFileInfo> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                search(child, found);
            } else if (child.getName().toLowerCase().endsWith(".apk")) {
                found.add(new ApkFileInfo(child.getAbsolutePath(), child.length()));
            }
        }
    }
}
