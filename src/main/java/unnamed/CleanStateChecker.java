/*
 * Decides for each of four cleanup categories whether a clean is due, from a last-clean timestamp
 * kept in the app's default shared preferences. The four static checks share one rule and differ
 * only in the preference key they read, and each returns CLEAN or NORMAL from the nested
 * interface. The nested interface and the instance methods carry only empty default hooks and
 * constant fields.
 */
package unnamed;

import android.content.SharedPreferences;

import com.obraren.base.utils.DateTimeUtils;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.PreferenceHelper;

public class CleanStateChecker {

    /** 清理状态 */
    public interface CleanStateListener {
        /**
         * NORMAL (1) and CLEAN (2) are the only two values the static checks return.
         */
        int NORMAL = 1;
        int CLEAN = 2;
        default void onCleanIdle(String reason) {}
        default void onCleanStart(String reason) {}
        default void onCleanDone(String reason) {}
        default void onCleanFailed(String errorMessage) {}
        default void onCleanPending(String task) {}
        default void onCleanResumed(String task) {}
        default void onCleanSkipped(String reason) {}
        default void test03(String message) {}
        default void onCleanRetry(String content) {}
        default void onCleanTimeout(String timeUnit) {}
        default void onCleanPaused(String reason) {}
        /**
         * An interface field is implicitly public static final, so this stays 0L and is not the
         * local lastCleanTime the checks read.
         */
        long lastCleanTime = 0L;
    }

    /** 当天已清理且未超时返回 NORMAL，否则返回 CLEAN */
    public static int checkShortVideoState() {
        SharedPreferences setting = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        // When the key was never written, getLong returns 0L, so the rule below compares against a
        // timestamp at the epoch.
        long lastCleanTime = setting.getLong("SHORT_VIDEO_TIME", 0L);

        // The name is inverted in meaning: true means a clean is still valid today, which maps to
        // NORMAL. A timestamp from another day gives false and so CLEAN, whatever checkTimeOver
        // would say.
        boolean isCleaning = DateTimeUtils.isDaySame(lastCleanTime, System.currentTimeMillis())
                && !DateTimeUtils.checkTimeOver(lastCleanTime, 30);

        return !isCleaning ? CleanStateListener.CLEAN : CleanStateListener.NORMAL;
    }

    /**
     * Same rule as checkShortVideoState, read from "CLEAN_GARBAGE_TIME".
     */
    public static int checkCleanGarbage() {
        SharedPreferences setting = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        long lastCleanTime = setting.getLong("CLEAN_GARBAGE_TIME", 0L);

        boolean isCleaning = DateTimeUtils.isDaySame(lastCleanTime, System.currentTimeMillis())
                && !DateTimeUtils.checkTimeOver(lastCleanTime, 30);

        return !isCleaning ? CleanStateListener.CLEAN : CleanStateListener.NORMAL;
    }

    /**
     * Same rule, read from "CLEAN_WX_TIME".
     */
    public static int checkWxClean() {
        SharedPreferences setting = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        long lastCleanTime = setting.getLong("CLEAN_WX_TIME", 0L);

        boolean isCleaning = DateTimeUtils.isDaySame(lastCleanTime, System.currentTimeMillis())
                && !DateTimeUtils.checkTimeOver(lastCleanTime, 30);

        return !isCleaning ? CleanStateListener.CLEAN : CleanStateListener.NORMAL;
    }

    /**
     * Same rule, read from "CLEAN_APK_TIME".
     */
    public static int checkApKClean() {
        SharedPreferences setting = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        long lastCleanTime = setting.getLong("CLEAN_APK_TIME", 0L);

        boolean isCleaning = DateTimeUtils.isDaySame(lastCleanTime, System.currentTimeMillis())
                && !DateTimeUtils.checkTimeOver(lastCleanTime, 30);

        return !isCleaning ? CleanStateListener.CLEAN : CleanStateListener.NORMAL;
    }
    /**
     * These instance hooks have empty bodies and change no state.
     */
    public void onCleanFinish(String message) {}
    public void onCleanCancel(String reason) {}
    public void onStateChange(String message) {}
    public void onCacheClear(String cacheType) {}
    public void onStateUpdate(String state) {}
    public void onCacheLoad(String cacheKey) {}
    public void onCleanEnd(String cleanType) {}
    public void onCheckFailed(String message) {}
    public void onCheckEnd(String message) {}
    public void onCheckStart(String message) {}
    public void test03(String procName) {}
    public long lastCheckTime = 0L;
}
