/*
 * Reports whether the app holds a capability, keyed by an integer type code, as -2 (not checked),
 * -1 (denied) or 0 (granted). checkPermission sends each code to one of several checks: a runtime
 * permission check, a reflective app-ops query, a Settings query, a PermissionHelper check or a
 * stored preference flag. The context kept by the constructor is shared by these checks. Below 4.4
 * every code reports granted. A separate path looks up permission rule beans by scene and type.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class PermissionChecker {

    /**
     * 类型大全
     * <p/>
     */
    public final class FlagValues {
        /**
         * Each constant is a single bit: one shifted left by the number in its name. For example,
         * FLAG_BIT_21 is 0x200000, which is 1 << 21, so the constants can be combined with |.
         */
        public static final int FLAG_BIT_6 = 0x40;
        public static final int FLAG_BIT_1 = 0x2;
        public static final int FLAG_BIT_21 = 0x200000;
        public static final int FLAG_BIT_18 = 0x40000;
        public static final int FLAG_BIT_25 = 0x2000000;
        public static final int FLAG_BIT_22 = 0x400000;
        public static final int FLAG_BIT_9 = 0x200;
        public static final int FLAG_BIT_14 = 0x4000;
        public static final int FLAG_BIT_23 = 0x800000;
        public static final int FLAG_BIT_24 = 0x1000000;
        public static final int FLAG_BIT_20 = 0x100000;
        public static final int FLAG_BIT_27 = 0x8000000;
        public static final int FLAG_BIT_26 = 0x4000000;
        public static final int FLAG_BIT_4 = 0x10;
        public static final int FLAG_BIT_19 = 0x80000;
        public static final int FLAG_BIT_13 = 0x2000;
        public static final int FLAG_BIT_12 = 0x1000;
        public static final int FLAG_BIT_7 = 0x80;
        public static final int FLAG_BIT_5 = 0x20;
        public static final int FLAG_BIT_15 = 0x8000;
        public static final int FLAG_BIT_17 = 0x20000;
    }

    /**
     * 不关心这个权限
     */
    public static final int RESULT_IGNORED = -2;
    // 没有权限
    public static final int RESULT_DENIED = -1;
    // 无须申请权限
    public static final int RESULT_GRANTED = 0;
    // 1读取手机状态(read phone state)
    public static final int TYPE_READ_PHONE_STATE = 1;
    /**
     * Has the same value as TYPE_READ_PHONE_STATE, so checkPermission handles both through one
     * case.
     */
    public static final int TYPE_PHONE_STATE = 1;
    // 2 写入sdcard存储设备(write external storage)
    public static final int TYPE_WRITE_STORAGE = 2;
    /**
     * Codes 4, 15 and 17 to 20 have no check behind them, and checkPermission returns
     * RESULT_IGNORED for them.
     */
    public static final int TYPE_UNCHECKED_4 = 4;
    // 5 悬浮窗权限(display over other apps)
    public static final int TYPE_FLOAT_WINDOW = 5;
    // 8 发送通知(send notifications)
    public static final int TYPE_NOTIFICATION = 8;
    // 9 监听和改变播出呼叫的电话(process outgoing calls)
    public static final int TYPE_PROCESS_OUTGOING_CALLS = 9;
    // 10 拨打电话(call phones),permission = CALL_PHONE
    public static final int TYPE_CALL_PHONE = 10;
    // 11 读取通话记录(read call log),permission.READ_CALL_LOG
    public static final int TYPE_READ_CALL_LOG = 11;
    // 12、13 写入通话记录(write call log),permission.WRITE_CALL_LOG
    public static final int TYPE_WRITE_CALL_LOG = 12;
    public static final int TYPE_WRITE_CALL_LOG_2 = 13;
    // 14 读取短信(read sms),permission.READ_SMS
    public static final int TYPE_READ_SMS = 14;
    public static final int TYPE_UNCHECKED_15 = 15;
    // 16 发送短信(send sms),permission.SEND_SMS
    public static final int TYPE_SEND_SMS = 16;
    public static final int TYPE_UNCHECKED_17 = 17;
    public static final int TYPE_UNCHECKED_18 = 18;
    public static final int TYPE_UNCHECKED_19 = 19;
    public static final int TYPE_UNCHECKED_20 = 20;
    // 21 读取联系人(read contacts),permission.READ_CONTACTS
    public static final int TYPE_READ_CONTACTS = 21;
    // 22/23 写入联系人(write contacts),permission.WRITE_CONTACTS
    public static final int TYPE_WRITE_CONTACTS = 22;
    public static final int TYPE_WRITE_CONTACTS_2 = 23;
    // 24 定位(location),permission.ACCESS_FINE_LOCATION
    public static final int TYPE_LOCATION = 24;
    // 26 创建快捷方式(install shortcut)
    public static final int TYPE_INSTALL_SHORTCUT = 26;
    // 27( read calendar)读取日历(read calendar)
    public static final int TYPE_READ_CALENDAR = 27;
    // 28( write calendar)写入日历(write calendar)
    public static final int TYPE_WRITE_CALENDAR = 28;
    // 29( camera)访问摄像头(camera)
    public static final int TYPE_CAMERA = 29;
    // 30( record audio)访问麦克风(record audio)
    public static final int TYPE_RECORD_AUDIO = 30;
    // 31(write settings)修改全局的系统设置
    public static final int TYPE_WRITE_SETTINGS = 31;
    // 44 获取app账号的权限（get accounts）
    public static final int TYPE_GET_ACCOUNTS = 44;
    // 33 CHANGE_NETWORK_STATE / 34 CHANGE_WIFI_STATE / 35 BLUETOOTH
    // 36 锁屏权限
    public static final int TYPE_CHANGE_NETWORK_STATE = 33;
    public static final int TYPE_CHANGE_WIFI_STATE = 34;
    public static final int TYPE_BLUETOOTH = 35;
    public static final int TYPE_LOCK_SCREEN_CONTROL = 36;
    // 37 通知栏权限(notification listener)
    public static final int TYPE_NOTIFICATION_LISTENER = 37;
    // 38 使用情况访问权限(usage stats)
    public static final int TYPE_USAGE_STATS = 38;
    // 39 无障碍服务(accessibility)
    public static final int TYPE_ACCESSIBILITY = 39;
    // 40 悬浮窗权限
    public static final int TYPE_DRAW_OVERLAYS = 40;
    // 32 锁屏显示
    public static final int TYPE_SCREEN_LOCK_DISPLAY = 32;
    // 100 后台弹出界面
    public static final int TYPE_BACKGROUND_ACTIVITY = 100;

    /**
     * Stays null when the object was built below 4.4 or given null. In that case
     * checkRuntimePermission returns RESULT_IGNORED.
     */
    private Context context;


    /**
     * Keeps the context only on 4.4 and above. Older versions never reach the checks, because
     * checkPermission returns early there.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public PermissionChecker(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            context = ctx;
        }
    }

    /**
     * 检查当前手机权限
     *
     * @param type 权限类型
     * @return 返回权限状态 -2不关心. -1无权限. 0有权限.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public int checkPermission(int type) {
        // Below 4.4 every type, unknown ones included, is reported as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return RESULT_GRANTED;
        }

        int mResult = RESULT_IGNORED;

        // Each case ends in -2, -1 or 0. Permission names go through checkRuntimePermission, and
        // the other cases map a boolean check to RESULT_GRANTED or RESULT_DENIED.
        switch (type) {
            case TYPE_SEND_SMS: // send sms
                mResult = checkRuntimePermission("android.permission.SEND_SMS");
                break;
            case TYPE_GET_ACCOUNTS:
                mResult = checkRuntimePermission("android.permission.GET_ACCOUNTS");
                break;
            case TYPE_BACKGROUND_ACTIVITY:
                // Reads a saved preference flag rather than querying the system.
                // TYPE_SCREEN_LOCK_DISPLAY below works the same way.
                mResult = isBackgroundActivityEnabled(context) ? RESULT_GRANTED : RESULT_DENIED;
                break;
            case TYPE_READ_PHONE_STATE: // read phone state
                mResult = checkRuntimePermission("android.permission.READ_PHONE_STATE");
                break;
            case TYPE_WRITE_STORAGE: // 2 写入sdcard存储设备(write external storage)
                mResult = checkRuntimePermission("android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case TYPE_UNCHECKED_4:
                mResult = RESULT_IGNORED;
                break;
            case TYPE_FLOAT_WINDOW: // 5 悬浮窗权限(display over other apps)
                // PermissionHelper answers with a boolean, which is mapped to 0 or -1, like the
                // other helper cases below.
                mResult = com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionHelper.checkFloatWindowPermission(context) ? RESULT_GRANTED : RESULT_DENIED;
                break;
            case TYPE_NOTIFICATION: // 通知栏权限
                mResult = checkNotificationPermission();
                break;
            case TYPE_PROCESS_OUTGOING_CALLS: // 监听和改变播出呼叫的电话(process outgoing calls)
                mResult = checkRuntimePermission("android.permission.PROCESS_OUTGOING_CALLS");
                break;
            case TYPE_CALL_PHONE:
                mResult = checkRuntimePermission("android.permission.CALL_PHONE");
                break;
            case TYPE_READ_CALL_LOG:
                mResult = checkRuntimePermission("android.permission.READ_CALL_LOG");
                break;
            case TYPE_WRITE_CALL_LOG: // 12、13 写入通话记录(write call log),permission.WRITE_CALL_LOG
            case TYPE_WRITE_CALL_LOG_2:
                mResult = checkRuntimePermission("android.permission.WRITE_CALL_LOG");
                break;
            case TYPE_READ_SMS: // read sms
                mResult = checkRuntimePermission("android.permission.READ_SMS");
                break;
            case TYPE_READ_CONTACTS: // 21 读取联系人(read contacts),permission.READ_CONTACTS
                mResult = checkRuntimePermission("android.permission.READ_CONTACTS");
                break;
            case TYPE_WRITE_CONTACTS: // 22/23 写入联系人(write contacts),permission.WRITE_CONTACTS
            case TYPE_WRITE_CONTACTS_2:
                mResult = checkRuntimePermission("android.permission.WRITE_CONTACTS");
                break;
            case TYPE_LOCATION: // 24 定位(location),permission = ACCESS_FINE_LOCATION
                mResult = checkRuntimePermission("android.permission.ACCESS_FINE_LOCATION");
                break;
            case TYPE_INSTALL_SHORTCUT: // 26(INSTALL_SHORTCUT) 创建快捷方式(install shortcut)
                // A launcher permission string, checked the same way as the platform ones.
                mResult = checkRuntimePermission("com.android.launcher.permission.INSTALL_SHORTCUT");
                break;
            case TYPE_READ_CALENDAR: // 27( read calendar)读取日历(read calendar)
                mResult = checkRuntimePermission("android.permission.READ_CALENDAR");
                break;
            case TYPE_WRITE_CALENDAR: // 28( write calendar)写入日历(write calendar)
                mResult = checkRuntimePermission("android.permission.WRITE_CALENDAR");
                break;
            case TYPE_CAMERA: // 29( camera)访问摄像头(camera)
                mResult = checkRuntimePermission("android.permission.CAMERA");
                break;
            case TYPE_RECORD_AUDIO: // 30( record audio)访问麦克风(record audio)
                mResult = checkRuntimePermission("android.permission.RECORD_AUDIO");
                break;
            case TYPE_WRITE_SETTINGS:
                mResult = checkWriteSettingsPermission();
                break;
            case TYPE_SCREEN_LOCK_DISPLAY:
                mResult = isScreenLockDisplayEnabled(context) ? RESULT_GRANTED : RESULT_DENIED;
                break;
            case TYPE_CHANGE_NETWORK_STATE: // 33
                mResult = checkRuntimePermission("android.permission.CHANGE_NETWORK_STATE");
                break;
            case TYPE_CHANGE_WIFI_STATE:
                mResult = checkRuntimePermission("android.permission.CHANGE_WIFI_STATE");
                break;
            case TYPE_BLUETOOTH: // 35 蓝牙权限
                mResult = checkRuntimePermission("android.permission.BLUETOOTH");
                break;
            case TYPE_LOCK_SCREEN_CONTROL: // 锁屏
                mResult = com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionHelper.canControlLockedScreen(context) ? RESULT_GRANTED : RESULT_DENIED;
                break;
            case TYPE_NOTIFICATION_LISTENER: // 通知栏
                mResult = com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionHelper.isEnabledNotificationListeners(context, "") ? RESULT_GRANTED : RESULT_DENIED;
                break;
            case TYPE_USAGE_STATS:
                mResult = com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionHelper.callCanGetUsageStats(context) ? RESULT_GRANTED : RESULT_DENIED;
                break;
            case TYPE_ACCESSIBILITY:
                mResult = com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionHelper.callCanAccessibilityServices(context) ? RESULT_GRANTED : RESULT_DENIED;
                break;
            case TYPE_DRAW_OVERLAYS: // 40 显示在其他应用程序之上权限
                mResult = com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionHelper.canDrawOverlays(context) ? RESULT_GRANTED : RESULT_DENIED;
                break;
            default:
                mResult = RESULT_IGNORED;
                break;
        }
        return mResult;
    }

    /**
     * <p>
     * 检测权限 android6.0+
     * </p>
     *
     * @return 0权限通过
     */
    private int checkRuntimePermission(String permission) {
        // Without a context the check reports ignored instead of failing.
        if (context == null) {
            return RESULT_IGNORED;
        }
        // Before 6.0 permissions are granted at install time, so 0 (granted) is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        } else {
            // The platform returns 0 for granted and -1 for denied. These equal RESULT_GRANTED and
            // RESULT_DENIED, so the value is passed through unchanged.
            return context.checkCallingOrSelfPermission(permission);
        }
    }


    /**
     * Denies when the app-op check reports 0, or on 6.0 and above when Settings.canDrawOverlays is
     * false; otherwise it returns 0. An app-op result of -1 or 1 lets the check continue, and on
     * 4.4 and above that result is always -1.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private int checkOverlayPermission() {

        if (canDrawOverlaysByCheckOp(context) == 0) {
            return RESULT_DENIED;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(context)) {
                return RESULT_DENIED;
            }
        }

        return 0;
    }

    /**
     * Checks the overlay app-op below Android 4.4.
     *
     * @return 1 allowed, 0 not allowed, -1 not determined
     */
    public int canDrawOverlaysByCheckOp(Context ctx) {
        // Stays -1 (not determined) unless the pre-4.4 branch assigns it, so on 4.4 and above the
        // result is always -1.
        int w = -1;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            int appOpMode;
            try {
                Object manager = ctx.getSystemService("appops");
                // Reaches the app-ops service by name and calls checkOp(int, int, String)
                // reflectively with op code 24, the calling uid and the package name.
                appOpMode = (Integer) manager.getClass().getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(manager, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), ctx.getPackageName()});

                // mode 3 leaves the decision to the SYSTEM_ALERT_WINDOW permission
                if ((appOpMode == 3) && (ctx.checkCallingOrSelfPermission("android.permission.SYSTEM_ALERT_WINDOW") == 0)) {
                    return 1;
                }
            } catch (Throwable track) {
                // Any failure in the lookup or the reflective call, including a null service or a
                // missing method, reports -1.
                return -1;
            }
            // Mode 0 maps to 1 (allowed). Any other mode, including mode 3 without the permission,
            // maps to 0.
            w = appOpMode == 0 ? 1 : 0;
        } else if (isMiuiV5()) {
            try {
                ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);
            } catch (Throwable track) {
                track.printStackTrace();
            }
        }

        return w;
    }

    public boolean isMiuiV5() {
        // Reads a system property through AppUtils2, with "unkonw" as the fallback. The comparison
        // ignores case, so "v5" matches, while "V6" or the fallback do not.
        String n = AppUtils2.getString("ro.miui.ui.version.name", "unkonw");
        if (TextUtils.isEmpty(n)) {
            return false;
        }
        return n.equalsIgnoreCase("V5");
    }


    public static boolean checkOperation(Context context, String op) {
        // API 18 and below have no public app-ops manager, so the operation is treated as allowed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return true;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Looks up the app's own uid so the operation can be queried for it.
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 1);
            int uid = ai.uid;
            Object ins = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = Class.forName(ins.getClass().getName());
            // Reads the manager's mService field to reach its service object. That object's
            // checkOperation(int, int, String) is then found and made accessible.
            Field iservice = c.getDeclaredField("mService");
            iservice.setAccessible(true);
            ins = iservice.get(ins);
            Class c1 = Class.forName(ins.getClass().getName());
            Method check = c1.getDeclaredMethod("checkOperation", new Class[]{Integer.TYPE
                    , Integer.TYPE, String.class});
            check.setAccessible(true);
            // The op code is the static int field named by op on the manager's class;
            // checkNotificationPermission, for example, passes OP_POST_NOTIFICATION.
            Field op1 = c.getDeclaredField(op);
            op1.setAccessible(true);
            // Only a result whose text is "0", the app-ops allowed mode, counts as allowed; any
            // other mode returns false.
            if (!"0".equals(check.invoke(ins, new Object[]{Integer.valueOf(op1.getInt(null)), Integer.valueOf(uid), context.getPackageName()}).toString()))
                return false;
        } catch (Exception e) {
            // A missing class, field or method, or a failed call, is treated as not allowed.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Passes type on as the scene id and flag as the rule type to match.
     */
    public boolean checkPermisisonRuleBeanTypeExist(Context context, int type, int flag) {
        return hasPermissionRuleBean(context, type, flag);

    }


    /**
     * Gets the rule list for the scene from PermissionHelper. A null or empty list returns false
     * without consulting matchesPermissionRule.
     */
    private boolean hasPermissionRuleBean(Context context, int scene, int type) {
        List<PermissionRuleBean> permissionRuleBeans = com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionHelper.getPermissionRuleBeanListBySceneId(context, scene);
        if (permissionRuleBeans == null || permissionRuleBeans.isEmpty()) {
            return false;
        }

        // The first rule whose type equals type returns true, so duplicate rules make no
        // difference.
        for (PermissionRuleBean mDatum : permissionRuleBeans) {
            if (mDatum.getType() != type) {
                continue;
            }
            return true;

        }
        // The overridable hook decides only when no rule matched.
        return matchesPermissionRule(context, scene, type);
    }

    /**
     * Hook for subclasses; this class always reports no match.
     */
    protected boolean matchesPermissionRule(Context context, int scene, int type) {
        return false;
    }

    /**
     * Returns the saved screen_lock_display flag, or false if it was never stored. The preference
     * store is opened with AutoPermissionManager's context, not with the argument.
     */
    protected boolean isScreenLockDisplayEnabled(Context context) {
        com.imusic.ringshow.accessibilitysuper.util.SharedPrefsManager shareManager = com.imusic.ringshow.accessibilitysuper.util.SharedPrefsManager.getInstance(com.test.rommatch.util.AutoPermissionManager.getInstance().getContext());
        return shareManager.getBoolean("screen_lock_display", false);
    }

    /**
     * Returns the saved start_bg_activity flag, or false if it was never stored, so the result
     * reflects whatever was saved rather than a live system check.
     */
    protected boolean isBackgroundActivityEnabled(Context context) {
        com.imusic.ringshow.accessibilitysuper.util.SharedPrefsManager shareManager = com.imusic.ringshow.accessibilitysuper.util.SharedPrefsManager.getInstance(com.test.rommatch.util.AutoPermissionManager.getInstance().getContext());
        return shareManager.getBoolean("start_bg_activity", false);
    }


    /**
     * @return -1 失败 0成功
     */
    private int checkNotificationPermission() {
        // Maps the reflective OP_POST_NOTIFICATION check to 0 or -1. On API 18 and below this is
        // always 0.
        return checkOperation(context, "OP_POST_NOTIFICATION") ? RESULT_GRANTED : RESULT_DENIED;
    }

    /**
     * @return -1 失败 0成功
     */
    @TargetApi(Build.VERSION_CODES.M)
    private int checkWriteSettingsPermission() {
        // Settings.System.canWrite exists from 6.0 on. Below that the check is skipped and 0 is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = Settings.System.canWrite(context);
            return canWrite ? RESULT_GRANTED : RESULT_DENIED;

        }
        return RESULT_GRANTED;
    }

}
