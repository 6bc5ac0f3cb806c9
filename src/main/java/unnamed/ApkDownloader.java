/*
 * Queues APK downloads through the system DownloadManager on a background thread, hands each
 * finished file to AppHelper.installApk, and can launch the app once its package is added. A
 * single shared instance registers two broadcast receivers when it is built. doDownload records
 * each enqueued download in downloadIdToName and pendingNames, and in installOnAddPackages when
 * auto-launch is wanted. The download-complete receiver removes the finished name, and the
 * package-added receiver removes the launched package. After either, checkAndRelease unregisters
 * both receivers and clears the singleton once both lists are empty, so the next getInstance
 * builds a fresh instance with new receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.base.utils.AppUtils2;
import unnamed.ToastUtils3;
import com.obraren.business.utils.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloader {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance;
     * release sets it back to null.
     */
    private static volatile ApkDownloader instance;
    public long lastDownloadId;
    private DownloadManager downloadManager;
    /**
     * The completion broadcast carries only the download id, so this map lets the receiver find
     * which entry to remove from pendingNames.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;
    private List<String> pendingNames; // 正在下载的应用名称
    private List<String> installOnAddPackages; // 安装完成后需要自动打开的应用包名
    private Context context;
    private BroadcastReceiver packageAddedReceiver;
    private BroadcastReceiver downloadCompleteReceiver;
    /**
     * Relative path under the app's external files directory, used both for the DownloadManager
     * destination and for the existing-file check.
     */
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + "Apk";

    private ApkDownloader(Context context) {
        // The application context is stored so the long-lived singleton holds no Activity and the
        // receivers outlive any single screen.
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        installOnAddPackages = Collections.synchronizedList(new ArrayList<String>());
        downloadIdToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * 单例模式获取downloader
     */
    public static ApkDownloader getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads from each building an instance and registering duplicate receivers.
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 注册监听
     */
    private void registerReceivers() {
        packageAddedReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                    // The data URI looks like "package:com.example.app", so its scheme-specific
                    // part is the bare package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only packages queued with installOnAdd are launched, and the entry is
                    // removed so a later reinstall of the same package does not launch it again.
                    if (installOnAddPackages.contains(packageName)) {
                        AppUtils2.launchApp(context, packageName);
                        installOnAddPackages.remove(packageName);
                        ApkDownloader.this.checkAndRelease();
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: data URI, so the filter needs this scheme to
        // match them.
        intentFilter.addDataScheme("package");
        context.registerReceiver(packageAddedReceiver, intentFilter);

        downloadCompleteReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // Falls back to -1 when the extra is absent.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    // 获得刚刚下载的文件
                    String realPath = null;
                    Cursor cursor = null;
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    try {
                        // downloadManager was set by doDownload before any download could finish;
                        // any exception is printed and leaves realPath null, so no install is
                        // attempted.
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            realPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (realPath != null) {
                        // 调用拉起安装app
                        AppHelper.installApk(realPath, ApkDownloader.this.context);
                    }
                    // pendingNames never holds null, so an unknown id gives a null name and the
                    // remove call changes nothing.
                    String appName = downloadIdToName.get(downloadId);
                    pendingNames.remove(appName);
                    ApkDownloader.this.checkAndRelease();
                }
            }
        };

        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 执行下载
     *
     * @param fileName       文件名，如果为null，将使用默认文件名
     * @param downloadUrl    下载地址
     * @param installOnAdd   安装完成后是否自动打开应用
     * @param appName        应用包名，可以为null，配合installOnAdd在安装完成后自动打开应用
     */
    public void startDowaload(final String fileName, final String downloadUrl, final String appName, final boolean installOnAdd) {
        // Runs doDownload on a worker thread; the error toast there is posted to the main looper
        // because this thread has no Looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doDownload(fileName, downloadUrl, appName, installOnAdd);
            }
        }).start();
    }

    private void doDownload(final String fileName, String downloadUrl, String appName, boolean installOnAdd) {
        if (downloadManager == null) {
            // Fetched lazily on the first download; the completion receiver relies on it being set
            // by then.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        try {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            String realFileName = fileName;
            if (realFileName == null) {
                // A null name falls back to the current millisecond count, for example 123456
                // becoming "123456.apk".
                realFileName = String.valueOf(System.currentTimeMillis());
            }
            // "game" becomes "game.apk", while "game.apk" is left as is.
            if (!realFileName.endsWith(".apk")) {
                realFileName = realFileName + ".apk";
            }
            File destFile = context.getExternalFilesDir(downloadDir + File.separator + realFileName);
            // Any file already at the destination path is deleted before enqueueing, so the new
            // download takes that name.
            if (destFile.exists()) {
                destFile.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, realFileName);
            // The description uses the caller's fileName, or an empty string when it is null,
            // never the generated one.
            request.setDescription((fileName == null ? "" : fileName) + "新版本下载");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            long downloadId = downloadManager.enqueue(request);
            // Without appName the download id serves as the pending name, so id 42 is tracked as
            // "42", unique and non-null.
            String pendingName = TextUtils.isEmpty(appName) ? String.valueOf(downloadId) : appName;
            downloadIdToName.put(downloadId, pendingName);
            pendingNames.add(pendingName);
            if (!TextUtils.isEmpty(appName)) {
                if(installOnAdd){
                    // installOnAdd has no effect unless appName is given.
                    installOnAddPackages.add(appName);
                }
            }

        } catch (Exception e) {
            // A failure here records nothing in the pending lists, so release state is unchanged
            // and only a toast is shown.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils3.makeText(context, fileName + "下载出错", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void checkAndRelease(){
        // Both lists must be empty, so a finished download still waiting for its package to be
        // added keeps the receivers alive.
        if(pendingNames.isEmpty() && installOnAddPackages.isEmpty()){
            release();
        }
    }

    private void release(){
        context.unregisterReceiver(packageAddedReceiver);
        context.unregisterReceiver(downloadCompleteReceiver);
        pendingNames.clear();
        installOnAddPackages.clear();
        downloadIdToName.clear();
        // Clearing the singleton lets the next getInstance create a new downloader and register
        // fresh receivers.
        instance = null;
    }

    /**
     * 强制关闭ApkDownloader
     */
    public static void destroy(){
        // Releases even while downloads are in progress, after which this class no longer handles
        // their completion broadcasts.
        if(instance != null){
            instance.release();
        }
    }
}
