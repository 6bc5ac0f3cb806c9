/*
 * Bridges the ad TNC provider interface onto MultiProcessConfigProvider: reads go through its
 * shared string reader and writes are batched into one ConfigEditor, so values live in a single
 * content-provider-backed store that every process of the app shares.
 */
package com.bytedance.sdk.adtnc.provider;

import android.content.Context;

import java.util.Map;

import unnamed.AdTncProvider;
import unnamed.TncLogger;

public class DefaultAdTncProvider implements AdTncProvider {

    @Override
    public String getProviderString(Context context, String key, String defaultValue) {
        // The reader is one instance per process, and any lookup failure comes back as
        // defaultValue rather than as an exception.
        String s = MultiProcessConfigProvider.getStringReader(context).getString(key, defaultValue);
        TncLogger.log("AdTNCDefaultProvider", "getProviderString", "result :", s);
        return s;
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> providerMap) {
        try {
            MultiProcessConfigProvider.ConfigEditor editor = MultiProcessConfigProvider.newConfigEditor(context);
            if (providerMap != null) {
                for (Map.Entry<String, ?> entry : providerMap.entrySet()) {
                    Object value = entry.getValue();
                    // Only these five boxed types are written; a value of any other type, such as
                    // a Double, is skipped but still logged below.
                    if (value instanceof Integer) {
                        editor.putInt(entry.getKey(), ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        editor.putLong(entry.getKey(), ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        editor.putFloat(entry.getKey(), ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(entry.getKey(), ((Boolean) value).booleanValue());
                    } else if (value instanceof String) {
                        editor.putString(entry.getKey(), (String) value);
                    }
                    TncLogger.log("AdTNCDefaultProvider", "saveMapToProvider", "key :", entry.getKey(), "value :" + value);
                }
                // All collected entries reach the provider in one insert; a null map sends
                // nothing, and any Throwable here is swallowed.
                editor.apply();
            }
        } catch (Throwable ignored) {
        }
    }
}
