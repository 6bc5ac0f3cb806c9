/*
 * Requests the accessibility permission through the shared AccessibilityPermissionManager, holding
 * the Context only through a WeakReference. The constructor registers this helper with the
 * manager. Each request method stores the finish callback first. It then opens the one-key
 * permission activity when the manager says permission is needed, or calls the manager's
 * onFinish(1) directly when it is not. After release all four fields are null, and both request
 * methods return early.
 */
package unnamed;

import android.content.Context;

import com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPermissionManager;

import java.lang.ref.WeakReference;

/**
 * 无障碍权限申请帮助类
 * 该类由<code>com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPermissionManager</code>进行调用
 */
public class AccessibilityPermissionHelper {
    private static final String TAG = "b";
    /**
     * These are bit values, so they combine with OR: STEP_SCAN | STEP_UI is 1 | 2 = 3, which
     * equals STEP_ALL.
     */
    public static final int STEP_SCAN = 1;
    public static final int STEP_UI = 1<<1;
    public static final int STEP_ALL = STEP_SCAN | STEP_UI;
    /**
     * 权限申请结束回调接口
     */
    public interface OnFinishCallback {
        void onFinish(int result);
    }


    /**
     * 记录是使用的Context对象的引用
     */
    protected WeakReference<Context> contextRef;

    /**
     * 权限申请结束时的回调接口
     */
    private OnFinishCallback callback = null;
    /**
     * 用于配置是否扫描，是否显示ui等参数
     */
    private AccessibilitySetting setting;
    private AccessibilityPermissionManager accessibilityManager;

    /**
     * The manager is looked up once here, and this helper is passed to its setAccessibilityClient.
     */
    public AccessibilityPermissionHelper(Context context, AccessibilitySetting accessibilitySetting) {
        contextRef = new WeakReference<>(context);
        setting = accessibilitySetting;
        accessibilityManager = AccessibilityPermissionManager.getInstance(context);
        accessibilityManager.setAccessibilityClient(this);
    }

    /**
     * 启动申请无障碍权限的活动，在活动中申请无障碍权限
     *
     * @see com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPermissionManager#needRequestPermission()
     * @see com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPermissionManager#toOneKeyPermissionActivity(Context, int, int)
     * @see com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPermissionManager#onFinish(int)
     */
    public void startRequestPermission(int flag, OnFinishCallback onFinishCallback) {
        // Testing accessibilityManager first matters: after release both it and contextRef are
        // null, and the short-circuit returns before contextRef.get() can run.
        if (accessibilityManager == null || contextRef.get() == null) return;
        callback = onFinishCallback;
        if (accessibilityManager.needRequestPermission()) {
            // With no setting the UI option is 1. The caller's flag fills the slot that
            // requestPermission fills with the setting's scan value.
            int needUi = setting != null ? setting.getNeedUi() : 1;
            accessibilityManager.toOneKeyPermissionActivity(contextRef.get(), flag, needUi);
        } else {
            AccessibilityPermissionManager.getInstance(contextRef.get()).onFinish(1);
        }
    }

    public OnFinishCallback getOnAccessibilityClientCallback() {
        return callback;
    }

    public void setOnAccessibilityClientCallback(OnFinishCallback onAccessibilityClientCallback) {
        this.callback = onAccessibilityClientCallback;
    }

    public AccessibilitySetting getAccessibilitySetting() {
        return setting;
    }

    /**
     * 启动申请无障碍权限的展示活动
     * @param onFinishCallback 权限申请结果回调接口, 注意此接口与AccessibilityPermissionHelper.setOnAccessibilityClientCallback()方法传入的接口是同一个接口
     * @see AccessibilityPermissionHelper#startRequestPermission(int, OnFinishCallback)
     */
    public void requestPermission(OnFinishCallback onFinishCallback) {
        // Scan and UI each default to 1 and are replaced by the setting's values when a setting
        // exists. After release the setting is null, so the defaults stay, and the manager check
        // below returns early.
        int needScan = 1;
        int needUi = 1;
        if (setting != null) {
            needScan = setting.getNeedScan();
            needUi = setting.getNeedUi();
        }
        if (accessibilityManager == null || contextRef.get() == null) return;
        callback = onFinishCallback;
        if (accessibilityManager.needRequestPermission()) {
            accessibilityManager.toOneKeyPermissionActivity(contextRef.get(), needScan, needUi);
        } else {
            AccessibilityPermissionManager.getInstance(contextRef.get()).onFinish(1);
        }
    }
    /**
     * 资源清理
     */
    public void release() {
        callback = null;
        accessibilityManager = null;
        contextRef = null;
        setting = null;
    }
}
