/*
 * Copies an asset into a file, skipping the write when the existing file already holds content
 * with the same hash. Both the asset and any existing file are read fully into memory before they
 * are compared.
 */
package com.xiaomi.analytics.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetExtractor {
    private static final String TAG = "AssetUtils";

    public static void extractAssetFile(Context context, String assetName, String savePath) {
        InputStream is = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(assetName);
            byte[] bytes = IoUtils.readBytes(is);
            File destFile = new File(savePath);
            if (destFile.exists()) {//处理files目录下不为空的情况
                fis = new FileInputStream(destFile);
                byte[] oldBytes = IoUtils.readBytes(fis);
                String oldMd5 = HashUtils.hash(oldBytes);
                String newMd5 = HashUtils.hash(bytes);
                // An empty old hash counts as a mismatch, so the file is rewritten; returning here
                // still runs the finally block that closes the streams.
                if (!TextUtils.isEmpty(oldMd5) && oldMd5.equals(newMd5)) {
                    return;
                }
            }
            //如果files目录为空，则直接拷贝
            //走到这里表示需要拷贝文件到files目录，有新包更新或者files目录为空
            fos = new FileOutputStream(destFile);
            fos.write(bytes);
            fos.flush();
        } catch (Exception e) {
            // Errors go straight to the Android log, bypassing DEBUG_ENABLED, and are not
            // rethrown, so callers cannot tell whether the copy happened.
            Log.e(AnalyticsLog.getTag(TAG), "extractAssetFile e", e);
        } finally {
            IoUtils.close(is);
            IoUtils.close(fis);
            IoUtils.close(fos);
        }
    }
    
}
