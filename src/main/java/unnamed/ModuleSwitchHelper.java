/*
 * Static helpers for the on/off switch of each flash module, keyed by a short module name such as
 * "call", "sms" or "notify". The on/off state lives in SpUtils under KEY_SP_PRE plus that name.
 * Titles and icons are looked up by the same name. generatePermissionListener returns a per-module
 * checker that a PermissionSwitchCompat can query for access and ask to request it; success is
 * reported through the callback. Passing a null module name to any method with a switch throws
 * NullPointerException.
 */
package unnamed;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.base.permission.PermissionGuideActivity;
import com.quavafen.base.utils.SpUtils;
import com.quavafen.base.utils.ToastUtils;
import com.quavafen.flash.R;
import com.quavafen.view.PermissionSwitchCompat;

import java.util.List;

/**
 * @Description 模块开关与权限管理类
 */
public class ModuleSwitchHelper {

    /**
     * Prefix for the stored key; "call" is stored as key_module_switch_call, and isOpen and
     * changeSwitchState must use the same prefix.
     */
    public static final String KEY_SP_PRE = "key_module_switch_";

    public static boolean isOpen(String moduleClass) {
        return SpUtils.readBoolean(KEY_SP_PRE+moduleClass);
    }

    /**
     * A name not matched below is returned unchanged as its own title.
     */
    public static String getModuleTitle(String moduleClass) {
        String moduleTitle = moduleClass;
        switch (moduleClass) {
            case "call":
                moduleTitle =  "来电闪光";
                break;
            case "sms":
                moduleTitle =  "短信闪光";
                break;
            case "wechat":
                moduleTitle =  "微信闪光";
                break;
            case "notify":
                moduleTitle =  "通知闪光";
                break;
            case "disturb":
                moduleTitle =  "勿扰模式";
                break;
        }
        return moduleTitle;
    }

    /**
     * Only "call" and "notify" have their own icon; every other name, including unknown ones, gets
     * the call icon from the initial value.
     */
    public static int getModuleResource(String moduleClass) {
        int moduleResource = R.drawable.ic_flash_call;
        switch (moduleClass) {
            case "call":
                moduleResource =  R.drawable.ic_flash_call;
                break;
            case "notify":
                moduleResource =  R.drawable.ic_flash_notify;
                break;
        }
        return moduleResource;
    }

    public static void changeSwitchState(String moduleClass, boolean isOpen) {
        SpUtils.writeBoolean(KEY_SP_PRE+moduleClass, isOpen);
    }


    /**
     * 生成所需权限检查
     *
     * @param activity 请求权限的Activity
     * @param moduleClass 开关模块类型
     * @return 每个模块的特殊操作（如申请权限）
     */
    public static PermissionSwitchCompat.PermissionChecker generatePermissionListener(FragmentActivity activity, String moduleClass) {
        // The cases fall through in pairs: call and disturb share the phone-state checker, and
        // wechat and notify share the notification-listener checker.
        switch (moduleClass) {
            case "call":
            case "disturb":

                return new PermissionSwitchCompat.PermissionChecker() {
                    @Override
                    public boolean checkPermission() {
                        return PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE);
                    }

                    @Override
                    public void applyPermission(PermissionSwitchCompat.PermissionGrantedCallback callback) {
                        // Shows the phone-state tip text while requesting READ_PHONE_STATE. Only a
                        // grant calls callback.success(); a denial shows a toast and leaves the
                        // callback uncalled.
                        PermissionGuideActivity.requestPermissionAndToast(activity, activity.getResources().getString(R.string.phone_state_permission_tips), new PermissionGuideActivity.PermissionResultCallback() {
                            @Override
                            public void onResult(boolean granted, List<String> permissionDenied, List<String> permissionDeniedForEver) {
                                if (granted) {
                                    callback.success();
                                } else {
                                    ToastUtils.showShort("申请电话权限失败");
                                }
                            }
                        }, Manifest.permission.READ_PHONE_STATE);
                    }
                };
            case "wechat":
            case "notify":
                return new PermissionSwitchCompat.PermissionChecker() {
                    @Override
                    public boolean checkPermission() {
                        return NotifyListenerHelper.checkPermissionNotifyListener(activity);
                    }

                    @Override
                    public void applyPermission(PermissionSwitchCompat.PermissionGrantedCallback callback) {
                        // Requesting notification-listener access gives no result callback here,
                        // so a worker thread checks the permission repeatedly instead.
                        NotifyListenerHelper.requestNotifyListenPermission(activity);
                        // 子线程遍历检测是否授权，通知回调
                        ThreadUtils2.runInGlobalWorkThread(() -> waitForNotifyPermission(activity, callback));
                    }

                    /**
                     * 轮询检测通知监听权限，授权后回调
                     */
                    private void waitForNotifyPermission(FragmentActivity activity, PermissionSwitchCompat.PermissionGrantedCallback grantedCallback) {
                        // Polling stops after 30 000 ms. success() runs on the worker thread as
                        // soon as the permission is seen; on timeout the method returns without
                        // calling the callback.
                        long startTime = System.currentTimeMillis();
                        long maxDelayMillis = 30 * 1000;
                        // 最多检测 30 秒
                        while (true) {
                            if (System.currentTimeMillis() - startTime < maxDelayMillis) {
                                if (NotifyListenerHelper.checkPermissionNotifyListener(activity)) {
                                    grantedCallback.success();
                                    return;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                };
            // "sms" gets no checker, so callers must handle a null result.
            case "sms":
                return null;
            default:
                // Any other name gets a checker that always reports access and whose request does
                // nothing.
                return new PermissionSwitchCompat.PermissionChecker() {
                    @Override
                    public boolean checkPermission() {
                        return true;
                    }

                    @Override
                    public void applyPermission(PermissionSwitchCompat.PermissionGrantedCallback callback) {

                    }
                };
        }
    }
}
