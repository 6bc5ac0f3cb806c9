package unnamed;

/**
 * Build switches of this app flavour.
 */
public class AppConfig {

    /** The new-user process goes through the free-video step. */
    public static final boolean NEED_FREE_VIDEO_PROCESS = true;

    /** The main page shows a banner ad at its bottom. */
    public static final boolean MAIN_BOTTOM_AD_BANNER = true;

    /** A found free Wi-Fi is offered for direct connection (its own notification, a 2-hour rescan). */
    public static final boolean NEED_DIRECT_LINK = false;

    /** The new-user process ends on the shake page. */
    public static final boolean NEED_SHAKE_ACTIVITY = true;

    /** New users are offered a home-screen widget. */
    public static final boolean NEED_SHOW_WIDGET = true;

    /** The content SDK's ad slots of the video and news tabs. */
    public static final String CSJ_DP_VIDEO_CODE = "dp_draw_video";
    public static final String CSJ_DP_NEWS_LIST_CODE = "dp_news_list";
    public static final String CSJ_DP_NEWS_FIRST_CODE = "dp_news_first";
    public static final String CSJ_DP_NEWS_SECOND_CODE = "dp_news_second";
    public static final String CSJ_DP_VIDEO_FIRST_CODE = "dp_news_video_first";
    public static final String CSJ_DP_VIDEO_SECOND_CODE = "dp_news_video_second";

    /** The charge lock screen's activity: coming back to it skips the ad check. */
    public static final String LS_ACTIVITY_ALIAS = "LockScreenActivity";

    /** The product id that the server knows this app by. */
    public static final String PRODUCT_ID = "29030";

    /** The pull-back auto-launch SDK is started (this build has none). */
    public static final boolean APPLY_PULLBACK = false;

    /** The A/B grouping test is requested from the server. */
    public static final boolean HAS_GROUPING = true;

    /** Wallpaper and notification entries open the speed-up page instead of the speed test. */
    public static final boolean SPEED_UP_MODE = false;

    /** The A/B test code of the outside widget. */
    public static final int WIDGET_AB_CODE = 0;

    /** The content SDK's app id. */
    public static final String CSJ_DP_APP_ID = "dp_app";

    /** Share and login keys (placeholders: the real ones are not part of this source). */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String QQZone_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQZone_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WB_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String WB_APP_REDIRECTURL = "YOUR_WEIBO_REDIRECT_URL";
}
