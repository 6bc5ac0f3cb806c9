/*
 * Names each kind of ad-behavior log line and gives it a one-letter code; AdBehaviorUploader uses
 * the constant to choose a debug message, and otherwise uses the letter to build a tag such as
 * XAX_D.
 */
package com.obraren.business.behavior;

/*
 * 存放Logcat输出标记
 */
public enum LogcatCode {
    /**
     * 新手激励视频点击次数上报
     */
    NEW_USER_REWARD_VIDEO_CLICK("A"),

    /**
     * 新手激励视频展示次数上报
     */
    NEW_USER_REWARD_VIDEO_SHOW("B"),


    /**
     * 当前ecpm
     */
    CURRENT_ECPM("C"),

    /**
     * 当前超过50ecpm上报次数
     */
    OVER_50ECPM_TIMES("D"),

    /**
     * 目前超过50ecpm上报的均值
     */
    OVER_50ECPM_AVERAGE("E"),

    /**
     * 目前超过50ecpm上报的总值
     */
    OVER_50ECPM_SUM("F"),

    /**
     * 目前超过50ecpm上报关键行为已被限制
     */
    OVER_50ECPM_LIMIT("G"),

    /**
     * 当前累计广告展示次数
     */
    VIDEO_SHOW_TIMES("H"),
    ;

    /**
     * Each constant has a distinct letter, so the log tags built from them can be told apart.
     */
    private final String desc;

    LogcatCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
