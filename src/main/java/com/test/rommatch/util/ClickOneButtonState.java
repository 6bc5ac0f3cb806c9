/*
 * Keeps one static flag that is false until setClickOneButtonOn and is cleared again by reset.
 */
package com.test.rommatch.util;

public class ClickOneButtonState {
    private static boolean clickOneButtonOn = false;

    public static void setClickOneButtonOn() {
        clickOneButtonOn = true;
    }

    public static boolean isClickOneButtonOn() {
        return clickOneButtonOn;
    }

    public static void reset() {
        clickOneButtonOn = false;
    }
}
