/*
 * Picks a system-manager settings screen to open, based on which activities resolve and on the
 * ro.build.version.emui property. It also decides whether a soft navigation bar is present and
 * chooses system UI visibility flags from that. Each version check reads the property through
 * SystemPropertyReader with "unknown" as the fallback and compares case-insensitively, so an
 * absent property matches no version. Navigation-bar detection has two independent routes: one
 * compares display sizes for an Activity, the other reads the framework config_showNavigationBar
 * resource and the qemu.hw.mainkeys override. getSystemUiVisibility uses the second route. All
 * methods are static and keep no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

public class HuaweiUtils {

    /**
     * Tries the main system-manager activity first, then a version-specific screen, then the
     * notification-management screen. The intent is returned even when none of them resolves, so
     * starting it can still fail; check it with canIntentResolve first.
     */
    public static Intent checkIntent(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager",
                "com.huawei.systemmanager.SystemManagerMainActivity");
        // For example, when the property reads "EmotionUI_3.1" and the main activity is missing,
        // the target becomes AddViewMonitorActivity. The notification screen is used only if that
        // also fails to resolve.
        if (!canIntentResolve(context, intent)) {
            if (HuaweiUtils.isEmotionUIV3_1()) {
                intent.setClassName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
            } else if (HuaweiUtils.isEmotionUIV3_0()) {
                intent.setClassName("com.huawei.systemmanager",
                        "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
            }
            // This also runs when neither version branch matched, so the notification screen is
            // the fallback for every other version.
            if (!canIntentResolve(context, intent)) {
                intent.setClassName("com.huawei.systemmanager",
                        "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
            }
        }
        return intent;
    }

    /**
     * Resolves the intent against installed activities; a null intent counts as unresolvable
     * instead of throwing.
     */
    public static boolean canIntentResolve(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(
                intent, PackageManager.GET_ACTIVITIES);
        return list.size() > 0;
    }

    //3.0 另一种
    public static boolean isEmotionUI_V3_0_duplicate(){
        // Gives the same result as isEmotionUIV3_0: true only when the property equals
        // "EmotionUI_3.0", ignoring case.
        String version = SystemPropertyReader.getSystemProperty("ro.build.version.emui", "unknown");
        return version.equalsIgnoreCase("EmotionUI_3.0");
    }



    /**
     * 检查是否有底部导航栏
     */
    public static boolean hasNavigationBar(Activity activity)
    {
        boolean hasNavigationBar = false;
        // From API 17, getRealSize gives the full screen while getSize excludes system
        // decorations, so any height difference is taken as a bar. For example, 2340 real pixels
        // against 2210 usable gives true.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            Display d = activity.getWindowManager().getDefaultDisplay();

            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);

            hasNavigationBar = realDisplaySize.y != displaySize.y;
        }
        else
        {
            // Before API 17 there is no real size to compare, so a bar is inferred when the device
            // has neither a permanent menu key nor a hardware back key.
            boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            hasNavigationBar = !hasMenuKey && !hasBackKey;
        }
        return hasNavigationBar;
    }

    /**
     * 根据系统配置判断是否显示导航栏
     *
     * @param context
     * @return
     */
    public static boolean hasNavigationBAr(Context context) {

        boolean hasSoftKeys = true;

        //获取系统的“config_showNavigationBar”的Id

        Resources resources = context.getResources();

        // Looks up the framework boolean by name. getIdentifier returns 0 when the resource is
        // absent, which selects the menu-key fallback below.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");

        //获取配置值

        if (id != 0) {

            boolean showNav = resources.getBoolean(id);

            // When qemu.hw.mainkeys is set it overrides the resource: "1" gives false and "0"
            // gives true. Null or any other value leaves the resource value in force.
            String sNavBarOverride = getSystemProperty();

            //判断导航栏是否显示

            if ("1".equals(sNavBarOverride)) {

                hasSoftKeys = false;

            } else if ("0".equals(sNavBarOverride)) {

                hasSoftKeys = true;

            } else {

                hasSoftKeys = showNav;

            }

        } else {

            //如果获取不到“config_showNavigationBar”的ID

            //通过判断是否有menu按键(一般都有back按键)

            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();

            // Without the resource, any device lacking a permanent menu key is treated as having
            // soft keys.
            hasSoftKeys = !hasMenuKey;

        }

        return hasSoftKeys;

    }

    /**
     * 获取导航栏属性
     */
    private static String getSystemProperty() {

        // Returns null below API 19 and whenever the reflective call fails. The caller treats both
        // cases like an unset property.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return null;

        try {

            // android.os.SystemProperties is not part of the public SDK, so its single-argument
            // get is reached through reflection and made accessible.
            Method get = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            return (String) get.invoke(null, "qemu.hw.mainkeys");

        } catch (Throwable t) {

            return null;

        }

    }


    /**
     * Returns 1024 when hasNavigationBAr reports no soft bar. Otherwise the flag depends on the
     * API level: 8 for levels 12 to 18, 3846 from 19, and 1024 for 11 and below.
     */
    public static int getSystemUiVisibility(Context context) {
        boolean hasNavigationBAr = hasNavigationBAr(context);

        if (!hasNavigationBAr) {
            return 1024;
        }

        int flag;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            flag = 8;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //2 | 4 | 256 | 512 | 1024 | 2048
            flag = 3846;

        } else {
            flag = 1024;
        }

        return flag;

    }

    /**
     * True when the property is EmotionUI_3.1 or EmotionUI_2.3, ignoring case. Any other value,
     * including the "unknown" fallback, gives false.
     */
    public static boolean isNoEmotionUIV3_1andV2_3() {
        String emotionV = SystemPropertyReader.getSystemProperty("ro.build.version.emui", "unknown");
        boolean isNoEmotionUI_V3_1 = emotionV.equalsIgnoreCase("EmotionUI_3.1");
        boolean isNoEmotionUI_V2_3 = emotionV.equalsIgnoreCase("EmotionUI_2.3");
        return isNoEmotionUI_V2_3 || isNoEmotionUI_V3_1 ;
    }
    public static boolean isEmotionUIV2_3() {
        String emotionV = SystemPropertyReader.getSystemProperty("ro.build.version.emui", "unknown");
        return emotionV.equalsIgnoreCase("EmotionUI_2.3");
    }

    /**
     * True when the property is EmotionUI_3.0 or EmotionUI_3.1, ignoring case.
     */
    public static boolean isNoEmotionUIV3_0andV3_1() {
        String emotionV = SystemPropertyReader.getSystemProperty("ro.build.version.emui", "unknown");
        boolean isNoEmotionUI_V3_1 = emotionV.equalsIgnoreCase("EmotionUI_3.1");
        boolean isNoEmotionUI_V3_0 = emotionV.equalsIgnoreCase("EmotionUI_3.0");
        return   isNoEmotionUI_V3_0 || isNoEmotionUI_V3_1;
    }

    /**
     * checkIntent tests this before isEmotionUIV3_0 to choose its second target; only one of the
     * two can match a given value.
     */
    public static boolean isEmotionUIV3_1() {
        String emotionV = SystemPropertyReader.getSystemProperty("ro.build.version.emui", "unknown");
        return emotionV.equalsIgnoreCase("EmotionUI_3.1");
    }

    public static boolean isEmotionUIV3_0() {
        String emotionV = SystemPropertyReader.getSystemProperty("ro.build.version.emui", "unknown");
        return emotionV.equalsIgnoreCase("EmotionUI_3.0");
    }
}
