/*
 * Maps a raw channel string to a label made of the global app id plus a suffix (_MVID, _VID or
 * _NEWS), or to the bare app id when the channel is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class ChannelNameResolver {

    @NonNull
    public static String resolveChannelName(String rawChannel) {
        String appName = DPSdkGlobals.appId;
        if (TextUtils.isEmpty(rawChannel)) {
            return appName;
        }

        if ("hotsoon_video_detail_draw".equals(rawChannel) ||
                "hotsoon_video".equals(rawChannel) || "open_sv_daoliu_card".equals(rawChannel) ||
                "push_mvid".equals(rawChannel)) {
            return appName + "_MVID";
        }

        // This check runs after the _MVID group, so push_mvid never reaches it; any channel
        // starting with subv_, such as subv_abc, gets _VID, and every unmatched value falls
        // through to _NEWS.
        if ("video".equals(rawChannel) || rawChannel.startsWith("subv_") || "push_vid".equals(rawChannel)) {
            return appName + "_VID";
        }
        return appName + "_NEWS";
    }
}
