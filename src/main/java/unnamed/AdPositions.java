/*
 * Holds ad slot identifiers as string constants and declares no-op default callbacks, each taking
 * a slot string, for ad request, load, show, exposure, click, skip, reward, completion, close and
 * failure. Implementers override only the callbacks they need; the rest do nothing.
 */
package unnamed;

public interface AdPositions {


    /**
     * Interface fields are implicitly public static final, so this is a constant 0 shared by all
     * implementers.
     */
    long timestamp = 0L;

    // 快手视频
    String KUAI_SHOU_AD_VIDEO_POSITION_1260 = "1260";

    default void onAdShow(String slot) {
    }

    String REWARD_VIDEO_POSITION_2333 = "2333";

    default void onAdClick(String slot) {
    }

    String AD_MINI_SPLASH_VIDEO_POSITION_2331 = "2331";

    String AD_VIDEO_POSITION_1217 = "1217";
    default void test03(String value) {
    }
    String AD_VIDEO_POSITION_1218 = "1218";
    String AD_VIDEO_POSITION_1219 = "1219";

    default void onAdClose(String slot) {
    }

    String AD_VIDEO_POSITION_1228 = "1228";

    String AD_VIDEO_POSITION_1229 = "1229";
    String AD_VIDEO_POSITION_1230 = "1230";

    String AD_VIDEO_POSITION_1320 = "1320";
    /**
     * The value is "1339", not the number in the name, and the next constant likewise holds
     * "1340", so compare slots by value.
     */
    String AD_VIDEO_POSITION_1321 = "1339";
    String AD_VIDEO_POSITION_1322 = "1340";

    String AD_BOTTOM_BANNER_VIDEO_POSITION_2194 = "2194";
    String AD_BOTTOM_BANNER_VIDEO_POSITION_50006 = "50006";

    default void onAdLoad(String slot) {
    }

    String AD_VIDEO_POSITION_1613 = "1613";

    String AD_VIDEO_POSITION_1614 = "1614";

    default void onAdFailed(String slot) {
    }

    String AD_VIDEO_POSITION_1615 = "1615";
    String AD_VIDEO_POSITION_1616 = "1616";
    String AD_VIDEO_POSITION_1617 = "1617";
    String AD_VIDEO_POSITION_1618 = "1618";
    String AD_VIDEO_POSITION_2334 = "2334";
    String AD_VIDEO_POSITION_2335 = "2335";

    String AD_VIDEO_POSITION_2339 = "2339";

    String AD_VIDEO_POSITION_2340 = "2340";

    default void onAdSkip(String slot) {
    }

    default void onAdReward(String slot) {
    }

    default void onAdComplete(String slot) {
    }

    default void onAdExposure(String slot) {
    }

    default void onAdRequest(String slot) {
    }
}
