package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class AppSpConfig {
    private static boolean reviewFieldModified = false;
    
    private static final String NATURE_USER_KEY = "sp_Is_NatureUser";
    
    private static boolean natureUser = false;
    
    private static boolean natureUserCached = false;
    
    private static final String ACTIVITY_CHANNEL_KEY = "sp_ActivityChannel";
    
    private static String activityChannel;

    private static final String PDD_CHANNEL_KEY = "sp_PddChannel";

    private static int channelIndex = -1;

    private static boolean channelLoaded = true;

    private static final String ACTIVITY_CHANNEL_CAN_LOAD_KEY = "sp_ActivityChannel_can_load";
    
    private static final String PRIVACY_AGREE_KEY = "sp_key_of_privacy_agree";


    private static boolean reviewEnabled = true;

    /**
     * Multi-process MMKV, so stored values are shared across the app's processes. The static
     * fields below are caches local to each process.
     */
    private static MMKV kvStore = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);


    /**
     * The store is read at most once. If that read gives "", the result stays "" until
     * setActivityChannel is called.
     */
    public static String getActivityChannel() {
        if (!TextUtils.isEmpty(activityChannel)) {
            return activityChannel;
        }
        if (channelLoaded) {
            activityChannel = kvStore.decodeString(ACTIVITY_CHANNEL_KEY, "");
            channelLoaded = false;
        }
        return activityChannel;
    }
    
    public static void setActivityChannel(String channel) {
        // Null or empty channels are ignored, and the cached and stored value is kept.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        activityChannel = channel;
        kvStore.encode(ACTIVITY_CHANNEL_KEY, channel);
        HideIconTracker.setActivityChannel(activityChannel);
    }
    
    
    public static boolean isNatureUser() {
        // A cached false re-reads the store on every call, while true is kept for good once seen.
        if (!natureUser) {
            natureUser = kvStore.decodeBool(NATURE_USER_KEY, false);
        }
        return natureUser;
    }
    
    public static void setNatureUser(boolean natureUser) {
        AppSpConfig.natureUser = natureUser;
        kvStore.encode(NATURE_USER_KEY, natureUser);
    }
    
    /**
     * This flag is never persisted, so it starts as true in each process.
     */
    public static boolean isReview() {
        return reviewEnabled;
    }
    
    public static void setIsReview(boolean isReview) {
        AppSpConfig.reviewEnabled = isReview;
        // Records that the flag was set explicitly, even if it was set to its default value.
        AppSpConfig.reviewFieldModified = true;
    }   
    
    public static boolean isReviewFieldModified() {
        return reviewFieldModified;
    }
    
    public static void setIsPrivacyAgree(boolean isAgree) {
        kvStore.encode(PRIVACY_AGREE_KEY, isAgree);
    }
    
    /**
     * Reads the store on every call, with no in-memory cache.
     */
    public static boolean isPrivacyAgree() {
        return kvStore.decodeBool(PRIVACY_AGREE_KEY, false);
    }
}
