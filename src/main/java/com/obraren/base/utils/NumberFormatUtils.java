package com.obraren.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatUtils {

    /**
     * True when the whole string is made of digits, e.g. a drawable id passed as text.
     */
    public static boolean theStringIsNumber(String text) {
        return text != null && text.matches("\\d+");
    }

    /**
     * Rounds half up to the given number of decimals: formatDouble(12.345, 0) gives "12".
     */
    public static String formatDouble(double value, int scale) {
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
