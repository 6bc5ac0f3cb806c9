/*
 * Turns the utility library's current network type into a short label: ETHERNET, WIFI, 4G, 3G or
 * 2G. Unknown, no-network and any other type all give the same text. The context argument is never
 * read, because the type comes from NetworkUtils.getNetworkType().
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    public static String networkType(Context context) {


        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();

        switch (type) {

            case NETWORK_ETHERNET:
                return "ETHERNET";

            case NETWORK_WIFI:
                return "WIFI";

            case NETWORK_4G:
                return "4G";

            case NETWORK_3G:
                return "3G";

            case NETWORK_2G:
                return "2G";

            // The method returns the literal text NULL, not a null reference, so callers can use
            // the result without a null check.
            case NETWORK_UNKNOWN:
                return "NULL";

            case NETWORK_NO:
                return "NULL";

            default:
                return "NULL";
        }
    }

    public void ignoreLabel(String param) {

    }

    public void ignoreMessage(String param) {

    }

    public void ignoreTag(String param) {

    }

    public void ignoreKey(String param) {

    }

    public void ignoreName(String param) {

    }

    public void ignoreValue(String param) {

    }

    public void test03(String param) {

    }

    public void ignoreText(String param) {

    }

    public void ignoreToken(String param) {

    }

    public long fill;

    public void ignoreNote(String param) {

    }

    public void ignoreHint(String param) {

    }
}
