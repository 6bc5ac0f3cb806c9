package com.obraren.business.utils;

import android.util.Base64;

import com.obraren.base.utils.ZipHelper;

import java.nio.charset.StandardCharsets;

/**
 * Packs a text for a request field: deflated, then Base64 without line breaks.
 */
public class DataCompressHelper {

    public static String saveDateForCompress(String text) {
        byte[] compressed = ZipHelper.compress(text.getBytes(StandardCharsets.UTF_8), 3);
        return Base64.encodeToString(compressed, Base64.NO_WRAP);
    }
}
