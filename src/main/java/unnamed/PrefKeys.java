/*
 * Gathers string constants that serve as storage keys, file names and a broadcast action name.
 * They cover consent and onboarding flags, dialog-shown markers, permission-denial flags with
 * their times, cleaning times, push-vendor registration keys and, in a nested interface,
 * ad-statistics keys. Besides the constants, the class holds one mutable instance field and a set
 * of empty event methods. No constant refers to another, so each value is a plain literal.
 */
package unnamed;

public class PrefKeys {

    /**
     * File names are lower-case snake strings, like WALL_FILE below, while many flag keys use
     * their own upper-case constant name as the value.
     */
    public static final String ACCOUNT_PRIVATE_FILE = "account_private_file";
    public static final String ACCOUNT_SHARED_FILE = "account_shared_file";
    public static final String IS_AGREE_PROMOTE_USERS = "IS_AGREE_PROMOTE_USERS"; // 是否同意推荐用户，新用户状态
    public static final String IS_WHETHER_TO_PROMOTE_USERS = "IS_WHETHER_TO_PROMOTE_USERS"; // 是否同意推荐他人用户推荐，老用户
    public static final String WALL_FILE = "wall_file";
    public static final String TAOBAO_AUTHORIZE = "taobao_authorize";
    public static final String FIRST_ENTER_APP = "FIRST_ENTER_APP";
    public static final String WALL_PAPER_SUCCESS = "WALL_PAPER_SUCCESS";
    public static final String LOGIN_INFO_KEY = "login_info_key";
    public static final String IS_NATURAL_CHANNEL = "IS_NATURAL_CHANNEL";
    public static final String ACTIVITY_CHANNEL = "activity_channel";
    public static final String TEMP_CHANNEL = "temp_channel";
    public static final String HAS_ENTER_ZERO_PAGE = "has_enter_zero_page";
    public static final String HAS_ENTER_QUESTION_SURVEY = "has_enter_question_survey"; //是否答过调查问卷
    /**
     * An instance field among the static constants: each PrefKeys object has its own copy,
     * starting at 0, and nothing in this class writes it.
     */
    public long lastSavedTime;
    public static final String HAS_NEW_MESSAGE = "has_new_message";  // 是否有新消息
    public static final String NEW_USER_TASK_TODAY_IS_FINISH_KEY = "new_user_task_today_is_finish_key"; // 新人任务日是否完成标志
    public static final String CURRENT_DATE = "CURRENT_DATE"; // 登录任务
    public static final String CITY_NAME = "city_name"; // 城市名称
    /**
     * These three denial flags pair with the matching DENIED_TIME keys below, one flag and one
     * time per permission kind.
     */
    public static final String LOCATION_DENIED = "LOCATION_DENIED"; // 定位权限拒绝
    public static final String PHONE_DENIED = "PHONE_DENIED"; // 手机权限拒绝
    public static final String STORAGE_DENIED = "STORAGE_DENIED"; // 存储权限拒绝
    public static final String PUSH_BTN_STATUS = "PUSH_BTN_STATUS"; // push开关是否打开
    public static final String LOCATION_DENIED_TIME = "LOCATION_DENIED_TIME"; // 定位权限拒绝时间
    public static final String PHONE_DENIED_TIME = "PHONE_DENIED_TIME"; // 手机权限拒绝时间
    public static final String STORAGE_DENIED_TIME = "STORAGE_DENIED_TIME"; // 存储权限拒绝时间
    public static final String CLEAN_APK_TIME = "CLEAN_APK_TIME"; // 最新清理安装包时间
    public static final String CLEAN_WX_TIME = "CLEAN_WX_TIME"; // 最新清理微信时间
    public static final String CLEAN_GARBAGE_TIME = "CLEAN_GARBAGE_TIME"; // 最新清理垃圾时间
    public static final String HAD_SHOW_FREE_TTP_DIALOG = "HAD_SHOW_FREE_TTP_DIALOG"; // 样式一注册页面引导弹窗
    public static final String HAD_SHOW_WIDGET_TIP = "HAD_SHOW_WIDGET_TIP"; // 小部件提示展示
    public static final String OAID = "OAID";
    /**
     * The value here is lower-case while MAIN_AUTHO_DIALOG_SHOW_2 uses upper-case, so the three
     * dialog keys are three distinct strings and none shadows another.
     */
    public static final String MAIN_AUTHO_DIALOG_SHOW = "main_autho_dialog_show";
    public static final String MAIN_AUTHO_DIALOG_SHOW_TIME = "main_autho_dialog_show_time";
    public static final String MAIN_AUTHO_DIALOG_SHOW_2 = "MAIN_AUTHO_DIALOG_SHOW_2";
    public static final String CURRENT_DATE_SHOW_WALL_TIMES = "CURRENT_DATE_SHOW_WALL_TIMES"; //当天推送广告弹窗次数
    public static final String SHOW_SPLASH_AFTER_VIDEO = "SHOW_SPLASH_AFTER_VIDEO";
    public static final String HISTORY_WIFI = "HISTORY_WIFI"; //连接过的wifi
    public static final String DISCONNECT_REMIND = "DISCONNECT_REMIND"; //连接失败
    public static final String DIRECT_LINK_PUSH = "DIRECT_LINK_PUSH";
    /**
     * The constant is named DEVICE_ID but its stored string is imei, so data saved under this key
     * is found by that value.
     */
    public static final String DEVICE_ID = "imei";
    public static final String LAST_TOUCH_NOTIFICATION_TIME = "LAST_TOUCH_NOTIFICATION_TIME"; //上次通知栏点击时间
    public static final String SHOW_BAIDU_LOCK_SCREEN = "SHOW_BAIDU_LOCK_SCREEN"; //是否展示过百度息屏隐私协议
    public static final String IS_SHOW_WHEEL = "IS_SHOW_WHEEL";


    public static final String SHORT_VIDEO_TIME = "SHORT_VIDEO_TIME"; //曝光多少时间
    public static final String REWARDED_AD_SHOW_COUNT = "REWARDED_AD_SHOW_COUNT"; //展示激励视频广告次数
    public static final String USER_IDEA_TYPE = "USER_IDEA_TYPE"; //用户意见反馈上报
    public static final String DEFAULT_WEB_VIEW = "default_web_view"; //设置默认的 webview

    /**
     * The literal is spelled out rather than built from WEB_KEY_VALUE: the prefix WEB_KEY_VALUE-
     * plus SWITCH_WIFI_COUNT_DOWN gives this value, so changing the prefix constant leaves this
     * literal as it is.
     */
    public static final String SWITCH_WIFI_COUNT_DOWN = "WEB_KEY_VALUE-SWITCH_WIFI_COUNT_DOWN"; //获取倒计时
    /**
     * A prefix ending in a hyphen, the only constant here with a trailing separator; a suffix
     * appended to it forms a full key, as the constant above shows.
     */
    public static final String WEB_KEY_VALUE = "WEB_KEY_VALUE-";
    public static final String SHOULD_SHOW_NEW_USER_INTERSTITIAL = "SHOULD_SHOW_NEW_USER_INTERSTITIAL";
    public static final String IS_FIRST_SHOW_INTERSTITIAL = "IS_FIRST_SHOW_INTERSTITIAL";
    public static final String SHOULD_SHOW_LOCK_SCREEN = "SHOULD_SHOW_LOCK_SCREEN";
    public static final String SHOULD_SHOW_SPLASH_LOADING = "SHOULD_SHOW_SPLASH_LOADING";
    public static final String SHOULD_SHOW_XMOSS_LOGCAT = "SHOULD_SHOW_XMOSS_LOGCAT";
    public static final String EDIT_DEVICE_NUMBER = "EDIT_DEVICE_NUMBER"; //重置机器码标志

    public static final String SHOULD_SHOW_SET_WALLPAPER = "SHOULD_SHOW_SET_WALLPAPER";
    public static final String HAS_SHOW_SET_WALLPAPER = "HAS_SHOW_SET_WALLPAPER";
    public static final String HAS_FINISH_NEW_USER_PROCESS_SHAKE = "HAS_FINISH_NEW_USER_PROCESS_SHAKE"; //新人引导流程结束
    public static final String HAS_ENTER_NEW_USER_PROCESS_SHAKE = "HAS_ENTER_NEW_USER_PROCESS_SHAKE"; //新人引导流程

    public static final String HAS_SHOW_AUTO_SPEED = "HAS_SHOW_AUTO_SPEED"; //是否弹过 wifi 测速
    public static final String USER_GROUP_B = "USER_GROUP_B";         // AB用户分组中的B组
    public static final String NEW_SCENE_CLOSE_BROADCAST_ACTION = "NEW_SCENE_CLOSE_BROADCAST_ACTION"; // 插屏广告(场景)关闭广播
    public static final String SHOW_SPLASH_AFTER_NEW_USER = "SHOW_SPLASH_AFTER_NEW_USER";
    public static final String HAS_SHOW_WITHDRAW_DIALOG = "HAS_SHOW_WITHDRAW_DIALOG";
    public static final String HAS_SHOW_PRIVACY_AGREEMENT_DIALOG = "HAS_SHOW_PRIVACY_AGREEMENT_DIALOG";
    public static final String NOVICE_MODE = "NOVICE_MODE"; // 新手模式
    /**
     * The six TEMP_CAMOUFLAGE keys share the temp_camouflage_ prefix with one suffix each, while
     * TEMP_CHANNEL above shares only the temp_ part.
     */
    public static final String TEMP_CAMOUFLAGE_WEIXIN = "temp_camouflage_weixin"; //伪装微信控制
    public static final String TEMP_CAMOUFLAGE_TAOBAO = "temp_camouflage_taobao"; //伪装淘宝控制
    public static final String TEMP_CAMOUFLAGE_PDD = "temp_camouflage_pdd"; //伪装拼多多控制
    public static final String TEMP_CAMOUFLAGE_INSTALL = "temp_camouflage_install"; //伪装安装控制
    public static final String TEMP_CAMOUFLAGE_UNINSTALL = "temp_camouflage_uninstall"; //伪装卸载控制
    public static final String TEMP_CAMOUFLAGE_CLOSE = "temp_camouflage_close"; //伪装关闭控制
    public static final String SHOULD_SHOW_WALLPAPER_GESTURE = "SHOULD_SHOW_WALLPAPER_GESTURE"; //是否需要展示手势引导讯息

     // push 类型 小米
    public static final String PUSH_KEY_TYPE_XIAOMI = "push_key_type_xiaomi";
    //registerid  小米
    public static final String PUSH_KEY_REGISTERID_XIAOMI = "push_key_registerid_xiaomi";

    // push 类型 getui
    public static final String PUSH_KEY_TYPE_GETUI = "push_key_type_getui";
    // clientid  getui
    public static final String PUSH_KEY_CLIENTID_GETUI = "push_key_clientid_getui";

    // push 类型 huawei
    public static final String PUSH_KEY_TYPE_HUAWEI = "push_key_type_huawei";
    // token  huawei
    public static final String PUSH_KEY_TOKEN_HUAWEI = "push_key_token_huawei";
    // push 类型 vivo
    public static final String PUSH_KEY_TYPE_VIVO = "push_key_type_vivo";
    // reg  vivo
    public static final String PUSH_KEY_REG_VIVO = "push_key_req_vivo";

    // push 类型 oppo
    public static final String PUSH_KEY_TYPE_OPPO = "push_key_type_oppo";
    // reg  oppo
    public static final String PUSH_KEY_REG_OPPO = "push_key_req_oppo";


    /**
     * 快讯广告相关信息
     */
    public interface AdStatKeys {
        /**
         * Interface fields are implicitly public static final, so updateCount is a constant 0
         * shared by all implementers and cannot be incremented.
         */
        long updateCount = 0;
        String SHOW_UPLOAD_AD_SHOW_TIMES = "SHOW_UPLOAD_AD_SHOW_TIMES"; // 上报用来展示数量
        String FIRST_TWO_DAYS_SHOW_TIMES = "FIRST_TWO_DAYS_SHOW_TIMES"; // 前两天展示次数
        String OVER_50ECPM_TIMES = "OVER_50ECPM_TIMES"; // 展示广告点击50次ECPM 的次数
        String SUM_ECPM = "SUM_ECPM";
        String LIMIT_SHOW_TIMESTAMP = "LIMIT_SHOW_TIMESTAMP"; // 限制开始时间戳
        /**
         * Each callback here is a default no-op, so an implementer overrides only the events it
         * cares about, and the key constants need no implementation.
         */
        default void onFirstDay(String s){}
        default void onLimitReached(String s){}
        default void onEcpmUpdated(String s){}
        default void onShowRecorded(String s){}
        default void onUploadDone(String s){}
        default void onCounterReset(String s){}
        default void onThresholdHit(String s){}
        default void onSumUpdated(String s){}
        default void onPreloadReady(String s){}
        default void onStatsSaved(String s){}
        /**
         * test03 with this same signature is also a default in Callbacks and its nested interface.
         * A class implementing AdStatKeys together with either of them inherits conflicting
         * defaults and must override test03 itself.
         */
        default void test03(String v){}
    }

    /**
     * PrefKeys does not implement its nested AdStatKeys, so these empty methods and the interface
     * defaults with matching names, such as test03, are unrelated. Calling any of them on a
     * PrefKeys object has no effect.
     */
    public void onTimeTick(String s){}
    public void onAdLoaded(String s){}
    public void onDayChanged(String s){}
    public void onBatteryChanged(String l){}
    public void onAdClicked(String s){}
    public void test03(String key){}
    public void onMinuteChanged(String t){}
    public void onAdFailed(String c){}
    public void onAdShown(String n){}
    public void onPermissionChanged(String obj){}
    public void onAdExpired(String v){}
}
