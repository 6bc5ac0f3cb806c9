/*
 * Turns a byte count into a two-element array holding the number as text and its unit. Units are
 * B, K, M and G, each 1024 times the last.
 */
package com.obraren.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description : 将long类型转换为大小String工具类
 */
public class SizeFormatter {

    public static final long K_SIZE = 1024;
    public static final long M_SIZE = K_SIZE * 1024;
    public static final long G_SIZE = M_SIZE * 1024;

    public long reserved;

    /**
     * 将long类型转为大小+单位
     *
     * @param digit 保留小数点位数
     */
    public static String[] computeSizeAndUnit(long size, int digit) {
        String[] sizeAndUnit = new String[2];
        BigDecimal decimal = new BigDecimal((double) size);
        // Negative counts fall into the byte branch. For example, 1536 goes to the K branch and
        // becomes 1.5.
        if (size < K_SIZE) {
            sizeAndUnit[1] = "B";
        } else if (size < M_SIZE) {
            decimal = new BigDecimal((float) size / K_SIZE);
            sizeAndUnit[1] = "K";
        } else if (size < G_SIZE) {
            decimal = new BigDecimal((float) size / M_SIZE);
            sizeAndUnit[1] = "M";
        } else {
            decimal = new BigDecimal((float) size / G_SIZE);
            sizeAndUnit[1] = "G";
        }
        // Whole values print without decimals: 2048 gives "2" with unit "K".
        if (decimal.doubleValue() % 1 == 0) { //整数直接转
            sizeAndUnit[0] = String.valueOf((long) decimal.floatValue());
        } else {
            // Rounded to digit places, then printed through float, so a decimal point always
            // shows. For example, 1.5 K with digit 0 becomes "2.0", and 1100 bytes with digit 1
            // becomes "1.1".
            sizeAndUnit[0] = String.valueOf(decimal.setScale(digit, RoundingMode.HALF_UP).floatValue()); //四舍五入
        }
        return sizeAndUnit;
    }

    public void ignoreLabel(String str){

    }

    public void ignoreNote(String str){

    }

    public void ignoreHint(String str){

    }

    public void ignoreTag(String str){

    }

    public void ignoreTitle(String str){

    }

    public void ignoreExtra(String str){

    }

    public void ignoreSource(String str){

    }

    public void ignoreMark(String str){

    }

    public void ignoreToken(String str){

    }

    public void ignoreValue(String str){

    }

    public void test03(String str){

    }

}
