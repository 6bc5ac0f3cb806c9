/*
 * Runs as a started service that, on creation, loads the installed-app list and scans APK files,
 * then schedules a timer that fires immediately and every three hours. onStartCommand dispatches
 * on the intent action: several actions are accepted with no work, one starts a short-lived thread
 * that watches a list of process ids, and the usage-listen action, sent by startUsageListen,
 * replaces any running PermissionPollThread with a new one. That thread checks a permission every
 * 500 ms and, once AppUtils2.haveRequestPermission reports true, starts AppManageActivity with
 * ACTION_OPEN_USAGE. onDestroy leaves foreground state and cancels the timer.
 */
package com.quavafen.cleaner.appmanager;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.obraren.base.utils.AppUtils2;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.cleaner.util.AppManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CleanerMainService extends Service {

    public static final String ACTION_APPONCREATE = "com.gmiles.cleaner.main.CleanerMainService.ACTION_APPONCREATE";
    public static final String ACTION_WAKEUPBROADCAST = "com.gmiles.cleaner.main.CleanerMainService.ACTION_WAKEUPBROADCAST";
    public static final String ACTION_KEEPALIVE = "com.gmiles.cleaner.main.CleanerMainService.ACTION_KEEPALIVE";
    public static final String ACTION_USERBROADCAST = "com.gmiles.cleaner.main.CleanerMainService.ACTION_USERBROADCAST";
    public static final String ACTION_BEGIN_LISTEN_FORCE = "com.gmiles.cleaner.main.CleanerMainService.ACTION_BEGIN_LISTEN_FORCE";
    public static final String ACTION_OPEN_USAGE = "com.gmiles.cleaner.main.CleanerMainService.ACTION_OPEN_USAGE";
    public static final String ACTION_START_USAGE_LISTEN = "com.gmiles.cleaner.main.CleanerMainService.ACTION_START_USAGE_LISTEN";

    public static final String KEY_INDEX = "key_index";
    public static final String KEY_PIDS = "key_pids";

    private final String className = getClass().getSimpleName();

    private static final int FOREGROUND_NOTIFICATION_ID = 1000;
    private final boolean listenForced = false;

    private static final int POLL_INTERVAL_MS = 500;  // 500毫秒轮询一次，最多轮询120秒
    private PermissionPollThread usagePollThread;  // 权限轮询线程

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Builds an explicit intent for this service; onStartCommand handles it by restarting the
     * permission poll thread.
     */
    public static void startUsageListen(Context context) {
        Intent intent = new Intent(context, CleanerMainService.class);
        intent.setAction(ACTION_START_USAGE_LISTEN);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        AppManager.getInstance(context).loadInstallApp();
        ApkFileLoader.getInstance(context).loadAPKFiles(false);
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
            }
        };
        // The period is 1000 * 60 * 60 * 3 = 10,800,000 ms, three hours, with no initial delay.
        timer.schedule(timerTask, 0, 1000 * 60 * 60 * 3);
    }

    @SuppressWarnings("deprecation")
    private void startForegroundCompat() {
        // A foreground notification is posted only below API 18; a NullPointerException from
        // startForeground is caught and logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Notification notification = new Notification();
            notification.flags = -1;

            try {
                startForeground(FOREGROUND_NOTIFICATION_ID, notification);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hands the start command to the analytics SDK's push auto-tracking before any action is
        // handled.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(ACTION_APPONCREATE)) {
                } else if (action.equals(ACTION_WAKEUPBROADCAST)) {
                } else if (action.equals(ACTION_KEEPALIVE)) {
                } else if (action.equals(ACTION_BEGIN_LISTEN_FORCE)) {
                    // 轮询最多50次，直到任一给定进程结束
                    new Thread() {

                        public void run() {
                            ArrayList<Integer> pids = intent
                                    .getIntegerArrayListExtra(KEY_PIDS);
                            // Each pass sleeps 200 ms, so the watch lasts at most about 10
                            // seconds; the intent read above is the one passed to onStartCommand.
                            for (int i = 0; i < 50; i++) {
                                try {
                                    sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                for (int j = 0; j < pids.size(); j++) {
                                    String path = "/proc/" + pids.get(j);
                                    File file = new File(path);
                                    // A missing /proc/<pid> directory means that process has
                                    // ended, so the thread returns at the first such pid.
                                    if (!file.exists()) {
                                        return;
                                    }
                                }
                            }
                        };

                    }.start();

                } else if (ACTION_START_USAGE_LISTEN.equals(intent.getAction())) {
                    // Stops a running poll thread (its loop sees running as false and leaves, even
                    // if it was asleep) and starts a new one.
                    if (usagePollThread != null) {
                        usagePollThread.interrupt();
                    }
                    usagePollThread = new PermissionPollThread();
                    usagePollThread.start();
                } else if (action.equals(ACTION_USERBROADCAST)) {
                    onUserBroadcast();
                }
            }
        }
        // Returns the base Service's default start mode for every action.
        return super.onStartCommand(intent, flags, startId);
    }

    private void onKeepAlive() {
    }

    private void cancelTimer() {
        if (timer != null) {
            // Null checks let this run when nothing is scheduled, and nulling the fields keeps a
            // second call from cancelling again.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        cancelTimer();
    }

    private class PermissionPollThread extends Thread {
        private int pollCount;
        private boolean running = true;

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // 每500毫秒轮询一次，最多轮询240次
            while (running && pollCount++ < 120 * 1000 / POLL_INTERVAL_MS) {
                // The loop test compares pollCount before incrementing it, so at most 240 passes
                // run, fewer once running is false.
                if (AppUtils2.haveRequestPermission(getApplicationContext())) {
                    Intent dialogIntent = new Intent(getApplicationContext(),
                            AppManageActivity.class);
                    // NEW_TASK is required to start an activity from the application context
                    // rather than from an activity.
                    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dialogIntent.setAction(ACTION_OPEN_USAGE);
                    getApplicationContext().startActivity(dialogIntent);

                    // Clearing the flag launches the activity only once; the thread still sleeps
                    // one interval before the loop test sees it.
                    running = false;
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void interrupt() {
            running = false;
            super.interrupt();
        }

        @Override
        public synchronized void start() {
            // Resets the counter so each started thread gets the full 240 polls.
            pollCount = 0;
            super.start();
        }
    }

    private void onWakeupBroadcast() {
    }

    private void onUserBroadcast() {
    }
}
