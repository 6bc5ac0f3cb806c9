/*
 * Gathers static helpers for installed-app checks, permission dialogs, launching system settings
 * or the installer, device identifiers and a ping latency probe. Most helpers reach the system
 * through getApplicationContext, which asks ServiceRouter for the build config's Application.
 * getContext instead returns whatever setContext last stored, so it stays null until setContext
 * has run. The three install checks share one debug-only path: in debug builds a RemoteConfig
 * property can force the answer before the real package lookup. The permission dialog's settings
 * button hands off to startAppPermissionSettings, which opens the system app-details screen for
 * this app.
 */
package com.obraren.business.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ShellUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;
import com.obraren.base.utils.AppUtils2;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.router.ServiceRouter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class AppHelper {

    private AppHelper() {

    }


    /**
     * Written only by setContext and read only by getContext. It is separate from the Application
     * that getApplicationContext fetches through ServiceRouter.
     */
    private static Application applicationInstance;

    public long reservedValue;

    /**
     * 获取Application上下文。
     */
    public static Application getApplicationContext() {
        return ServiceRouter.getInstance().getAppBuildConfig().getApplicationContext();
    }

    /**
     * 通知主App的Application上下文，用于设置上下文。
     */
    public static void setContext(Application application) {
        applicationInstance = application;
    }


    public static Application getContext() {
        return applicationInstance;
    }

    /**
     * 手机是否安装淘宝
     */
    public static boolean isTaobaoInstall() {
        // In debug builds only, the property under this key can force the result.
        // "temp_camouflage_install" returns true and "temp_camouflage_uninstall" returns false.
        // The default "temp_camouflage_close", or any other value, falls through to the real
        // package lookup below.
        if (DebugUtils.isDebug()) {
            String key = "temp_camouflage_taobao";
            String defaultValue = "temp_camouflage_close";
            String jdInstallState = RemoteConfig.getInstance().getProperties(key, defaultValue);
            if ("temp_camouflage_install".equals(jdInstallState)) {
                return true;
            } else if ("temp_camouflage_uninstall".equals(jdInstallState)) {
                return false;
            }
        }
        return AppUtils2.isAppInstall(getApplicationContext(), "com.taobao.taobao");
    }

    /**
     * 手机是否安装拼多多
     */
    public static boolean isPddInstall() {
        // Same override scheme as isTaobaoInstall, but with its own property key, so each app's
        // answer can be forced on its own.
        if (DebugUtils.isDebug()) {
            String key = "temp_camouflage_pdd";
            String defaultValue = "temp_camouflage_close";
            String jdInstallState = RemoteConfig.getInstance().getProperties(key, defaultValue);
            if ("temp_camouflage_install".equals(jdInstallState)) {
                return true;
            } else if ("temp_camouflage_uninstall".equals(jdInstallState)) {
                return false;
            }
        }
        return AppUtils2.isAppInstall(getApplicationContext(), "com.xunmeng.pinduoduo");
    }

    /**
     * 手机是否安装微信
     */
    public static boolean isWeixinInstall(Context context) {
        // Same debug override scheme, keyed separately from the other install checks.
        if (DebugUtils.isDebug()) {
            String key = "temp_camouflage_weixin";
            String defaultValue = "temp_camouflage_close";
            String jdInstallState = RemoteConfig.getInstance().getProperties(key, defaultValue);
            if ("temp_camouflage_install".equals(jdInstallState)) {
                return true;
            } else if ("temp_camouflage_uninstall".equals(jdInstallState)) {
                return false;
            }
        }
        // With an Activity, the share SDK answers through UMShareAPI. Any other context, including
        // null, falls back to a package lookup through the application context.
        if (context != null && context instanceof Activity) {
            return UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
        }
        return AppUtils2.isAppInstall(getApplicationContext(), "com.tencent.mm");
    }

    /**
     * 显示权限请求说明
     */
    public static void showRationaleDialog(Activity activity,
                                           String message,
                                           final PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // The confirm button calls request.again(true) and cancel calls again(false). Dismissing
        // the dialog with back or an outside touch also calls again(false).
        new AlertDialog.Builder(activity).setTitle("提示")
                .setOnCancelListener(dialog -> request.again(false))
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public long reservedValue;

                    // The user's choice reaches the permission request before the click is
                    // reported to the Sensors Data auto-track helper.
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }

                    public void ignoreText(String str) {
                    }

                    public void discardText(String str) {
                    }

                    public void skipText(String str) {
                    }

                    public void dropText(String str) {
                    }

                    public void swallowText(String str) {
                    }

                    public void absorbText(String str) {
                    }

                    public void acceptText(String str) {
                    }

                    public void test03(String str) {
                    }

                    public void receiveText(String str) {
                    }

                    public void takeText(String str) {
                    }

                    public void passText(String str) {
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public long reservedValue;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }

                    public void ignoreText(String str) {
                    }

                    public void discardText(String str) {
                    }

                    public void skipText(String str) {
                    }

                    public void dropText(String str) {
                    }

                    public void swallowText(String str) {
                    }

                    public void absorbText(String str) {
                    }

                    public void acceptText(String str) {
                    }

                    public void receiveText(String str) {
                    }

                    public void test03(String str) {
                    }

                    public void takeText(String str) {
                    }

                    public void passText(String str) {
                    }
                }).show();
    }

    /**
     * 提示开启权限
     *
     * @param msg 提示信息
     */
    public static void startAppPermissionSettingsByDialog(final Context context, String msg) {
        // Passes finish as false, so the calling Activity stays open whichever button is pressed.
        startAppPermissionSettingsByDialog(context, msg, false);
    }

    /**
     * 提示开启权限
     *
     * @param msg 提示信息
     */
    public static void startAppPermissionSettingsByDialog(final Context context, String msg, final boolean finish) {
        // Builds a two-button dialog that the user cannot cancel. With finish set to true, either
        // button also closes the Activity resolved from context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public long reservedValue;

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    // The context may be a wrapper rather than an Activity, so ActivityUtils
                    // resolves it. A null result simply skips finishing.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }

            public void ignoreText(String str) {
            }

            public void discardText(String str) {
            }

            public void skipText(String str) {
            }

            public void dropText(String str) {
            }

            public void swallowText(String str) {
            }

            public void absorbText(String str) {
            }

            public void acceptText(String str) {
            }

            public void receiveText(String str) {
            }

            public void test03(String str) {
            }

            public void takeText(String str) {
            }

            public void passText(String str) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public long reservedValue;

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // This may run after the Activity has finished. That works because
                // startAppPermissionSettings uses the application context rather than context.
                startAppPermissionSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }

            public void ignoreText(String str) {
            }

            public void discardText(String str) {
            }

            public void skipText(String str) {
            }

            public void dropText(String str) {
            }

            public void swallowText(String str) {
            }

            public void absorbText(String str) {
            }

            public void acceptText(String str) {
            }

            public void receiveText(String str) {
            }

            public void takeText(String str) {
            }

            public void passText(String str) {
            }

            public void test03(String str) {
            }
        });
        // Back presses and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * 打开应用权限管理页面
     */
    public static void startAppPermissionSettings() {
        // Uses the application context, so callers need no Activity. Starting from a non-Activity
        // context is also why the intent carries FLAG_ACTIVITY_NEW_TASK below.
        Context context = getApplicationContext();

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // For example, a package named com.example.app gives the data Uri package:com.example.app,
        // which points the app-details screen at this app.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 安装app
     *
     * @param path    app路径
     */
    public static void installApk(String path, Context context) {
        // ACTION_VIEW on an APK with the package-archive MIME type hands the file to the system
        // installer. NEW_TASK lets the start succeed when context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // IntentUtils attaches the file at path together with the package-archive MIME type.
        IntentUtils.setIntentDataAndType(context,
                intent,
                "application/vnd.android.package-archive",
                new File(path),
                false);


        AppUtils2.startActivitySafely(context, intent);
    }

    /**
     * 获取手机已安装的应用列表
     */
    public static Map<String, String> getInstallAppList(Context context) {
        // Maps each package name to its visible label for non-system apps. A null context yields
        // an empty map.
        Map<String, String> appMap = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            // Flags 0 requests only the basic PackageInfo fields, which is enough for the package
            // name and applicationInfo.
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo p = packages.get(i);
                // A set FLAG_SYSTEM bit marks an app from the system image, so that package is
                // skipped.
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    //过滤系统应用
                    continue;
                }
                //应用包名 sPackName
                String sPackName = p.packageName;
                //应用名 tmpStr
                CharSequence tmpStr = pm.getApplicationLabel(packages.get(i).applicationInfo);
                // getApplicationLabel falls back to the package name when an app has no label, so
                // such entries are left out of the map.
                if (!tmpStr.equals(sPackName)) {
                    appMap.put(sPackName, String.valueOf(tmpStr));
                }
            }
        }
        return appMap;
    }

    /**
     * Returns a two-slot array: index 0 holds the device id from DeviceConfig and index 1 the MAC
     * address. Both slots stay null when context is null or either call throws, because assignment
     * happens only after both calls succeed and the exception is swallowed.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                String umId = DeviceConfig.getDeviceId(context);
                String macAddress = DeviceConfig.getMac(context);

                deviceInfo[0] = umId;
                deviceInfo[1] = macAddress;
            } catch (Exception e) {

            }
        }

        return deviceInfo;
    }

    /**
     * Runs ping in a shell without root and waits for its output. It then reads the average
     * round-trip time from the summary line and returns the integer part followed by "mm".
     */
    public static String isAvailableByPingAsync() {
        String ipAddress = "223.5.5.5";
        // -c 4 stops after four echo requests, so the command ends by itself. The false argument
        // means no root shell is used.
        ShellUtils.CommandResult result = ShellUtils.execCmd(String.format("ping -c 4 %s", ipAddress), false);
        String successMsg = result.successMsg;

        String time = null;

        //计算网络延迟,提取time平均值
        Scanner scanner = new Scanner(successMsg);
        while (scanner.hasNext()) {
            String line = scanner.nextLine();
            if (line == null) {
                break;
            } else if (line.contains("avg")) {
                // Searching from index 20 skips the slashes in the min/avg/max/mdev header. For
                // "rtt min/avg/max/mdev = 10.123/12.456/15.789/1.234 ms", the first slash at or
                // after index 20 is at 29, so indexStart is 30. The next dot is at 32, so time
                // becomes "12".
                int indexStart = line.indexOf("/", 20) + 1;
                int indexEnd = line.indexOf(".", indexStart);
                time = line.substring(indexStart, indexEnd);
            }
        }

        // For the example summary line above, this returns "12mm".
        return time + "mm";
    }

    public void ignoreText(String str) {
    }

    public void discardText(String str) {
    }

    public void skipText(String str) {
    }

    public void dropText(String str) {
    }

    public void swallowText(String str) {
    }

    public void absorbText(String str) {
    }

    public void acceptText(String str) {
    }

    public void receiveText(String str) {
    }

    public void takeText(String str) {
    }

    public void test03(String str) {
    }

    public void passText(String str) {
    }
}
