/*
 * Reports ad-related key behaviors to SceneAdSdk by numeric behavior type, through one lazily
 * created singleton. The total ad show count and the count of ads at ecpm 50 or above are cached
 * in static fields, where -1 means not yet loaded, and mirrored in MMKV so they survive restarts.
 * Both counters stop once isUploadLimited finds that the window fixed at the first check has
 * passed. uploadEcpmBehavior passes every action to an InterceptorChain whose three interceptors
 * are registered when the instance is created.
 */
package com.obraren.business.behavior;

import android.util.Log;

import com.obraren.base.utils.DebugUtils;
import com.obraren.base.utils.date.DateUtils;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.MmkvManager;
import com.obraren.sceneadsdk.adcore.core.AdGlobalInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import unnamed.InterceptorChain;
import unnamed.RewardInterceptor;
import unnamed.ShowInterceptor;
import unnamed.Over50EcpmInterceptor;

/*
 * 进行广告相关的行为上报
 */
public class AdBehaviorUploader {

    /**
     * 展示次数的存储key
     */
    private static final String FIRST_TWO_DAYS_SHOW_TIMES = "FIRST_TWO_DAYS_SHOW_TIMES";

    /**
     * 超过50ecpm的上报次数
     */
    private static final String OVER_50ECPM_TIMES = "OVER_50ECPM_TIMES";

    /**
     * 超过50ecpm的总数值
     */
    private static final String SUM_ECPM = "SUM_ECPM";

    /**
     * 关键行为上报限制
     */
    private static final String SHOW_UPLOAD_AD_SHOW_TIMES = "SHOW_UPLOAD_AD_SHOW_TIMES";

    /**
     * 关键行为记录截止时间
     */
    private static final String LIMIT_SHOW_TIMESTAMP = "LIMIT_SHOW_TIMESTAMP";

    private static final String LOG_PREFIX = "XAX";

    /**
     * -1 means the value has not been read from MMKV yet; after the first read, each increment is
     * written back in the same call, so the cache and the store stay equal.
     */
    private static int firstTwoDaysShowTimes = -1;

    private static int over50EcpmTimes = -1;

    /**
     * Uses the same -1 "not loaded" marker as the counters, stored as a double.
     */
    private static double over50EcpmSum = -1;

    /**
     * The cutoff in epoch milliseconds; -1 until it is loaded from MMKV or first computed.
     */
    private static long limitTimestamp = -1;

    private static volatile AdBehaviorUploader instance;

    /**
     * Set to true by registerInterceptors; uploadEcpmBehavior registers again if it is still
     * false.
     */
    private static boolean initialized = false;

    public static AdBehaviorUploader getInstance() {
        if (instance == null) {
            synchronized (AdBehaviorUploader.class) {
                if (instance == null) {
                    instance = new AdBehaviorUploader();
                    // The interceptor chain is cleared and filled when the singleton is first
                    // built.
                    registerInterceptors();
                }
            }
        }
        return instance;
    }

    /**
     * 统计新用户前两天所有广告位展示次数
     */
    public synchronized void uploadAllAdShowTimesFirstTwoDays() {
        // The window check comes before counting, so once the window has closed no further shows
        // are counted or stored.
        if (isUploadLimited()) {
            return;
        }

        if (firstTwoDaysShowTimes == -1) {
            firstTwoDaysShowTimes = MmkvManager.getDefault().getInt(FIRST_TWO_DAYS_SHOW_TIMES);
        }
        firstTwoDaysShowTimes++;
        logBehavior(LogcatCode.VIDEO_SHOW_TIMES, String.valueOf(firstTwoDaysShowTimes));
        SceneAdSdk.triggerBehavior(11, String.valueOf(firstTwoDaysShowTimes));
        // Example: a stored value of 3 loads into the cache, becomes 4, is reported as behavior
        // type 11, and 4 is saved.
        MmkvManager.getDefault().putInt(FIRST_TWO_DAYS_SHOW_TIMES, firstTwoDaysShowTimes);
    }

    /**
     * 统计超过50ecpm广告的次数与均值，最多统计5次
     */
    public synchronized void uploadOver50EcpmBehavior(double ecpm, String position) {
        if (isUploadLimited()) {
            return;
        }

        // The ecpm is logged before the threshold check, so calls below 50 still appear in the
        // log.
        logBehavior(LogcatCode.CURRENT_ECPM, String.format("position_%s：%s", position, ecpm));
        // An ecpm of exactly 50 counts.
        if (ecpm < 50) {
            return;
        }

        if (over50EcpmTimes == -1) {
            over50EcpmTimes = MmkvManager.getDefault().getInt(OVER_50ECPM_TIMES);
        }

        // At most five qualifying ads are ever counted; later ones are ignored even inside the
        // window.
        if (over50EcpmTimes >= 5) {
            return;
        }

        if (over50EcpmSum == -1) {
            over50EcpmSum = MmkvManager.getDefault().getDouble(SUM_ECPM);
        }
        over50EcpmTimes++;
        over50EcpmSum += ecpm;
        // Example: with 2 counted ads summing 130, a new ecpm of 80 gives times 3, sum 210 and
        // average 70; times is at least 1 here, so the division is never by zero.
        double average = over50EcpmSum / over50EcpmTimes;
        logBehavior(LogcatCode.OVER_50ECPM_TIMES, String.valueOf(over50EcpmTimes));
        logBehavior(LogcatCode.OVER_50ECPM_AVERAGE, String.valueOf(average));
        logBehavior(LogcatCode.OVER_50ECPM_SUM, String.valueOf(over50EcpmSum));
        // Behavior type 1061 receives the running count and type 12 the running average.
        SceneAdSdk.triggerBehavior(1061, String.valueOf(over50EcpmTimes));
        SceneAdSdk.triggerBehavior(12, String.valueOf(average));
        // Both values are saved so that a restart resumes from them.
        MmkvManager.getDefault().putInt(OVER_50ECPM_TIMES, over50EcpmTimes);
        MmkvManager.getDefault().putDouble(SUM_ECPM, over50EcpmSum);
    }

    private synchronized boolean isUploadLimited() {
        // The persisted flag defaults to true, so a fresh install is not limited; only this method
        // sets it, and only to false, so once limited it stays limited.
        if (!MmkvManager.getDefault().getBoolean(SHOW_UPLOAD_AD_SHOW_TIMES, true)) {
            logBehavior(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }

        // The cutoff is computed and stored only once, so later runs reuse the stored value and
        // the window is fixed by the first check.
        if (limitTimestamp == -1) {
            if (!MmkvManager.getDefault().contains(LIMIT_SHOW_TIMESTAMP)) {
                // 截止时间为当天自然日起点后两天
                limitTimestamp = DateUtils.currentTimeMillisToNatureDay(System.currentTimeMillis()) + 2 * 24 * 60 * 60 * 1000;
                MmkvManager.getDefault().putLong(LIMIT_SHOW_TIMESTAMP, limitTimestamp);
            } else {
                limitTimestamp = MmkvManager.getDefault().getLong(LIMIT_SHOW_TIMESTAMP);
            }
        }

        // At exactly the cutoff the window is already closed; storing the flag lets later calls
        // return at the first check without reading the timestamp.
        if (System.currentTimeMillis() >= limitTimestamp) {
            MmkvManager.getDefault().putBoolean(SHOW_UPLOAD_AD_SHOW_TIMES, false);
            logBehavior(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }

        return false;
    }

    public synchronized void uploadEcpmBehavior(AdAction action, AdGlobalInfo adGlobalInfo) {
        // Events with no ad info are dropped before the chain runs.
        if (adGlobalInfo.getAdInfo() == null) {
            return;
        }

        if (!initialized) {
            registerInterceptors();
        }
        InterceptorChain.getInstance().start(action, adGlobalInfo);
    }

    /**
     * 注册上报拦截器
     */
    private static void registerInterceptors() {
        // Clearing first stops repeated registration from adding the interceptors twice; they are
        // then added in the order Over50Ecpm, Show, Reward.
        InterceptorChain.getInstance().clear();
        InterceptorChain.getInstance().add(new Over50EcpmInterceptor())
                .add(new ShowInterceptor())
                .add(new RewardInterceptor());
        initialized = true;
    }

    /**
     * 上报新手激励视频展示次数
     */
    public void uploadNewUserRewardShowTimes(AdGlobalInfo adGlobalInfo) {
        // The position is compared as a string; a null position also fails the check and returns.
        if (!"2339".equals(adGlobalInfo.getPosition())) {
            return;
        }

        logBehavior(LogcatCode.NEW_USER_REWARD_VIDEO_SHOW, "1");
        //展示上报
        SceneAdSdk.triggerBehavior(1019, "1");
    }

    /**
     * 上报新手激励视频点击次数
     */
    public void uploadNewUserRewardClickTimes(AdGlobalInfo adGlobalInfo) {
        if (!"2339".equals(adGlobalInfo.getPosition())) {
            return;
        }

        logBehavior(LogcatCode.NEW_USER_REWARD_VIDEO_CLICK,"1");
        // 点击上报
        SceneAdSdk.triggerBehavior(1020, "1");
    }

    private void logBehavior(LogcatCode code, String value) {
        // Outside debug builds the raw value is still logged at error level, under a tag built
        // from the prefix and the code's letter, such as XAX_C for CURRENT_ECPM.
        if (!DebugUtils.isDebug()) {
            Log.e(String.format("%s_%s", LOG_PREFIX, code.getDesc()), value);
            return;
        }

        // Debug builds print a readable message through LogUtils instead; every LogcatCode
        // constant has a case, and the two new-user cases ignore value and print a fixed 1.
        switch (code) {
            case NEW_USER_REWARD_VIDEO_SHOW:
                LogUtils.e("新手激励视频展示次数上报：1");
                break;
            case NEW_USER_REWARD_VIDEO_CLICK:
                LogUtils.e("新手激励视频点击次数上报:1");
                break;
            case CURRENT_ECPM:
                LogUtils.e("当前ecpm值为：" + value);
                break;
            case OVER_50ECPM_TIMES:
                LogUtils.e("当前超过50ecpm上报次数为：" + value);
                break;
            case OVER_50ECPM_AVERAGE:
                LogUtils.e("目前超过50ecpm上报均值为：" + value);
                break;
            case OVER_50ECPM_SUM:
                LogUtils.e("目前超过50ecpm上报总值为：" + value);
                break;
            case OVER_50ECPM_LIMIT:
                LogUtils.e("目前超过50ecpm上报关键行为已限制：" + value);
                break;
            case VIDEO_SHOW_TIMES:
                LogUtils.e("当前累计广告展示次数为：" + value);
                break;
        }
    }
}
