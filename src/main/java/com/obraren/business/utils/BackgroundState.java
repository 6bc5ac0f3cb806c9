package com.obraren.business.utils;

/**
 * Whether the app is in the background (no activity started).
 */
public class BackgroundState {

    private static volatile boolean background;

    public static void setBackground(boolean isBackground) {
        background = isBackground;
    }
}
