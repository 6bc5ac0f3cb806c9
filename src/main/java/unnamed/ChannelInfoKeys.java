/*
 * Declares string key constants for channel, product and version values, one constant timestamp,
 * and a set of default no-op channel callbacks that implementers can override one by one.
 */
package unnamed;

/**
 * Des: 保存渠道信息数据
 */

public interface ChannelInfoKeys {
    String CUR_CHANNEL = "cur_channel";
    String APP_CVERSION = "app_cversion";
    String PRD_ID = "prd_id";
    String S_CHANNEL = "s_channel";
    String B_CHANNEL = "b_channel";
    String B_CHANNEL_NAME = "b_channel_name";
    String SDK_CVERSION = "sdk_cversion";
    String SDK_INT = "sdk_int";

    /**
     * Interface fields are implicitly public static final, so this is a fixed 0 shared by every
     * implementer and cannot be updated at runtime.
     */
    long channelTimestamp = 0L;

    default void onChannelEvent1(String channel) {
    }
    default void onChannelEvent2(String channel) {
    }

    default void onChannelEvent3(String channel) {
    }

    default void onChannelEvent4(String channel) {
    }



    default void onChannelEvent5(String channel) {
    }

    default void onChannelEvent6(String channel) {
    }
    default void onChannelEvent7(String channel) {
    }
    default void test03(String data) {
    }
    default void onChannelEvent8(String channel) {
    }
    default void onChannelEvent9(String channel) {
    }
    default void onChannelEvent10(String channel) {
    }

}
