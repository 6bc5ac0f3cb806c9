package com.obraren.base.utils;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class ResourceUtils {

    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
