/**
 * Stand-in for the SongSearch (outside-ad) SDK's ROM helper: tells the phone maker's ROM from the
 * build's manufacturer.
 */
package cn.song.search.utils;

import android.os.Build;

public class RomUtils {

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
