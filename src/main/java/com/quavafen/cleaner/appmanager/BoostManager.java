package com.quavafen.cleaner.appmanager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.quavafen.cleaner.appmanager.data.BoostAppInfo;
import com.quavafen.cleaner.appmanager.data.BoostProcessInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackHandlerHolder;

/**
 * Running apps, CPU temperature and stopping apps for the boost and CPU cool-down pages. Work runs
 * on one worker thread; results go to the registered handlers:
 * 30102 running apps (obj ArrayList of BoostAppInfo), 30301 CPU temperature (obj Double, or null
 * when no sensor can be read), 30202 stop progress (arg1 index, obj Long memory freed so far,
 * arg2 app count), 30201 stop end, 30200 stopped apps (obj the list, arg1 1 when manual).
 */
public class BoostManager extends CallbackHandlerHolder {

    private static BoostManager sInstance;

    private final Context context;
    private final Handler workHandler;

    public static synchronized BoostManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BoostManager(context);
        }
        return sInstance;
    }

    private BoostManager(Context context) {
        this.context = context.getApplicationContext();
        HandlerThread workThread = new HandlerThread("BoostManager");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    public void getCPUTemperature() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 30301;
                msg.obj = readTemperature();
                notifyCallBackHandler(msg);
            }
        });
    }

    /**
     * The battery sensor first, in tenths of a degree; else the first thermal zone, in
     * thousandths of a degree.
     */
    private Double readTemperature() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null && battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
        }
        File zone = new File("/sys/class/thermal/thermal_zone0/temp");
        try (BufferedReader reader = new BufferedReader(new FileReader(zone))) {
            return Long.parseLong(reader.readLine().trim()) / 1000.0;
        } catch (Exception e) {
            return null;
        }
    }

    public void loadRunningAppInfos() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 30102;
                msg.obj = new RunningAppCollector(context).collectBoostApps();
                notifyCallBackHandler(msg);
            }
        });
    }

    /**
     * Cooling down starts: work still queued (a scan under way) is dropped.
     */
    public void doCoolDown() {
        stopCurrentWork();
    }

    public void stopApp(final ArrayList<BoostAppInfo> apps, final boolean manual) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int count = apps.size();
                long freed = 0;
                for (int i = 0; i < count; i++) {
                    BoostAppInfo appInfo = apps.get(i);
                    am.killBackgroundProcesses(appInfo.getPackageName());
                    freed += appInfo.getMemorySize();
                    Message progress = new Message();
                    progress.what = 30202;
                    progress.arg1 = i;
                    progress.obj = freed;
                    progress.arg2 = count;
                    notifyCallBackHandler(progress);
                }
                notifyCallBackHandler(30201);
                Message result = new Message();
                result.what = 30200;
                result.obj = apps;
                result.arg1 = manual ? 1 : 0;
                notifyCallBackHandler(result);
            }
        });
    }

    public void stopCurrentWork() {
        workHandler.removeCallbacksAndMessages(null);
    }

    public void notifyBoostActivityExit() {
        notifyCallBackHandler(30504);
    }

    public void notifyBoostAnimateExit() {
        notifyCallBackHandler(30505);
    }

    public void notifyJunkCleanAnimateExit() {
        notifyCallBackHandler(30506);
    }

    /**
     * The user left the boost animation: listeners stop the work under way.
     */
    public void notifyBoostExit() {
        notifyCallBackHandler(30507);
    }

    /**
     * Running processes of the installed apps that are not system apps, merged per package.
     */
    private static class RunningAppCollector extends AbstractBoostAppCollector {

        RunningAppCollector(Context context) {
            super(context);
        }

        @Override
        public ArrayList<BoostAppInfo> collectBoostApps() {
            ArrayList<BoostAppInfo> datas = new ArrayList<BoostAppInfo>();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager pm = context.getPackageManager();
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return datas;
            }
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                String[] pkgList = process.pkgList != null ? process.pkgList : new String[]{process.processName};
                for (String pkg : pkgList) {
                    try {
                        ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            continue;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                    addProcessInfo(new BoostProcessInfo(pkg, memoryOf(am, process.pid)), datas);
                }
            }
            return datas;
        }

        private long memoryOf(ActivityManager am, int pid) {
            try {
                Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
                return infos != null && infos.length > 0 ? infos[0].getTotalPss() * 1024L : 0;
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
