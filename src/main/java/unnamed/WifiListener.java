/*
 * Wi-Fi event callbacks, each a no-op default taking one string, so implementers override only the
 * events they handle. The nested WifiEndpoints interface holds the request paths under
 * /gameWifiController for the index, connect and query calls, plus no-op callbacks for the request
 * stages.
 */
package unnamed;

public interface WifiListener {


    /**
     * Implicitly public static final, so this is a constant 0 shared by every implementer; flags
     * in the nested interface works the same way.
     */
    long priority = 0L;

    default void onConnected(String ret) {
    }

    default void onScanStart(String header) {
    }

    default void onScanResult(String mesage) {
    }

    default void onDisconnected(String id) {
    }

    default void onSignalChanged(String signature) {
    }

    /**
     * A member interface is implicitly public and static, so it can be implemented without
     * implementing WifiListener.
     */
    interface WifiEndpoints {

        long flags = 0L;
        // 首页信息
        String FUNCTION_WIFI_INDEX = "/gameWifiController/indexWifi";
        // 连接wifi
        String FUNCTION_UPLOAD_CONNECT_WIFI = "/gameWifiController/connectWifi";
        // 查询信息
        String FUNCTION_WIFI_QUERY = "/gameWifiController/queryWifiInfo";

        default void onIndexLoaded(String error) {
        }

        default void onIndexFailed(String message) {
        }

        default void onUploadStart(String requestBody) {
        }

        default void onUploadSuccess(String dataJson) {
        }

        default void onUploadFailed(String value) {
        }

         default void onQueryStart(String header) {
        }

        default void onQuerySuccess(String errorMsg) {
        }

        default void test03(String value) {
        }

        default void onQueryFailed(String errorMsg) {
        }

        default void onRequestStart(String errorMsg) {
        }

        default void onRequestEnd(String errorMsg) {
        }
    }

    default void onStateChanged(String sign) {
    }

    default void test03(String value) {
    }

    default void onConnectFailed(String errorMsg) {
    }

    default void onPasswordRequired(String requestBody) {
    }

    default void onError(String error) {
    }

    default void onSpeedTest(String sign) {
    }
}
