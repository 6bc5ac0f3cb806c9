/*
 * Helpers that build timestamp-based session ids and parse query strings into ContentValues.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Random;

public final class SessionUtils {


    private static String randomSuffix() {
        Random random = new Random();
        StringBuilder suffix = new StringBuilder();
        // Appends one digit from 0 to 9 per pass until there are six characters, so leading zeros
        // survive, e.g. "042917".
        while (suffix.length() < 6) {
            suffix.append(random.nextInt(10));
        }
        return suffix.toString();
    }

    public static String generateSessionId() {
        // The id is the current milliseconds followed by six random digits, so a 13-digit
        // timestamp gives a 19-character id.
        String sessionId = System.currentTimeMillis() + randomSuffix();
        SdkLogger.log("产生sessionid:" + sessionId);
        return sessionId;
    }

    public static ContentValues parseQuery(String query) {
        if (TextUtils.isEmpty(query) || !query.contains("=")) {
            return null;
        }

        SdkLogger.log("转换数据：" + query);
        ContentValues values = new ContentValues();
        String[] pairs = query.split("&");
        // For "a=1&b" this gives a="1" and b="". Only the first value after a key is kept, and a
        // repeated key overwrites the earlier one.
        for (int i = 0; i < pairs.length; i++) {
            String[] split = pairs[i].split("=");
            if (split.length > 1) {
                values.put(split[0], split[1]);
            } else {
                values.put(split[0], "");
            }
        }
        return values;
    }
}
