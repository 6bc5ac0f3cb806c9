/*
 * Static wallpaper helpers. isLiveWallpaperServiceRunning is true only when the active live
 * wallpaper belongs to the calling package and has exactly the given service name; with a static
 * wallpaper, getWallpaperInfo returns null and the result is false. checkIsOppoDeviceAndBelowApiQ
 * matches the brand string exactly, case-sensitively, on API 28 or lower.
 */
package com.quavafen.base.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;

import unnamed.DeviceInfo;

public class WallpaperUtils {

    public static boolean isLiveWallpaperServiceRunning(Context context, String serviceName) {
        WallpaperManager wpManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wpManager.getWallpaperInfo();
        if (wallpaperInfo != null) {
            String currentLiveWallpaper = wallpaperInfo.getServiceName();
            if (context.getPackageName().equals(wallpaperInfo.getPackageName()) &&
                    currentLiveWallpaper.equals(serviceName))
                return true;
        }
        return false;
    }

    public static boolean checkIsOppoDeviceAndBelowApiQ() {
        String deviceBrand = DeviceInfo.getBrand();
        return deviceBrand.equals("OPPO") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }
}
