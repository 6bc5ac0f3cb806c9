package com.x.lockscreen;

/**
 * 常量类
 */
public interface LockScreenConstants {

    /** 重复锁屏时间限制 */
    int LOCK_TIMEOUT_MS = 180 * 1000;
    /** action传递字段 */
    String EXTRA_SESSION_ID = "intent_extra_sessionId";
    /** action传递字段 */
    String EXTRA_ACTION = "intent_extra_action";

    /** 无限制 */
    int NO_LIMIT = Integer.MAX_VALUE;

    String APP_CODE_46 = "46";

    String APP_NAME = "sampleapp";

    /** 默认的值 */
    int DEFAULT_VALUE = 0;

    boolean DEFAULT_ENABLED = false;

    /** 锁屏状态，空闲，未显示 */
    int STATE_IDLE = 0;
    /** 锁屏状态，后台或者显示展示 */
    int STATE_ACTIVE = 1;
    /** 锁屏状态，完成关闭 */
    int STATE_DONE = 2;

    interface LockScreenLabels {
        /** 默认打开 */
        String LABEL_1 = "默认打开";
        /** 默认关闭 */
        String LABEL_2 = "默认关闭";
        /** 打开锁屏开关 */
        String LABEL_3 = "打开锁屏开关";
        /** 关闭锁屏开关 */
        String LABEL_4 = "关闭锁屏开关";
        /** 触发拉起锁屏 */
        String LABEL_5 = "触发拉起锁屏";
        /** 收到系统广播 */
        String LABEL_6 = "收到系统广播";
        /** 锁屏请求广告 */
        String LABEL_7 = "锁屏请求广告";
        /** 进入锁屏设置 */
        String LABEL_8 = "进入锁屏设置";
        /** 锁屏展示 */
        String LABEL_9 = "锁屏展示";
        /** 锁屏展示(可见) */
        String LABEL_10 = "锁屏展示(可见)";
        /** 锁屏关闭 */
        String LABEL_11 = "锁屏关闭";
        /** 点击赚现金 */
        String LABEL_12 = "点击赚现金";
        /** 左滑关闭广告 */
        String LABEL_13 = "左滑关闭广告";
        /** 右滑打开广告 */
        String LABEL_14 = "右滑打开广告";
    }

    interface PrefKeys {
        /** 公共存储 */
        String GENERAL_PREFS_NAME = "scenesdkother";
        /** 赚钱存储 */
        String EARN_PREFS_NAME = "preference_earn";
        /** 当日自动弹出次数 */
        String KEY_AUTO_POP_AD_TIMES = "key_auto_pop_ad_times";
        /** 是否允许展示 */
        String KEY_CAN_SHOW_LOCK_SCREEN = "adSdkCanShowLockScreen";
        /** 锁屏的动效类型 */
        String KEY_AD_STYLE = "adSdkLockAdStyle";
        /** 锁屏赚钱页 */
        String KEY_SHOWN_CHARGE_SCREEN = "key_shown_charge_screen";

        String KEY_LOCK_TIMES = "key_lock_times";

        String PRIORITY_KEY = "sp_lock_priority";
        String PRIORITY_KEY_DUP = "sp_lock_priority";

    }
}
