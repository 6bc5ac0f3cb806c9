/*
 * Groups string constants into nested interfaces: relative server API paths, key names for
 * activity and process state, and log keys for launch events.
 */
package unnamed;

/**
 * 常量定义
 */
public interface Constants {

    interface ApiPaths {
        /**
         * These paths carry no host and no leading slash.
         */
        String PRODUCT_CONFIG = "tool-activity-service/api/config/productConfig";
        String REVIEW_STATUS = "tool-appbase-service/api/common/newReviewFakeTabStatus";
        /**
         * Ends with "sourceType=", so the source type value is appended directly to this path to
         * form the query.
         */
        String TRY_TO_GET_ACTIVITY_CHANNEL = "tool-appbase-service/api/activityChannel/getChannel?sourceType=";
        // 上报激活渠道
        String UPLOAD_ACTIVITY_CHANNEL = "tool-common-service/api/activityChannel/uploadActivity";
        // 查询是否隐藏图标
        String API_COMMON_HIDE_ICON = "currency-service-api/api/common/hideIcon/v2";

        String API_GET_USER_TAG = "tool-appbase-service/api/common/getUserTagInfo";
    }

    interface StateKeys {
        interface ActivityStateKeys {
            String ACTIVITY_STATE = "activity_state";
            String COMMON_STATE = "common_state";
            String COMMON_NAME = "common_name";
            String TAKE = "take";
        }

        interface ProcessKeys {
            String BACKINDEX = "BackIndex";
            String COMMON_PROCESS = "common_process";
        }
    }

    interface LaunchLogKeys {
        String APP_START = "common_launch_log";
        String HIDE_ICON = "common_launch_hideIcon";
    }
}
