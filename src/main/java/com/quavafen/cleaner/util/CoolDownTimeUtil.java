package com.quavafen.cleaner.util;

import com.blankj.utilcode.util.Utils;

import java.util.Random;

/**
 * Steps of the cool-down animation and the time of the last cool-down.
 */
public class CoolDownTimeUtil {

    private static final int CLEAN_APP_NUM = 3;
    private static final Random RANDOM = new Random();

    public static int getCleanAppNum() {
        return CLEAN_APP_NUM;
    }

    /**
     * One size per step, steps 0 to appNum, each between 0.5 and 1.5 (a share of the memory freed).
     */
    public static float[] getRamdomCleanSize(int appNum) {
        float[] sizes = new float[appNum + 1];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = 0.5f + RANDOM.nextFloat();
        }
        return sizes;
    }

    /**
     * Delay before step index, in ms: the first step at once, the others 400 ms apart.
     */
    public static long getAnimTime(int index) {
        return index == 0 ? 0 : 400;
    }

    public static void updatePreCPUTime(long time) {
        PreferenceUtil.preferences(Utils.getApp()).edit().putLong("pre_cpu_cool_down_time", time).apply();
    }
}
