package com.obraren.base.utils;

import java.util.Locale;

public class SpeedFormatUtils {

    /**
     * Bytes per second as {value, unit}: 512 gives {"512", "B/s"}, 1536 gives {"1.5", "KB/s"}.
     */
    public static String[] formatSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return new String[]{String.valueOf(bytesPerSecond), "B/s"};
        }
        if (bytesPerSecond < 1024 * 1024) {
            return new String[]{String.format(Locale.CHINA, "%.1f", bytesPerSecond / 1024.0), "KB/s"};
        }
        return new String[]{String.format(Locale.CHINA, "%.1f", bytesPerSecond / 1024.0 / 1024.0), "MB/s"};
    }
}
