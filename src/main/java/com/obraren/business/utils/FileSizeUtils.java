package com.obraren.business.utils;

import com.obraren.base.utils.SizeFormatter;

/**
 * File sizes as text, from SizeFormatter: "1.5M", or {"1.5", "M"}.
 */
public class FileSizeUtils {

    public static String computeFileSize(long size) {
        String[] sizeAndUnit = computeFileSizeAndUnit(size);
        return sizeAndUnit[0] + sizeAndUnit[1];
    }

    public static String[] computeFileSizeAndUnit(long size) {
        return computeFileSizeAndUnit(size, 1);
    }

    public static String[] computeFileSizeAndUnit(long size, int digit) {
        return SizeFormatter.computeSizeAndUnit(size, digit);
    }
}
