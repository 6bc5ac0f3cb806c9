/*
 * Holds only constants and empty default methods. The nested ApiPaths lists relative server paths
 * beginning with "/api/". Both levels declare a zero long constant and eleven no-op default
 * methods that take a String, so implementers need not override any of them.
 */
package unnamed;

public interface EmptyEventListener {
    /**
     * Interface fields are implicitly public static final, so this is a fixed constant 0.
     */
    long reservedFlag = 0L;
    /**
     * ApiPaths is implicitly static. Some constant names differ from their paths:
     * FUNCTION_APPLICATION_PULLBACK holds the product-config path, so choose constants by value.
     */
    interface ApiPaths {
        /**
         * A fixed constant 0, like reservedFlag.
         */
        long reservedCount = 0L;

        /**
         * 新用户金币信息接口
         */
        String FUNCTION_NEW_USER_COIN_INFO = "/api/commonCoin/newUserCoinInfo";

        /**
         * 用户提现页面接口
         */
        String FUNCTION_USER_WITHDRAW_COUNTER = "/api/userBalance/getUserWithdrawPage";

        /**
         * wifi通用配置接口
         */
        String FUNCTION_QUERY_WIFI_COMMON_CONFIG = "/api/wifi/queryWifiCommonConfig";

        /**
         * 查询wifi开关接口
         */
        String FUNCTION_QUERY_WIFI_SWITCH = "/api/wifi/queryWifiSwitch";

        /**
         * 金币奖励接口
         */
        String FUNCTION_GIVE_COIN_AWARD="/api/commonCoin/giveCoinAward";
        /**
         * 用户行为接口
         */
        String FUNCTION_MODULE_BEHAVIOR = "/api/appData/userBehavior";
        /**
         * 我的模块接口
         */
        String FUNCTION_MODULE_MINE="/api/appData/mine";
        /**
         * 获取模块tab接口
         */
        String FUNCTION_MODULE_TAB="/api/module/tab";
        /**
         * 获取tab接口
         */
        String FUNCTION_MODULE_TAB2 = "/api/tab";

        /**
         * 更新提现账号接口
         */
        String FUNCTION_WITHDRAW_UPDATE_ACCOUNT = "/api/withdraw/updateAccount";
        /**
         * 更新微信用户信息接口
         */
        String FUNCTION_WITHDRAW_BINDWECHAT_TOOL = "/api/wx/updateWxUserInfo";
        /**
         * 微信绑定接口
         */
        String FUNCTION_WITHDRAW_BINDWECHAT = "/api/withdraw/bindWechat";
        /**
         * app启动接口
         */
        String FUNCTION_APP_START = "/api/appData/appStart";
        /**
         * APP信息接口
         */
        String FUNCTION_APP_INFO = "/api/appData/appInfo";
        /**
         * 产品配置接口
         */
        String FUNCTION_APPLICATION_PULLBACK = "/api/config/productConfig";
        /**
         * 七牛云配置接口
         */
        String FUNCTION_QINIU_CONFIG = "/api/appData/qiniuConfig";
        /**
         * 更新用户活动渠道接口
         */
        String FUNCTION_UPDATE_USER_ACTIVITY_CHANNEL = "/api/appData/updateUserActivityChannel";
        /**
         * 我的信息接口
         */
        String FUNCTION_MY_INFO= "/api/my/info";
        /**
         * wifi金币我的接口
         */
        String FUNCTION_MINE_COIN_WIFI= "/api/coinWifi/mine";

        /**
         * These defaults apply only to classes implementing ApiPaths, not to implementers of the
         * outer interface.
         */
        default void ignoreValue(String value) {
        }

        default void discardValue(String value) {
        }

        default void skipValue(String value) {
        }

        default void dropValue(String value) {
        }

        default void passValue(String value) {
        }

        default void consumeValue(String value) {
        }

        default void absorbValue(String s) {
        }

        default void swallowValue(String jsonData) {
        }

        default void acceptValue(String value) {
        }

        /**
         * A class that implements both the outer interface and ApiPaths inherits two
         * test03(String) defaults, and Java then requires it to override test03.
         */
        default void test03(String c) {
        }

        default void noopValue(String b) {
        }
    }

    /**
     * These defaults have empty bodies; overriding any of them is optional.
     */
    default void ignoreText(String consumerKey) {
    }

    default void discardText(String params) {
    }

    default void skipText(String value) {
    }

    default void dropText(String url) {
    }

    default void passText(String value) {
    }

    default void consumeText(String b) {
    }

    default void absorbText(String z) {
    }

    default void swallowText(String value) {
    }

    default void acceptText(String params) {
    }

    default void test03(String type) {
    }

    default void noopText(String value) {
    }
}
