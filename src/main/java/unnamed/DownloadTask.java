package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * 使用系统DownloadManager下载并使用回调返回
 *
 */
class DownloadTask extends AbstractPluginDownloader {
    /**
     * Lazily fetched on the first download and reused after that.
     */
    private DownloadManager downloadManager;
    private String downloadTitle = "正在下载";
    private String downloadDescription = "请稍等";
    private DownloadListener callback2;
    /**
     * Overwritten on each enqueue, so status queries only ever follow the most recent download.
     */
    private long downloadId;

    public long progressBytes = 0;

    DownloadTask(@NonNull Context context, PluginListBean bean, @NonNull String downloadPath) {
        super(context, bean, downloadPath);
    }

    @Override
    protected String getDownloadUrl() {
        return super.getDownloadUrl();
    }

    @Override
    void startDownloadTask(String url, String downloadPath) {
        logDebug("startdownload " + url + " path : " + downloadPath);
        DownloadManager.Request request = null;
        // The receiver is registered only after a successful enqueue, so a failed start never
        // leaves a receiver behind.
        boolean success = true;
        request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        // VISIBILITY_HIDDEN requires the DOWNLOAD_WITHOUT_NOTIFICATION permission. Without it,
        // enqueue throws SecurityException, and the catch below reports that as a failed download.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // 不用系统的通知栏，设置成隐藏
        request.setTitle(downloadTitle);
        request.setDescription(downloadDescription);
        request.setVisibleInDownloadsUi(false);

        final File file = new File(downloadPath);
        logDebug("下载路径 ： " + file.getAbsolutePath());
        request.setDestinationUri(Uri.fromFile(file));

        if(downloadManager == null){
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (null != downloadManager) {
            try {
                downloadId = downloadManager.enqueue(request);
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
                failDownload(e.getMessage());
                if (null != callback2) {
                    callback2.onDownloadFail(e.getMessage());
                }
            }
        } else {
            success = false;
            failDownload("downloadManager == null");
            if (null != callback2) {
                callback2.onDownloadFail("downloadManager == null");
            }
        }

        if (success) {
            // ACTION_DOWNLOAD_COMPLETE fires for every finished download in the system, not just
            // this one.
            context.registerReceiver(downloadReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        public long receivedAt;

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Each broadcast triggers a query filtered by downloadId, so completions of other
            // downloads only re-check this one.
            queryDownloadStatus();
        }

        public void onReceiverRegistered(String value) {

        }

        public void onReceiverUnregistered(String value) {

        }

        public void onIntentReceived(String value) {

        }

        public void onIntentIgnored(String value) {

        }

        public void onStatusQueried(String value) {

        }

        public void onCursorOpened(String value) {

        }

        public void test03(String value) {

        }

        public void onCursorClosed(String value) {

        }

        public void onQueryFailed(String value) {

        }

        public void onQuerySucceeded(String value) {

        }

        public void onReceiverReset(String value) {

        }
    };

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Paused, pending and running leave the receiver registered, so it waits for the next
            // broadcast.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // The cursor is closed before the finish or fail callbacks run.
                    c.close();
                    checkAndFinish();
                    if (context != null && downloadReceiver != null) {
                        // Only the two terminal states unregister the receiver, which pairs each
                        // registration with one unregistration.
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    LogUtils.logw("xmscenesdk_plugin", "【下载失败】");
                    c.close();
                    failDownload("广播接收结果-》 失败");

                    if (context != null && downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
                default:
                    break;
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
    }

    @Override
    public void test03(String value) {

    }

    public void onProgressChanged(String value) {

    }

    public void onFileDeleted(String value) {

    }

    public void onStatusPending(String value) {

    }

    public void onStatusPaused(String value) {

    }

    public void onStatusRunning(String value) {

    }

    public void onStatusSuccess(String value) {

    }

    public void onStatusFailed(String value) {

    }

    public void onStatusCancelled(String value) {

    }

    public void onStatusUnknown(String value) {

    }

    public void onRetryRequested(String value) {

    }
}
