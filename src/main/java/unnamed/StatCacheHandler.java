/*
 * Keeps statistic events in a Room-backed repository and drives their upload. Callers post
 * messages to one handler whose callback is this class: save (104), reset (101), upload check
 * (103) and upload success (102). Every database step therefore runs through handleMessage in
 * posting order. An upload check reads and marks pending rows inside a transaction via call(),
 * then hands them to StatUploader, and the later success message marks the returned IDs. A locked
 * database makes the message be reposted after a delay.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.obraren.sceneadsdk.base.net.NetParamUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.sceneadsdk.statistics.cache.repository.StatRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheHandler implements Handler.Callback, Callable<List<Stat>> {
    private static final int MSG_RESET_STATE = 101;
    private static final int MSG_SAVE_STAT = 104;
    private static final int MSG_UPLOAD_SUCCESS = 102;
    private static final int MSG_WAIT_UPLOAD_CHECK = 103;
    public long lastUploadTime;
    /**
     * Volatile flag, set once the Room refresh runnable has been wrapped; until then each message
     * tries the hook again.
     */
    private volatile boolean invalidationHooked = false;
    private final Handler handler;
    private final StatTimer timer;
    private final StatUploader uploader;

    StatCacheHandler(JsonRequestListener jsonRequestListener, StatTimer statTimer) {
        this.uploader = new StatUploader(jsonRequestListener);
        this.timer = statTimer;
        this.handler = StatHelper.createHandler("com.obraren.sceneAdSdk.thread.statCache", this);
    }

    void requestStatReset() {
        this.handler.sendMessage(this.handler.obtainMessage(101));
    }

    void enqueueUploadSuccess(JSONObject jSONObject) {
        // The response JSON is reduced by NetParamUtils before queuing; case 102 parses stat IDs
        // from that result.
        this.handler.sendMessage(this.handler.obtainMessage(102, NetParamUtils.parseParamJsonObject(jSONObject)));
    }

    void requestWaitUploadCheck() {
        // A threshold of 0 means any pending row triggers an upload.
        requestWaitUploadCheck(0);
    }

    void requestWaitUploadCheck(int i) {
        this.handler.sendMessage(this.handler.obtainMessage(103, Integer.valueOf(i)));
    }

    void enqueueStat(String str, JSONObject jSONObject) {
        this.handler.sendMessage(this.handler.obtainMessage(104, StatHelper.createStatEvent(str, jSONObject)));
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        if (message == null) {
            return false;
        }
        // Runs before each message so the hook is in place before database work starts.
        registerInvalidationHook();
        try {
            dispatchMessage(message);
            // Both paths return false; the lock path reposts the message itself.
            return false;
        } catch (SQLiteDatabaseLockedException e) {
            retryOnDbLocked(message, e);
            return false;
        }
    }

    // wraps Room's refresh runnable so that its exceptions are only logged
    void registerInvalidationHook() {
        if (this.invalidationHooked) {
            return;
        }
        try {
            InvalidationTracker invalidationTracker = StatRepository.getInstanceDatabase().getInvalidationTracker();
            Field declaredField = invalidationTracker.getClass().getDeclaredField("mRefreshRunnable");
            declaredField.setAccessible(true);
            final Runnable runnable = (Runnable) declaredField.get(invalidationTracker);
            // Without a runnable the flag stays false, so the next message repeats the attempt.
            if (runnable == null) {
                return;
            }
            declaredField.set(invalidationTracker, new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        LogUtils.loge("xmscenesdk_STAT_LOG", e);
                    }
                }
            });
            this.invalidationHooked = true;
        } catch (Exception e) {
            LogUtils.loge("xmscenesdk_STAT_LOG", e);
        }
    }

    private void dispatchMessage(Message message) {
        Object obj = message.obj;
        switch (message.what) {
            case 101:
                StatRepository.getInstance().updateUnSuccess();
                StatRepository.getInstance().deleteSuccess();
                StatHelper.developLog("更新数据库(重置状态) ----- 上传中更新为未上传,删除上传成功");
                return;
            case 102:
                // After a lock retry obj is a StatMessage wrapper, so each case unwraps payload
                // first.
                List parseStatIds = StatHelper.parseStatIds(obj instanceof StatMessage ? (JSONObject) ((StatMessage) obj).payload : (JSONObject) obj);
                if (parseStatIds != null && !parseStatIds.isEmpty()) {
                    StatRepository.getInstance().uploadSuccess(parseStatIds);
                    StatHelper.developLog("更新数据库(上传成功) ----- " + parseStatIds);
                    return;
                }
                return;
            case 103:
                StatHelper.developLog("查找上传 ----- ");
                int intValue = (obj instanceof StatMessage ? (Integer) ((StatMessage) obj).payload : (Integer) obj).intValue();
                int i = 0;
                try {
                    i = StatRepository.getInstance().getWaitUploadCount();
                } catch (Exception e) {
                    LogUtils.loge("xmscenesdk_STAT_LOG", e);
                }
                StatTimer statTimer = this.timer;
                // The timer starts whenever any row is pending, even below the threshold: with 5
                // pending and threshold 10 it starts, but nothing is uploaded.
                if (statTimer != null && i != 0) {
                    statTimer.startTime(2);
                }
                if (i != 0 && i >= intValue) {
                    // runInTransaction runs call(), so cleanup, reading and marking happen in one
                    // transaction before the rows reach the uploader.
                    List<Stat> runInTransaction = StatRepository.getInstanceDatabase().runInTransaction(this);
                    this.uploader.upload(runInTransaction);
                    StatHelper.developLog("请求服务器(正在上传) ----- " + runInTransaction);
                    return;
                }
                return;
            case 104:
                Stat stat = obj instanceof StatMessage ? (Stat) ((StatMessage) obj).payload : (Stat) obj;
                StatRepository.getInstance().insertWaitUpload(stat);
                StatHelper.developLog("存到数据库(等待上传) ----- " + stat);
                return;
            default:
                return;
        }
    }

    /**
     * The first lock wraps the payload with retryCount 1 and resends after 3 s. Later locks end
     * any open transaction and resend every 5 s. retryCount stays 1, so retries do not stop. Any other
     * retryCount rethrows.
     */
    private void retryOnDbLocked(Message message, SQLiteDatabaseLockedException sQLiteDatabaseLockedException) {
        Object obj = message.obj;
        if (obj instanceof StatMessage) {
            if (((StatMessage) obj).retryCount != 1) {
                throw sQLiteDatabaseLockedException;
            }
            if (StatRepository.getInstanceDatabase().inTransaction()) {
                StatRepository.getInstanceDatabase().endTransaction();
            }
            LogUtils.logd("xmscenesdk_STAT_LOG", "5s后重新上传 ----- ");
            // Message.obtain copies the message because the one being handled is recycled after
            // the callback returns and cannot be sent again.
            this.handler.sendMessageDelayed(Message.obtain(message), 5000L);
            return;
        }
        StatMessage statMessage = new StatMessage();
        statMessage.payload = message.obj;
        statMessage.retryCount = 1;
        // obj is replaced before copying, so the copy carries the wrapper and the next lock takes
        // the 5 s branch.
        message.obj = statMessage;
        LogUtils.logd("xmscenesdk_STAT_LOG", "3s后重新上传 ----- ");
        this.handler.sendMessageDelayed(Message.obtain(message), 3000L);
    }

    @Override // java.util.concurrent.Callable
    public List<Stat> call() throws Exception {
        // Rows already marked successful are deleted first, so only rows still waiting are read.
        StatRepository.getInstance().deleteSuccess();
        List<Stat> list;
        try {
            list = StatRepository.getInstance().getWaitUpload();
        } catch (Exception e) {
            // A failed read yields an empty list, so nothing is marked and the uploader receives
            // an empty list.
            list = new ArrayList<>();
            LogUtils.loge("xmscenesdk_STAT_LOG", e);
        }
        List<String> arrayList = new ArrayList<>();
        if (list.isEmpty()) {
            return list;
        }
        for (Stat stat : list) {
            arrayList.add(stat.sessionId);
        }
        // The returned rows are marked by sessionId before the list goes to the uploader.
        StatRepository.getInstance().updateIsUpload(arrayList);
        return list;
    }

    private static class StatMessage {
        /**
         * payload holds the original message obj; retryCount 1 marks a message that has already
         * hit one lock.
         */
        Object payload;
        int retryCount;
        public long retryTime;
    }
}
