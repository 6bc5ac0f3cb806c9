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
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A coin count for display: below 10000 as it is, from 10000 on in 万 with two decimals
     * (25000 gives "2.50万").
     */
    public static String formatNumberGold(int gold) {
        return gold < 10000 ? String.valueOf(gold) : formatDouble(gold / 10000.0, 2) + "万";
    }
}
