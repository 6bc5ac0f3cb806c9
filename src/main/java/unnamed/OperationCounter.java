/*
 * Keeps a process-wide operation count, loaded once from the MMKV store "USER" and written back
 * after each increment. One shared instance comes from a holder class, and an AtomicLong keeps
 * increments atomic across threads. Also declares a public long field and String-taking methods
 * with empty bodies that do nothing.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.atomic.AtomicLong;

public final class OperationCounter {

    private static final String countKey = "KEY_OPERATION_COUNT";

    public long value;

    private final AtomicLong count = new AtomicLong(0L);

    /**
     * Runs once, when InstanceHolder is first loaded; a missing key starts the count at 0.
     */
    private OperationCounter() {
        this.count.set(MmkvUtils.mmkvWithID("USER").decodeLong(countKey, 0L));
    }

    public static OperationCounter getInstance() {
        return OperationCounter.InstanceHolder.INSTANCE;
    }


    /**
     * Returns the in-memory counter and does not re-read the store.
     */
    public long currentOperationCount() {
        LogUtils.logd("xmscenesdk_USER_LOG", "获取启动次数：" + this.count);
        return this.count.get();
    }

    /**
     * Increments first, then stores that exact returned value, so a count of 4 becomes 5 both in
     * memory and under KEY_OPERATION_COUNT.
     */
    public void addOperationCount() {
        long incrementAndGet = this.count.incrementAndGet();
        MmkvUtils.mmkvWithID("USER").encode(countKey, incrementAndGet);
        LogUtils.logd("xmscenesdk_USER_LOG", "增加当前用户启动次数：" + incrementAndGet);
    }

    /**
     * The JVM initializes INSTANCE the first time this class is used, which is the first
     * getInstance call, with no explicit locking.
     */
    private static class InstanceHolder {
        private static final OperationCounter INSTANCE = new OperationCounter();

        public long value;

        public void ignoreName(String format) {
        }

        public void ignoreLabel(String code) {
        }

        public void ignoreTag(String format) {
        }

        public void ignoreKey(String format) {
        }

        public void ignoreValue(String separator) {
        }

        public void ignoreText(String start) {
        }

        public void ignoreCode(String from) {
        }

        public void ignoreType(String code) {
        }

        public void ignoreMode(String format) {
        }

        public void test03(String from) {
        }

        public void ignoreSource(String operator) {
        }
    }

    public void ignoreName(String from) {
    }

    public void ignoreLabel(String label) {
    }

    public void ignoreTag(String mode) {
    }

    public void ignoreKey(String format) {
    }

    public void ignoreValue(String strategy) {
    }

    public void ignoreText(String escapeWay) {
    }

    public void ignoreCode(String expression) {
    }

    public void ignoreType(String separator) {
    }

    public void ignoreMode(String label) {
    }

    public void ignoreSource(String format) {
    }

    public void test03(String from1) {
    }

}
