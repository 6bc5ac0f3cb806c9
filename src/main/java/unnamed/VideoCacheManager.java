/*
 * Pre-caches video files in a video_cache folder inside the application's cache directory, naming
 * each file by the MD5 of its URL plus the URL's extension. startDownload creates a FileDownloader
 * task and keeps it in RUNNING_TASKS until its finish listener removes it. pauseAllTasks pauses
 * the running tasks and saves each one's URL, file name and first finish listener in PAUSED_TASKS.
 * resumePausedTasks starts fresh downloads from those records and empties the list. Both lists are
 * guarded by the VideoCacheManager class lock, taken by the static synchronized methods and by the
 * block in notifyFinish.
 */
package unnamed;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.u977;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频预先缓存管理者
 */
class VideoCacheManager {

    private static final String LOG_TAG = "xmscenesdk_zhike_video_cache";

    /**
     * 资源根目录
     */
    static String getCacheRootPath() {
        return SceneAdSdk.getApplication().getCacheDir().getAbsolutePath();
    }

    /**
     * 视频缓存目录名
     */
    private static final String CACHE_DIR_NAME = "video_cache";

    /**
     * 视频资源缓存地址
     */
    static String getVideoCacheDir() {
        return getCacheRootPath() + File.separator + CACHE_DIR_NAME;
    }

    /**
     * 获取缓存资源地址
     * @param name 视频资源文件名
     */
    static String getVideoCachePath(String name) {
        return getVideoCacheDir() + File.separator + name;
    }

    public long savedTimestamp;

    /**
     * 获取缓存文件名
     * @param url 视频资源地址
     */
    static String getHashedFileName(String url) {
        // A null or empty URL yields null rather than a name.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Only the last path segment is searched for an extension, from its last dot. For
        // ".../clip.v2.mp4" the name is the URL's MD5 followed by ".mp4", and a segment with no
        // dot gives the bare MD5.
        String name = url.substring(url.lastIndexOf('/') + 1);
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        return EncodeUtils.getMD5(url) + suffix;
    }

    /**
     * 根据url获取缓存文件的地址
     * @param downloadUrl 视频资源地址
     */
    static String getVideoFilePath(String downloadUrl) {
        return getVideoCachePath(getHashedFileName(downloadUrl));
    }

    /**
     * Holds tasks started by startDownload that have not finished; notifyFinish removes entries,
     * and pauseAllTasks clears the whole list.
     */
    private static final List<BaseDownloadTask> RUNNING_TASKS = new ArrayList<>();

    /**
     * Holds records of tasks paused by pauseAllTasks, waiting for resumePausedTasks.
     */
    private static final List<CachedTask> PAUSED_TASKS = new ArrayList<>();

    /**
     * 暂停所有任务
     */
    synchronized static void pauseAllTasks() {
        // The loop runs over a copy, so a removal from RUNNING_TASKS during the loop cannot
        // disturb the iteration. One such removal is notifyFinish on this thread, which can run
        // because the class lock is reentrant.
        for (BaseDownloadTask task : new ArrayList<>(RUNNING_TASKS)) {
            // Tasks that are not running are neither paused nor recorded, and the clear below
            // drops them from tracking.
            if (task.isRunning()) {
                task.pause();
                CachedTask cachedTask = new CachedTask();
                cachedTask.url = task.getUrl();
                cachedTask.fileName = new File(task.getPath()).getName();
                if (task instanceof DownloadTask) {
                    DownloadTask downloadTask = (DownloadTask) task;
                    if (downloadTask.getFinishListenerList() != null && downloadTask.getFinishListenerList().size() > 0) {
                        // Only the first finish listener is kept; for a task made by
                        // startDownload, that is the lambda that calls notifyFinish with the
                        // caller's listener.
                        cachedTask.finishListener = downloadTask.getFinishListenerList().get(0);
                        cachedTask.finishListenerRef = new WeakReference<BaseDownloadTask.FinishListener>
                                (cachedTask.finishListener);
                    }
                }
                PAUSED_TASKS.add(cachedTask);
            }
        }
        RUNNING_TASKS.clear();
    }

    /**
     * 继续下载
     */
    synchronized static void resumePausedTasks() {
        // Calling startDownload here works because the class lock is reentrant, and startDownload
        // never touches PAUSED_TASKS, so this loop is not disturbed.
        for (CachedTask task : PAUSED_TASKS) {
            BaseDownloadTask.FinishListener finishListener = null;
            if(task.finishListenerRef != null) {
                finishListener = task.finishListenerRef.get();
            }
            LogUtils.logi(null, "resume task : " + task.url + " name : " + task.fileName);
            // The saved listener is the old notifyFinish lambda, so the new task's finish runs
            // notifyFinish twice. The new wrapper removes the new task, then the old lambda
            // repeats the removal as a no-op and finally calls the original caller's listener.
            startDownload(task.url, task.fileName, finishListener);
        }
        // The list is cleared after every record restarts, so a second call in a row starts
        // nothing again.
        PAUSED_TASKS.clear();
    }

    private static final class CachedTask {
        private String url;
        private String fileName;
        private WeakReference<BaseDownloadTask.FinishListener> finishListenerRef;
        /**
         * This strong reference keeps the listener reachable, so finishListenerRef.get() cannot
         * return null while the CachedTask itself is reachable.
         */
        private BaseDownloadTask.FinishListener finishListener;
        public long createdTime;

        public void noOpBfpv(String s) {}

        public void noOpCjtf(String s) {}

        public void noOpEfvy(String s) {}

        public void noOpImnm(String s) {}

        public void noOpJwhm(String s) {}

        public void noOpNacq(String s) {}

        public void noOpObzh(String s) {}

        public void noOpRbww(String s) {}

        public void noOpTest03(String s) {}

        public void noOpThet(String s) {}

        public void noOpXelv(String s) {}
    }

    /**
     * 缓存下载请求
     * @param url 视频资源地址
     * @param fileName 视频资源文件名
     * @param finishListener 下载结束回调
     */
    synchronized static void startDownload(String url, String fileName, BaseDownloadTask.FinishListener finishListener) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        // The task is registered before it starts, so pauseAllTasks, which holds the same lock,
        // can already see it.
        RUNNING_TASKS.add(task);
        // The URL doubles as the tag printed in every log line. The task retries itself up to 3
        // times, and progress callbacks come at most once per 1000 ms. The listener below only
        // logs; list bookkeeping and the caller's notification go through the finish listener
        // added here.
        task.setPath(getVideoCachePath(fileName))
                .setTag(url)
                .setSyncCallback(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addFinishListener(task1 -> notifyFinish(finishListener, task1))
                .setListener(new u977() {

                    public long statTick;

                    /**
                     * 进度回调
                     * @param task 下载任务
                     * @param soFarBytes 已下载文件大小
                     * @param totalBytes 文件总大小
                     */
                    @Override
                    protected void ਖ਼(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(LOG_TAG, "download name : " + task.getTag() + " progress : totalBytes "
                                + totalBytes + " soFarBytes " + soFarBytes);
                    }

                    /**
                     * 异常回调
                     * @param task 下载任务
                     */
                    @Override
                    protected void ფ(BaseDownloadTask task) {
                        LogUtils.logi(LOG_TAG, "download name : " + task.getTag() + " warn");
                    }

                    /**
                     * 下载完成回调
                     * @param task 下载任务
                     */
                    @Override
                    protected void ۇ(BaseDownloadTask task) {
                        LogUtils.logi(LOG_TAG, "download name : " + task.getTag() + " completed");
                    }

                    /**
                     * 暂停回调
                     * @param task 下载任务
                     * @param soFarBytes 已下载文件大小
                     * @param totalBytes 文件总大小
                     */
                    @Override
                    protected void ۇ(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(LOG_TAG, "download name : " + task.getTag() + " paused");
                    }

                    /**
                     * 重试回调
                     * @param task 下载任务
                     * @param ex 错误原因
                     * @param retryingTimes 已重试次数
                     * @param soFarBytes 已下载文件大小
                     */
                    @Override
                    protected void ⵘ(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        LogUtils.logw(LOG_TAG, "download name : " + task.getTag() + " retry "
                                + retryingTimes + " thread : " + Thread.currentThread());
                    }

                    /**
                     * 错误回调
                     * @param task 下载任务
                     * @param e 错误原因
                     */
                    @Override
                    protected void ⵘ(BaseDownloadTask task, Throwable e) {
                        LogUtils.loge(LOG_TAG, "download name : " + task.getTag() + " error and try to start next, "
                                        + "error details : " + e.getMessage());
                        LogUtils.logw(LOG_TAG, "download name : " + task.getTag() + " error and call finishListener.over(task);");
                    }

                    public void noOpAmry(String s) {}

                    public void noOpEanm(String s) {}

                    public void noOpIjga(String s) {}

                    public void noOpIlcb(String s) {}

                    public void noOpLced(String s) {}

                    public void noOpPsss(String s) {}

                    public void noOpQapc(String s) {}

                    public void noOpTest03(String s) {}

                    public void noOpWcuy(String s) {}

                    public void noOpXzku(String s) {}

                    public void noOpZwfm(String s) {}

                }).start();
    }

    /**
     * 通知下载完成
     * @param finishListener 下载结束回调
     * @param task 下载任务
     */
    private static void notifyFinish(BaseDownloadTask.FinishListener finishListener, final BaseDownloadTask task) {
        synchronized (VideoCacheManager.class) {
            // The list is updated under the class lock, but the caller's listener is called after
            // the lock is released, so it runs without holding VideoCacheManager's monitor. A null
            // listener is simply skipped.
            RUNNING_TASKS.remove(task);
        }
        if (finishListener != null) {
            finishListener.over(task);
        }
    }

    public void noOpFwyz(String s) {}

    public void noOpIimw(String s) {}

    public void noOpJwvv(String s) {}

    public void noOpMmco(String s) {}

    public void noOpPehi(String s) {}

    public void noOpQkeh(String s) {}

    public void noOpRxcm(String s) {}

    public void noOpSgtt(String s) {}

    public void noOpTest03(String s) {}

    public void noOpXixe(String s) {}

    public void noOpXkng(String s) {}

}
