/*
 * Counts video ad exposures and reports the running total. behaviorRecord counts only loaders
 * whose position type is 4 or 6. Under a write lock it increments the count, passes the new total
 * as a string to requestCommonBehavior and saves it to an MMKV store. The constructor restores the
 * count from that store, so the total survives restarts. The heartbeat hook does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class VideoExposureRecorder implements IBehavior {

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final static String CACHE_NAME = "VIDEO_COUNT_BEHAVIOR_CACHE";
    private final static String COUNT_KEY = "VIDEO_COUNT";

    private final static String LOG_TAG = "VIDEO_COUNT_BEHAVIOR";

    private final MMKV cache = MmkvUtils.mmkvWithID(CACHE_NAME);
    private int count;

    public void onComment(String input) {

    }

    @Override
    public void test03(String input) {

    }

    public void onGroup(String input) {

    }

    public void onLine(String input) {

    }

    public void onFlag(String input) {

    }

    public VideoExposureRecorder() {
        // Resumes from the saved total, or 0 when nothing has been saved yet.
        count = cache.getInt(COUNT_KEY, 0);
    }

    @Override
    public void behaviorRecord(AdLoader adLoader, IGetter interfaceGetter) {
        if (adLoader == null) {
            return;
        }
        int adPositionType = adLoader.getPositionType();
        // Any other position type, like a null loader, leaves the count unchanged.
        if (adPositionType != 6 && adPositionType != 4) {
            return;
        }
        // The lock makes the increment, report and save one step, so two concurrent exposures
        // report distinct totals such as 4 and 5.
        lock.writeLock().lock();
        try {
            count++;
            LogUtils.logd(LOG_TAG, "此次广告展示的代码位：" + adLoader.getPositionId());
            LogUtils.logd(LOG_TAG, "视频曝光次数行为，当前次数：" + count);
            interfaceGetter.requestCommonBehavior(String.valueOf(count));
            // Saving after every report means a restart continues from the last total; with 3
            // stored, the next exposure reports 4.
            cache.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int BEHAVIOR_CODE() {
        return 5;
    }

    @Override
    public void behaviorRecordOnHeartbeat(IGetter iGetter) {
    }

    public void onDetail(String input) {

    }

    public void onHeader(String input) {

    }

    public void onKeyword(String input) {

    }

    public void onEntry(String input) {

    }

    public void onCaption(String input) {

    }

    public void onIndex(String input) {

    }

    public long timestamp;
}
