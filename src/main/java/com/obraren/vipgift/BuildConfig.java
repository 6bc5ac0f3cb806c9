package com.obraren.vipgift;

/**
 * Build constants of the app.
 */
public final class BuildConfig {
    /** The channel when the APK carries none. */
    public static final int DEFAULT_CHANNEL = 10000;
}
