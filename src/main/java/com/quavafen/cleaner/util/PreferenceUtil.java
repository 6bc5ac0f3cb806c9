package com.quavafen.cleaner.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cleaner pages' shared settings (the "from page" of each entry and the like).
 */
public class PreferenceUtil {

    static final String NAME = "cleaner_preference";

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when the key was never written.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
