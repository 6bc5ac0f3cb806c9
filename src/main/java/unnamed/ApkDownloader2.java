/*
 * Downloads APK files through the system DownloadManager, hands each finished file to an install
 * helper, and for flagged entries launches the app once its package is added. startDowaload
 * enqueues on a new thread. The enqueue step records the download id and title in shared
 * collections. Two broadcast receivers, registered when the singleton is built, drain those
 * collections on download completion and on package install. When all three collections are empty,
 * the receivers are unregistered and the singleton is dropped, so the next getInstance call builds
 * a fresh one with new receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.common.IConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloader2 {

    private Context appContext;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object; release
     * sets it back to null.
     */
    private static volatile ApkDownloader2 instance;
    private DownloadManager downloadManager;
    /**
     * Holds the non-empty titles of enqueued downloads whose completion broadcast has not yet
     * arrived; an empty list is one of the conditions for release.
     */
    private List<String> pendingTitles;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Holds the titles enqueued with autoInstall; the package receiver compares each added package
     * name against these entries, so only an entry equal to a package name triggers a launch.
     */
    private List<String> autoInstallTitles;
    /**
     * Maps each successfully enqueued download id to its title, with "" when the title is null, so
     * the completion receiver can drop the matching pending title.
     */
    private ConcurrentHashMap<Long, String> downloadTitles;

    private ApkDownloader2(Context context) {
        // Keeping only the application context lets the singleton outlive any Activity that
        // requested it.
        this.appContext = context.getApplicationContext();
        pendingTitles = Collections.synchronizedList(new ArrayList<>());
        autoInstallTitles = Collections.synchronizedList(new ArrayList<>());
        downloadTitles = new ConcurrentHashMap<>();
        // Receivers are live from construction on, before any download is queued.
        registerReceivers();
    }

    public static ApkDownloader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader2.class) {
                if (instance == null) {
                    instance = new ApkDownloader2(context);
                }
            }
        }
        return instance;
    }

    // 注册安装和下载完成广播
    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                    // The package name comes from the package: data URI, e.g.
                    // package:com.example.app gives com.example.app.
                    String packages = intent.getData().getSchemeSpecificPart();

                    if (autoInstallTitles.contains(packages)) {

                        com.obraren.sceneadsdk.base.utils.device.ua59.launchApp(context, packages);
                        autoInstallTitles.remove(packages);
                        releaseIfIdle();
                    }
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        appContext.registerReceiver(packageReceiver, intentFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
                    // The id is -1 when the extra is absent; a query for that id matches no row,
                    // so filePath stays null and no install is attempted.
                    final long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    //设置过滤条件，这里以当前下载的id作为条件，返回当前下载任务的详细信息
                    query.setFilterById(id);
                    Cursor cursor = null;
                    String filePath = null;
                    try {
                        // downloadManager is set only by enqueueDownload; any exception while
                        // querying is caught and leaves filePath null.
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            if (Build.VERSION.SDK_INT > 23) {
                                //android7.0以上的方式
                                String uriString = cursor.getString(cursor.getColumnIndex(
                                        DownloadManager.COLUMN_LOCAL_URI));
                                if (uriString != null) {
                                    filePath = Uri.parse(uriString).getPath();
                                }
                            } else {
                                filePath = cursor.getString(cursor.getColumnIndex(
                                        DownloadManager.COLUMN_LOCAL_FILENAME));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    if (filePath != null) {
                        com.obraren.sceneadsdk.base.utils.device.ua59.gotoInstall(appContext, new File(filePath));
                    }
                    // The id mapping and pending title are cleared even when no path was found, so
                    // a failed download still counts toward release.
                    String title = downloadTitles.remove(id);
                    pendingTitles.remove(title);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    // 开始下载
    public void startDowaload(String outputName, String downloadUrl,
                              String title, boolean autoInstall) {
        // Runs the enqueue off the caller's thread; errors surface only as a toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(outputName, downloadUrl, title, autoInstall);
            }
        }).start();
    }

    private void enqueueDownload(final String outputName, String downloadUrl,
                                 String title, boolean autoInstall) {
        // Fetched lazily on the worker thread; the completion receiver depends on this field
        // having been set.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        try {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // 文件名缺省时使用当前时间戳，并补全.apk后缀
            String fileName = outputName;
            // For example, outputName "game" becomes game.apk, "game.apk" is kept as is, and null
            // becomes a millisecond timestamp plus .apk.
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            if (!fileName.endsWith(".apk")) {
                fileName = fileName + ".apk";
            }
            //设置下载存放路径
            request.setDestinationInExternalPublicDir(IConstants.u211.DOWNLOAD_APP_PATH, fileName);
            // A null outputName leaves only the suffix text as the description.
            request.setDescription((outputName != null ? outputName : "") + "新版本下载");
            //下载中及下载完成后都显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long enqueue = downloadManager.enqueue(request);
            // Recorded for every enqueue, untitled ones included, so release also waits for their
            // completion broadcasts.
            downloadTitles.put(enqueue, title != null ? title : "");

            // 添加下载任务
            if (!TextUtils.isEmpty(title)) {
                pendingTitles.add(title);
                if (autoInstall) {
                    autoInstallTitles.add(title);
                }
            }

        } catch (Exception e) {

            // Posted to the main looper because this code runs on the worker thread and a Toast
            // needs a Looper thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils3.makeText(appContext, outputName + "下载出错",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Called after each completion or launch; release happens only when no download id, pending
     * title or auto-install entry remains.
     */
    private void releaseIfIdle() {
        if (pendingTitles.isEmpty() && autoInstallTitles.isEmpty() && downloadTitles.isEmpty()) {
            release();
        }
    }

    /**
     * Unregisters both receivers and clears all state; nulling instance lets getInstance rebuild
     * and re-register.
     */
    private void release() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);
        pendingTitles.clear();
        autoInstallTitles.clear();
        downloadTitles.clear();
        instance = null;
    }

    /**
     * Forces release even while downloads are still in flight.
     */
    public static void destroy() {
        if (instance != null) {
            instance.release();
        }
    }
}
