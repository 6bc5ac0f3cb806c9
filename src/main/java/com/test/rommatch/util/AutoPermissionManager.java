/*
 * Holds process-wide permission-request state behind a lazily created singleton and forwards
 * request calls to AutoPermissionHelper. One init overload records the context and indexes a
 * caller-supplied permission list by id into the static map. The other stores a PermissionConfig,
 * initialises the helper, starts the download service and registers user properties. Getters
 * backed by the config fall back to fixed defaults when no config was given. A RuleBean set from
 * outside drives getPermissionIntent, and setContentView wires an AccessibilityController to a
 * page view, which onViewDestory later stops.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.imusic.ringshow.accessibilitysuper.cmshow.AccessibilityController;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker;
import com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPageView;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.service.PermissionDownloadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AccessibilityPermissionHelper;
import unnamed.PermissionRuleBean;
import unnamed.RuleBean;
import unnamed.ToastUtil;

public class AutoPermissionManager {

    public static final int PERMISSION_FLOAT_WINDOW = 1;

    public static final int PERMISSION_READ_NOTIFY = 2;
    public static final int PERMISSION_AUTO_START = 3;

    public static final int PERMISSION_SYSTEM_SETTING = 31;
    public static final int PERMISSION_LOCK_SCREEN_SHOW = 32;

    public static final int PERMISSION_ALLOW_NOTIFY = 10;

    public static final int PERMISSION_BACKGROUND_ACTIVITY = 100;

    /**
     * Static, so whichever init call runs last sets these for every caller; both stay empty until
     * then, and the config overload of init sets only packageName.
     */
    private static String packageName = "";
    private static String appName = "";

    /**
     * Defaults to true and is only read back through isAutoFinishActWhenOneKeyFixFinish.
     */
    private boolean autoFinishActWhenOneKeyFixFinish = true;
    private PermissionConfig config;
    private RuleBean permissionRuleBean;

    public static final int REQUEST_CODE_PERMISSION_LIST_ACTIVITY = 100;
    /**
     * Declared as HashMap but backed by LinkedHashMap, so iteration follows insertion order, which
     * init makes the order of the list passed in.
     */
    public static final HashMap<Integer, AutoPermission> sPermissionMap =
            new LinkedHashMap<>();

    /**
     * Holds the same list object passed to init, not a copy, so later changes to that list show
     * here.
     */
    public static ArrayList<AutoPermission> sPermissionList;

    private static AutoPermissionManager instance;
    private Context context;
    private AccessibilityController guideController;

    private String remoteRomName;

    /**
     * Raw map from permission id to display label, read back by getPermissionTips with a cast to
     * String; the -1 key has its own label.
     */
    public static ArrayMap permissionTips = new ArrayMap();

    static {
        // The float-window label is chosen once, when the class loads, by RomUtils2.isEmui().
        permissionTips.put(PERMISSION_FLOAT_WINDOW, RomUtils2.isEmui() ? "显示在其他应用上层或悬浮窗" : "悬浮窗");
        permissionTips.put(PERMISSION_AUTO_START, "自启动");
        permissionTips.put(PERMISSION_READ_NOTIFY, "通知使用权");
        permissionTips.put(PERMISSION_SYSTEM_SETTING, "修改系统设置");
        permissionTips.put(PERMISSION_LOCK_SCREEN_SHOW, "锁屏显示");
        permissionTips.put(PERMISSION_BACKGROUND_ACTIVITY, "后台弹出界面");
        permissionTips.put(-1, "默认应用");
    }

    /**
     * Starts true; written and read only through the synchronized accessors below.
     */
    private volatile static boolean foreStopBackFlag = true;

    public static synchronized void foreStopBack(boolean isForeStopBack) {
        foreStopBackFlag = isForeStopBack;
    }

    public static synchronized boolean isForeStopBack() {
        return foreStopBackFlag;
    }

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static AutoPermissionManager getInstance() {
        if (instance == null) instance = new AutoPermissionManager();
        return instance;
    }

    /**
     * Returns this for chaining. With a null context nothing changes, not even the map. Otherwise
     * the map is cleared and refilled from the list, so a duplicate id keeps the later entry.
     */
    public AutoPermissionManager init(Context context, ArrayList<AutoPermission> list) {
        this.context = context;
        if (this.context != null) {
            appName = ToastUtil.getAppName(this.context.getApplicationContext(),
                    this.context.getApplicationContext().getPackageName());
            packageName = this.context.getApplicationContext().getPackageName();
            sPermissionMap.clear();
            sPermissionList = list;
            for (int i = 0; i < list.size(); i++) {
                sPermissionMap.put(list.get(i).getPermissionId(), list.get(i));
            }
        }

        return this;
    }

    /**
     * Unlike the list overload, this calls getPackageName directly, so the context must be
     * non-null. packageName comes from the context itself here, not from its application context.
     */
    public void init(Context context, PermissionConfig config) {
        this.context = context;
        this.config = config;
        packageName = context.getPackageName();
        AutoPermissionHelper.initAutoPermission(context);
        PermissionDownloadService.startDownload(context, null, null);
        UserPropertiesHelper.registerUserProperties();
    }

    /**
     * The overloads without showMessage pass true for it, and all four pass mode true, so the
     * helper overload taking (requestCode, showMessage) is used.
     */
    public void startAutoRequest(Activity activity, int requestCode) {
        requestAutoPermission(activity, requestCode, true, true);
    }

    public void startAutoRequest(Fragment fragment, int requestCode) {
        requestAutoPermission(fragment, requestCode, true, true);
    }

    public void startAutoRequest(Activity activity, int requestCode, boolean showMessage) {
        requestAutoPermission(activity, requestCode, showMessage, true);
    }

    public void startAutoRequest(Fragment fragment, int requestCode, boolean showMessage) {
        requestAutoPermission(fragment, requestCode, showMessage, true);
    }

    /**
     * mode picks between two helper overloads that differ only in the order of the requestCode and
     * showMessage arguments.
     */
    private void requestAutoPermission(Activity activity, int requestCode, boolean showMessage, boolean mode) {
        if (mode) {
            AutoPermissionHelper.requestAutoPermission(activity, requestCode, showMessage);
        } else {
            AutoPermissionHelper.requestAutoPermission(activity, showMessage, requestCode);

        }
    }

    private void requestAutoPermission(Fragment fragment, int requestCode, boolean showMessage, boolean mode) {
        if (mode) {
            AutoPermissionHelper.requestAutoPermission(fragment, requestCode, showMessage);
        } else {
            AutoPermissionHelper.requestAutoPermission(fragment, showMessage, requestCode);
        }
    }

    public void startSinglePermission(Activity activity, int requestCode, int permissionid) {
        AutoPermissionHelper.requestSinglePermission(activity, requestCode, permissionid);
    }

    public void startSinglePermission(Fragment fragment, int requestCode, int permissionid) {
        AutoPermissionHelper.requestSinglePermission(fragment, requestCode, permissionid);
    }

    public boolean hasInited() {
        return AutoPermissionHelper.hasInited();
    }

    /**
     * Does nothing until init has stored a context. Each call creates a new controller and
     * replaces guideController, which is the one onViewDestory stops.
     */
    public void setContentView(
            AccessibilityPageView accessibilityPageView,
            AccessibilityPermissionHelper.OnFinishCallback onFinishCallback) {
        if (context != null) {
            guideController = new AccessibilityController(40, 0);
            guideController.setOnAccessibilityClientCallback(onFinishCallback);
            guideController.init(context, accessibilityPageView);
        }
    }

    public static String getAppName() {
        return appName;
    }

    public static String getPkgName() {
        return packageName;
    }

    public void setPermissionRuleBean(RuleBean ruleBean) {
        this.permissionRuleBean = ruleBean;
    }

    public RuleBean getPermissionRuleBean() {
        return permissionRuleBean;
    }

    /**
     * Returns the intent of the first rule whose type equals the id. Returns null when there is no
     * rule bean, no rule list, or no match. Example: for type 3 with rules of types 1 and 3, the
     * second rule's intent is built.
     */
    public Intent getPermissionIntent(int type) {
        if (permissionRuleBean == null || permissionRuleBean.getPermissionRuleBeanList() == null)
            return null;
        for (PermissionRuleBean ruleBean : permissionRuleBean.getPermissionRuleBeanList()) {
            if (ruleBean.getType() == type) {
                return ruleBean.getIntentBean().createIntent();
            }
        }
        return null;
    }

    /**
     * GINGERBREAD is API 9 and FROYO API 8, so the two branches together cover every SDK level.
     * Both open the details page for the stored packageName.
     */
    public Intent getDefaultSettingIntent() {
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", packageName, null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", packageName);
        }

        return intent;
    }

    public Context getContext() {
        return context;
    }

    /**
     * With no config these give: debug true, limit false, empty strings, style 0 and an empty
     * permission map.
     */
    public boolean isDebug() {
        return config != null ? config.isDebug() : true;
    }

    public boolean isLimitPermission() {
        return config != null ? config.isLimitPermission() : false;
    }

    public String getPrdid() {
        return config != null ? config.getPrdid() : "";
    }

    public String getChannelId() {
        return config != null ? config.getChannelId() : "";
    }

    public String getOaid() {
        return config != null ? config.getOaid() : "";
    }

    public int getStyle() {
        return config != null ? config.getStyle() : 0;
    }

    public Map<Integer, AutoPermission> getPermission() {

        // When no map is configured, a fresh empty map is returned on each call, so changes made
        // to it are not kept.
        return config != null && config.getPermission() != null ? config.getPermission() : new HashMap<Integer, AutoPermission>();
    }

    public void onViewDestory() {
        if (guideController != null) {
            guideController.stopControllerTimerTask();
        }
    }

    public static String getPermissionTips(int id) {
        return (String) permissionTips.get(id);
    }

    public void setCurrentRemoteRomName(String name) {
        remoteRomName = name;
    }

    public String getCurrentRemoteRomName() {
        return remoteRomName;
    }

    /**
     * Checks against the stored context from getContext(), not the context argument. Returns true
     * only when the checker, called with mode 2, returns 3.
     */
    public boolean isPermissionGrant(int id, Context context) {
        int permission = PermissionChecker.checkPermissionByType(getContext(), id, 2);
        return permission == 3;
    }

    public boolean isAutoFinishActWhenOneKeyFixFinish() {
        return autoFinishActWhenOneKeyFixFinish;
    }

    public void setAutoFinishActWhenOneKeyFixFinish(boolean autoFinishActWhenOneKeyFixFinish) {
        this.autoFinishActWhenOneKeyFixFinish = autoFinishActWhenOneKeyFixFinish;
    }
}
