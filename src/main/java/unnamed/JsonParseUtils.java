/*
 * Static helpers that convert a u6c7 into a header map, and a u10e4 into text, a JSONObject or a
 * JSONArray. The JSON helpers read their text through toText. Each helper returns null rather than
 * throwing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bytedance.sdk.dp.proguard.au.u10e4;
import com.bytedance.sdk.dp.proguard.au.u6c7;

final class JsonParseUtils {

    /**
     * 解析Header
     */
    public static Map<String, String> toHeaderMap(u6c7 response) {
        // Null means there is no source. Otherwise, for each index below g().a(), the key comes
        // from a(i) and the value from b(i); a later duplicate key overwrites an earlier one.
        if (response == null || response.g() == null) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        int len = response.g().a();
        for (int i = 0; i < len; i++) {
            headers.put(response.g().a(i), response.g().b(i));
        }
        return headers;
    }

    /**
     * 解析body
     */
    public static String toText(u10e4 body) {
        if (body == null) {
            return null;
        }
        // Any Throwable from f() is swallowed, so null covers both a missing body and a failed
        // read.
        try {
            return body.f();
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * 解析json格式
     */
    public static JSONObject toJsonObject(u10e4 responseBody) {
        if (responseBody == null) {
            return null;
        }
        // A read or parse failure is caught here, so malformed text yields null.
        try {
            String rspStr = toText(responseBody);
            return new JSONObject(rspStr);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * json数组风格
     */
    public static JSONArray toJsonArray(u10e4 responseBody) {
        if (responseBody == null) {
            return null;
        }
        try {
            String rspStr = toText(responseBody);
            return new JSONArray(rspStr);
        } catch (Throwable e) {
        }
        return null;
    }

}
