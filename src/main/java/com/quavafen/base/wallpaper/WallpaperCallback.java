/*
 * Hooks MyLwp calls for preview and applied-wallpaper bitmaps sized to the surface frame, and for
 * the picker's outcome and preview display.
 */
package com.quavafen.base.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface WallpaperCallback {
    Bitmap previewBitmap(Rect surfaceFrame);
    Bitmap realBitmap(Rect surfaceFrame);

    void onSuccess();

    void onFail(String msg);

    void onPreviewShow();
}
