package com.x.lockscreen;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.ref.SoftReference;

/**
 * 壁纸工具类
 */
public class WallpaperUtils {

    // 缓存系统壁纸的线程安全类
    private static class WallpaperCache {
        private SoftReference<Bitmap> bitmapRef;
        private Drawable drawable;

        public synchronized void setDrawable(Drawable d) {
            drawable = d;
        }

        public synchronized Drawable getDrawable() {
            return drawable;
        }

        public synchronized void setBitmap(Bitmap bmp) {
            bitmapRef = new SoftReference<Bitmap>(bmp);
        }

        public synchronized SoftReference<Bitmap> getBitmapRef() {
            return bitmapRef;
        }
    }

    private volatile static WallpaperCache cache;

    //不初始化
    private WallpaperUtils() {
    }

    private static WallpaperCache getCache()
    {
        if (cache == null)
        {
            synchronized (WallpaperCache.class)
            {
                if (cache == null)
                {
                    cache = new WallpaperCache();
                }
            }
        }
        return cache;
    }

    /**
     * 缓存壁纸的bitmap
     */
    public static void cacheBitmap(Bitmap bmp) {
        getCache().setBitmap(bmp);
    }

    /**
     * 获取系统壁纸Drawable
     */
    public static Drawable getWallpaperDrawable() {
        WallpaperManager manager = WallpaperManager.getInstance(LockScreenUtils.getAppContext());
        return manager.getDrawable();
    }

    /**
     * 当前是否拥有可用的壁纸缓存
     */
    public static boolean hasCachedWallpaper() {
        Bitmap bitmap = getCachedBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * 获取壁纸缓存
     */
    public static Bitmap getCachedBitmap() {
        SoftReference<Bitmap> bitmapRef = getCache().getBitmapRef();
        if (bitmapRef == null) {
            return null;
        }
        return bitmapRef.get();
    }

    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int destWidth = (int) (width * factor);
        int destHeight = (int) (height * factor);
        return scaleBitmap(bitmap, destWidth, destHeight);
    }

    /**
     * 缩放指定大小
     */
    public static Bitmap scaleBitmap(Bitmap bmp, int width, int height) {
        if (bmp == null) {
            Log.i("WallpaperUtil", "create scale bitmap function param bmp is null");
            return null;
        }

        // 无需缩放
        if (width == bmp.getWidth() && height == bmp.getHeight()) {
            return bmp;
        }

        try {
            return Bitmap.createScaledBitmap(bmp, width, height, true);
        } catch (OutOfMemoryError e) {
            Log.i("WallpaperUtil", "create scale bitmap out of memory");
            return null;
        } catch (Exception e) {
            Log.i("WallpaperUtil", "create scale bitmap exception");
            return null;
        }
    }

    /**
     * 缓存壁纸的drawable
     */
    public static void cacheDrawable(Drawable d) {
        getCache().setDrawable(d);
    }

    /**
     * 对比drawable和已有的壁纸drawable是否是同一个
     */
    public static boolean isCachedDrawable(Drawable drawable) {
        // 目前只支持图片类型
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }

        Drawable cachedDrawable = getCache().getDrawable();
        if (!(cachedDrawable instanceof BitmapDrawable)) {
            return false;
        }

        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Bitmap cachedBitmap = ((BitmapDrawable) cachedDrawable).getBitmap();

        if (bitmap != null && bitmap.equals(cachedBitmap)) {
            return true;
        } else {
            return false;
        }
    }
}
