package com.quavafen.base.utils;

import android.content.Context;

import com.obraren.base.utils.AppUtils2;

public class ProcessUtils {

    /**
     * The label of the installed package, or "" when it is not installed.
     */
    public static String getAppName(Context context, String packageName) {
        return AppUtils2.getAppName(context, packageName);
    }
}
