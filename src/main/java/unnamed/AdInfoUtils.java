/*
 * Reads the media extra map from either of two native ad types and returns its request id as a
 * string, or the whole map converted through MapUtils. A null ad yields an empty string or null,
 * and both methods run the same type dispatch.
 */
package unnamed;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTNativeOb;

import java.util.Map;

class AdInfoUtils {

    /**
     * 获取请求id
     *
     * @param ad
     */
    public static String getRequestId(Object ad) {
        if (ad == null) {
            return "";
        }
        Map data = null;
        if (ad instanceof TTNativeExpressOb) {
            data = ((TTNativeExpressOb) ad).getMediaExtraInfo();
        } else if (ad instanceof TTNativeOb) {
            data = ((TTNativeOb) ad).getMediaExtraInfo();
        }
        if (data == null) {
            return "";
        }
        // A map without a request_id key gives the text "null" here, not an empty string.
        return String.valueOf(data.get("request_id"));
    }

    public static Map<String, Object> getMediaExtraMap(Object ad) {
        if (ad == null) {
            return null;
        }
        Map data = null;
        if (ad instanceof TTNativeExpressOb) {
            data = ((TTNativeExpressOb) ad).getMediaExtraInfo();
        } else if (ad instanceof TTNativeOb) {
            data = ((TTNativeOb) ad).getMediaExtraInfo();
        }
        // Other ad types reach this line with data still null.
        return MapUtils.toStringObjectMap(data);
    }

}
