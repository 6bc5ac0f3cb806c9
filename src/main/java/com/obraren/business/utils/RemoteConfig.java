package com.obraren.business.utils;

import java.util.Properties;

/**
 * Properties the server hands down; a key that was never handed down reads as its default.
 */
public class RemoteConfig {

    private static final RemoteConfig sInstance = new RemoteConfig();

    private final Properties mProperties = new Properties();

    public static RemoteConfig getInstance() {
        return sInstance;
    }

    public String getProperties(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
