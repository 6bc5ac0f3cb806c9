package com.obraren.base.data;

import android.content.Context;

/**
 * Small values the app keeps across starts, in its own preferences file.
 */
public class DataStore {

    private static final String NAME = "data_store";

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
