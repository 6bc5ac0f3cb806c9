/*
 * Lets an activity's window extend into a display cutout. From Android P it uses the platform
 * cutout mode. On earlier Xiaomi ROMs it reads a system property through reflection and, on two
 * SDK levels, sets extra window flags through reflection. Every reflection failure is printed and
 * ignored, leaving the window unchanged.
 */
package com.x.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.RomUtils;

import java.lang.reflect.Method;

/**
 * 全面屏及刘海机型适配.
 */
public class ScreenCutoutHelper {

    private static final int FLAG_1024 = 1024;
    private static final int FLAG_512 = 512;
    private static final int FLAG_256 = 256;

    /**
     * 适配刘海屏，缺口屏
     */
    public static void applyCutout(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // SHORT_EDGES allows layout into the cutout on the short edges of the screen in both
            // orientations.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        } else if (RomUtils.isXiaomi()) {
            applyMiuiNotch(activity);
        }
    }

    private static void applyMiuiNotch(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Applies only on SDK 26 and 27 when ro.miui.notch reads "1"; a failed property read
        // returns "0", so nothing is applied then.
        if ((sdkInt == 26 || sdkInt == 27)
                && getSystemProperty("ro.miui.notch", "0").equals("1")) {
            try {
                // Window.addExtraFlags is found by reflection, so a ROM without it throws and the
                // exception is only printed.
                Method method = Window.class.getMethod("addExtraFlags", int.class);
                method.invoke(activity.getWindow(), FLAG_256 | FLAG_512);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the class object passed as receiver is ignored;
            // on any exception the caller's default comes back.
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
