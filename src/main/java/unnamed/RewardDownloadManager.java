/*
 * Process-wide registry of reward download tasks, keyed by task id. recordNewTask stores a task
 * and binds one download source per source type. That source's start, success and failure
 * callbacks update the matching task's status, notify TaskUpdateListeners on the UI thread, show
 * toasts and report a statistics event. handleInstall marks tasks with a matching package name as
 * installed. A foreground-change event with what equal to 1 shows a dialog for a task still at
 * download-complete (-2), at most twice per package. The maps and listener lists are guarded by
 * this instance's lock, and listeners are called on copies.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.TaskData;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardDownloadManager {

    private static final String TAG = "RewardDownloadManager";

    private static volatile RewardDownloadManager instance;

    public long lastUpdateTime;

    /**
     * Double-checked locking on the class; the volatile field makes other threads see a fully
     * built instance.
     */
    public static RewardDownloadManager getIns() {
        if (instance == null) {
            synchronized (RewardDownloadManager.class) {
                if (instance == null) {
                    instance = new RewardDownloadManager();
                }
            }
        }
        return instance;
    }

    //key=taskId
    private Map<String, TaskData> taskMap = new HashMap<>();
    //缓存记录
    private Map<String, SourceBinding> sourceMap = new HashMap<>();

    private List<TaskUpdateListener> downloadListeners = new LinkedList<>();
    private List<TaskCountListener> taskCountListeners = new LinkedList<>();


    /**
     * Counts how many times the task dialog has been shown for each package name.
     * showTaskDialogIfNeeded stops at 2, and nothing here resets the count.
     */
    private Map<String, Integer> packageTryCounts = new HashMap<>();


    /**
     * One shared callback registered with every download source. The string it receives is used as
     * the taskMap key.
     */
    private DownloadCallback downloadListener = new DownloadCallback() {
        public long lastCallbackTime;

        @Override
        public void onDownloadStart(String packageNames) {
            // Status 0 means the download has started. updateTaskStatus ignores keys with no
            // recorded task, and the toast below is shown only for recorded tasks as well.
            updateTaskStatus(packageNames, 0);
            LogUtils.logi("lfff", "开始下载，请等待奖励发放");
            if (taskMap.get(packageNames) != null) {
                LogUtils.logi("lfff", "开始下载，请等待奖励发放 =============");
                // The toast is posted to the UI thread after a 250 ms delay.
                ThreadUtils2.runInUIThreadDelayed(()->showDownloadStartToast(), 250);
            }
        }

        private static void showDownloadStartToast() {
            ToastUtils3.makeText(SceneAdSdk.getApplication(),
                    "开始下载，请等待奖励发放", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onDownloadSuccess(String packageNames) {
            // Status -2 means the download has finished; showTaskDialogIfNeeded later looks for
            // tasks still in this state.
            updateTaskStatus(packageNames, -2);
            if (taskMap.get(packageNames) != null) {
                ThreadUtils2.runInUIThread(()->showDownloadDoneToast());
            }
        }

        private static void showDownloadDoneToast() {
            ToastUtils3.makeText(SceneAdSdk.getApplication(),
                    "下载完成，请安装领取奖励", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDownloadFailed(String packageNames) {
            // Status -1 means the download failed; no toast is shown.
            updateTaskStatus(packageNames, -1);
        }

        public void onIdle(String packageNames) {

        }

        public void onAdded(String packageNames) {

        }

        public void onRemoved(String packageNames) {

        }

        public void onFlushed(String packageNames) {

        }

        public void onSwitched(String packageNames) {

        }

        @Override
        public void onInstall(String packageNames) {

        }

        public void onUnblocked(String packageNames) {

        }

        @Override
        public void test03(String packageNames) {

        }

        public void onQueued(String packageNames) {

        }

        public void onPaused(String packageNames) {

        }

        public void onResumed(String packageNames) {

        }

        public void onCanceled(String packageNames) {

        }
    };

    /**
     * Reached only through getIns, so the install receiver and the EventBus subscription are set
     * up once for the singleton.
     */
    private RewardDownloadManager() {
        SceneAdSdk.registerInstallReceiver();
        EventBus.getDefault().register(this);
    }

    /**
     * Ignores null. For a new source type it creates a SourceBinding through DownloadSourceFactory
     * and registers downloadListener before caching it, so each source type is bound once. If the
     * task id is already present, the earlier TaskData is kept, but count listeners are still
     * notified.
     */
    public void recordNewTask(TaskData task) {
        if(task != null){
            synchronized (this) {
                String sourceType = task.getSourceType();
                SourceBinding sourceBinding = sourceMap.get(sourceType);
                if(sourceBinding == null){
                    sourceBinding = DownloadSourceFactory.create(sourceType);
                    sourceBinding.registerToSource(downloadListener);
                    sourceMap.put(sourceType, sourceBinding);
                }
                if(!taskMap.containsKey(task.getTaskId())){
                    taskMap.put(task.getTaskId(), task);
                }
                postTaskUpdate();
            }
        }
    }

    /**
     * Often called while the lock is held. The notification itself runs later on the UI thread,
     * where notifyTaskCountChanged takes the lock again.
     */
    private void postTaskUpdate() {
        ThreadUtils2.runInUIThread(()->notifyTaskCountChanged());
    }

    private void notifyTaskCountChanged() {
        final LinkedList<TaskData> taskDatas;
        final List<TaskCountListener> listeners;
        synchronized (this) {
            // Tasks and listeners are copied under the lock and called outside it. A listener can
            // therefore change listeners or tasks without breaking this loop.
            taskDatas = new LinkedList<>(taskMap.values());
            listeners = new LinkedList<>(this.taskCountListeners);
        }
        for (TaskCountListener listener : listeners) {
            listener.onChange(taskDatas);
        }
    }


    public void removeTask(TaskData task) {
        if(task != null){
            removeTask(task.getTaskId());
        }
    }

    /**
     * Removing an unknown id changes nothing, but count listeners are still notified.
     */
    public void removeTask(String taskId) {
        synchronized (this){
            taskMap.remove(taskId);
            postTaskUpdate();
        }
    }

    /**
     * Returns the HashMap's live values view, not a copy. The lock covers only getting the view,
     * so later changes show through it.
     */
    public Collection<TaskData> getTaskDatas(){
        synchronized (this){
            return taskMap.values();
        }
    }

    /**
     * Reads without taking the lock; returns null for an unknown id.
     */
    public TaskData getSummary(String taskId) {
        return taskMap.get(taskId);
    }

    /**
     * Null and duplicate listeners are ignored.
     */
    public void addDownloadListener(TaskUpdateListener listener){
        if(listener != null){
            synchronized (this){
                if(!downloadListeners.contains(listener)){
                    downloadListeners.add(listener);
                }
            }
        }
    }

    public void removeDownloadListener(TaskUpdateListener listener){
        if(listener != null){
            synchronized (this){
                downloadListeners.remove(listener);
            }
        }
    }

    /**
     * Acts only on a recorded task: it sets the status, posts notifyTaskUpdated to the UI thread
     * and reports the state to statistics. handleInstall calls it while already holding the lock,
     * which works because Java monitors are reentrant.
     */
    private void updateTaskStatus(String packageName, int status) {
        synchronized (this){
            TaskData task = taskMap.get(packageName);
            if(task != null){
                task.setStatus(status);
                ThreadUtils2.runInUIThread(()->notifyTaskUpdated(task));
                reportTaskState(task.getAppName(), status);
            }
        }
    }

    private void notifyTaskUpdated(TaskData task) {
        final List<TaskUpdateListener> listeners;
        synchronized (this) {
            listeners = new LinkedList<>(this.downloadListeners);
        }
        for (TaskUpdateListener listener : listeners) {
            listener.onUpdate(task);
        }
    }

    /**
     * Scans every task, because the map is keyed by task id and not by package. Each task whose
     * package name matches is set to status 1 and gets an install toast, so several tasks sharing
     * one package are all updated.
     */
    public void handleInstall(String packageName) {
        synchronized (this){
            for (Map.Entry<String, TaskData> entry : taskMap.entrySet()) {
                TaskData task = entry.getValue();
                if(task != null && TextUtils.equals(task.getPackageName(), packageName)){
                    //修改状态
                    updateTaskStatus(entry.getKey(), 1);
                    //toast提示安装成功
                    if (taskMap.get(entry.getKey()) != null) {
                        ThreadUtils2.runInUIThread(()->showInstallDoneToast());
                    }
                }
            }
        }
    }

    private static void showInstallDoneToast() {
        ToastUtils3.makeText(SceneAdSdk.getApplication(),
                "安装完成，可领取试玩奖励", Toast.LENGTH_SHORT).show();
    }

    /**
     * Null and duplicate listeners are ignored.
     */
    public void addTaskCountChangeListener(TaskCountListener taskCountListener) {
        if (taskCountListener != null) {
            synchronized (this) {
                if (!taskCountListeners.contains(taskCountListener)) {
                    taskCountListeners.add(taskCountListener);
                }
            }
        }
    }

    public void removeTaskCountChangeListener(TaskCountListener taskCountListener) {
        if (taskCountListener != null) {
            synchronized (this) {
                taskCountListeners.remove(taskCountListener);
            }
        }
    }


    public void requestFinishTask(TaskData task) {
        if(task != null && !TextUtils.isEmpty(task.getTaskId())){
            return;
        }
    }

    /**
     * Maps the status to the text sent in the guide_download_task event. Statuses -2, 1 and 2 have
     * their own texts, and any other status, including 0, keeps the download-started text.
     */
    private void reportTaskState(String taskName, final int taskState) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("task_name", taskName);
        String desc = "开始下载";
        switch (taskState) {
            case -2:
                desc = "下载完成";
                break;
            case 1:
                desc = "安装完成";
                break;
            case 2:
                desc = "打开应用完成";
                break;
        }
        params.put("task_state", desc);
        StatisticsManager.getIns(SceneAdSdk.getApplication()).doStatistics("guide_download_task", params);
    }

    /**
     * EventBus delivers this on the main thread. Only what == 1 leads to the dialog check; null
     * events and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        int what = event.getWhat();
        if (what == 1) {
            showTaskDialogIfNeeded();
        }
    }

    /**
     * Needs a top activity. Walks the tasks in map order and shows one TaskDialog for the first
     * task with status -2, a non-empty package name and a show count below 2, then raises that
     * count. For example, a package already shown twice is skipped and the next matching task is
     * tried.
     */
    private synchronized void showTaskDialogIfNeeded() {
        Activity activity = SceneAdSdk.getTopActivity();
        if (activity == null) {
            return;
        }
        Collection<TaskData> tasks = getTaskDatas();
        if (tasks == null) {
            return;
        }
        Iterator<TaskData> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            TaskData task = iterator.next();
            if (task.getStatus() == -2
                    && !TextUtils.isEmpty(task.getPackageName())) {
                Integer count = packageTryCounts.get(task.getPackageName());
                if (count == null) {
                    count = 0;
                }
                if (count < 2) {
                    new TaskDialog(activity).show();
                    count++;
                    packageTryCounts.put(task.getPackageName(), count);
                    break;
                }
            }
        }
    }

    public void onTaskCreated(String taskId) {

    }

    public void onTaskQueued(String taskId) {

    }

    public void onTaskStarted(String taskId) {

    }

    public void onTaskPaused(String taskId) {

    }

    public void onTaskResumed(String taskId) {

    }

    public void onTaskCanceled(String taskId) {

    }

    public void onTaskExpired(String taskId) {

    }

    public void onTaskRetried(String taskId) {

    }

    public void test03(String taskId) {

    }

    public void onTaskSkipped(String taskId) {

    }

    public void onTaskCleared(String taskId) {

    }
}
