/**
 * Stand-in for the outside-scene ad SDK's log file (cn.song.search): the lines go to logcat.
 */
package cn.song.search.utils;

import android.util.Log;

public final class FileUtils {

    private FileUtils() {
    }

    public static void writeLogFile(String line) {
        Log.i("SongSearchSdk", line);
    }
}
