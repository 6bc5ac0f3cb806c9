/*
 * Chooses, from the phone's ROM and Android version, which special permissions to guide the user
 * through, registers them with AutoPermissionManager, and checks or requests them. The singleton
 * builds the ordered id list once in its constructor. That list then drives the guide-page config
 * (an icon and a title per id) and every check and request. A request first checks all ids, or the
 * single id given, and returns early when they are granted; otherwise it starts single-permission
 * guides through AutoPermissionManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionFixUtils;
import com.quavafen.base.QuavafenConfig;
import com.quavafen.base.test.DebugUtils;
import com.quavafen.flash.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.AutoPermissionConfig;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.BgStartUtils;
import com.test.rommatch.util.RomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 权限 id：1 悬浮窗，2 通知使用权，3 自启动，100 后台弹出界面
 */
public class PermissionManager {
    /**
     * Ordered permission ids for this device. buildPermissionIds fills it once, and the check,
     * request and map-building methods read it.
     */
    private List<Integer> permissionIds;
    private static PermissionManager instance;

    /**
     * Creates the single instance on first call; the constructor also initialises the permission
     * SDK, so that work happens on the first call.
     */
    public static PermissionManager getInstance() {
        if(instance == null){
            instance = new PermissionManager();
        }
        return instance;
    }

    PermissionManager() {
        // The id list must exist before initSdk runs, because buildPermissionMap reads it to build
        // the SDK config.
        permissionIds = buildPermissionIds();
        initSdk();
    }

    /**
     * Returns without doing anything when every listed id is granted. Otherwise isAutoRequest
     * returns false, so this starts a single-permission guide for each listed id in list order,
     * including ids already granted.
     */
    public void requestPermission(Activity activity){
        if (isAllGranted(activity)) return;
        if (isAutoRequest()){
            AutoPermissionManager.getInstance().startAutoRequest(activity,100);
        }else {
            for (int i = 0; i < permissionIds.size(); i++) {
                AutoPermissionManager.getInstance().startSinglePermission(activity,100,permissionIds.get(i));
            }
        }
    }

    /**
     * 是否使用自动申请模式
     * @return boolean
     */
    private static boolean isAutoRequest(){
        // Fixed at false, so requestPermission never takes the startAutoRequest branch.
        return false;
    }

    /**
     * Accepts any id, including ones not in the list; ids that checkPermission does not recognise
     * count as granted, so this returns at once for them.
     */
    public void requestPermission(Activity activity,int permissionId){
        if(checkPermission(activity,permissionId)) return;
        AutoPermissionManager.getInstance().startSinglePermission(activity,100,permissionId);
    }

    /**
     * 判断所有权限是否获取了
     * @param context 上下文
     * @return boolean
     */
    public boolean isAllGranted(Context context){
        // Stops at the first id that is not granted; an empty list yields true.
        for (int i = 0; i < permissionIds.size(); i++) {
            if (!checkPermission(context,permissionIds.get(i))) return false;
        }
        return true;
    }

    /**
     * 获取需要申请的权限 id
     * @return 需要申请的全部权限 id
     */
    public List<Integer> getPermissionIds(){
        // Returns the field itself rather than a copy, so a caller's changes show up in later
        // checks and requests.
        return permissionIds;
    }

    /**
     * Maps each id to its PermissionFixUtils check. Id 100 is checked only when BgStartUtils
     * reports that the background-start permission is needed; otherwise it falls through to
     * default and, like any unknown id, counts as granted.
     */
    private static boolean checkPermission(Context context,int permissionId){
        switch (permissionId){
            case 1:
                return PermissionFixUtils.checkFloatWindowPermission(context);
            case 2:
                return PermissionFixUtils.isEnabledNotificationListeners(context,"");
            case 3:
                return PermissionFixUtils.checkAutoStartPermission();
            case 100:
                if( BgStartUtils.needBgStartPermission()){
                    return PermissionFixUtils.checkStartBgActivityPermission();
                }
            default:
        }
        return true;
    }

    /**
     * 构建需要获取的权限
     */
    @NotNull
    private List<Integer> buildPermissionIds(){
        // On the constructor's call the field is still null, so a new list is created; clear keeps
        // a repeat call from adding duplicates.
        if (permissionIds == null){
            permissionIds = new ArrayList<>();
        }
        permissionIds.clear();

        // Only the first matching ROM applies. For example, vivo on API 24 or higher gives [3,
        // 100, 2], vivo on API 23 or lower gives [100, 2], OPPO on API 30 gives [2, 1], MIUI gives
        // [100], and EMUI and any other ROM give [2].
        if (RomUtils.isEmui()){
            permissionIds.add(2);
        } else if (RomUtils.isOppo()){
            if (Build.VERSION.SDK_INT <= 29){
                // Android 10 及以下只需要通知权限
                permissionIds.add(2);
            }else {
                // Android 10 以上还需要悬浮窗权限
                permissionIds.add(2);
                permissionIds.add(1);
            }
        }else if (RomUtils.isVivo()){
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                permissionIds.add(3);
            }
            permissionIds.add(100);
            permissionIds.add(2);
        } else if (RomUtils.isMiui()) {
            permissionIds.add(100);
        }else {
            permissionIds.add(2);
        }
        // Returns the same list object it filled, which the constructor then assigns back to the
        // field.
        return permissionIds;
    }

    private void initSdk() {
        // Skips setup when the SDK was already initialised, so the config built here is registered
        // only if no earlier init happened.
        if (!AutoPermissionManager.getInstance().hasInited()) {
            AutoPermissionConfig config = new AutoPermissionConfig.Builder()
                    .isDebug(DebugUtils.isDebug())
                    .isLimitPermission(true)
                    .prdid(QuavafenConfig.getQuavafenParams().getProductId())
                    .channelId(ChannelUtils.getActivityChannel())
                    .oaid("")
                    .style(1)
                    .permission(buildPermissionMap())
                    .build();
            // Initialised with the application object from Utils.getApp rather than with an
            // activity.
            AutoPermissionManager.getInstance().init(Utils.getApp(), config);
        }
    }

    /**
     * 构造需要引导的权限
     * @return AutoPermission 集合
     */
    private Map<Integer, AutoPermission> buildPermissionMap() {
        // Builds one AutoPermission per listed id, keyed by that id; an id outside 1, 2, 3 and 100
        // gets an entry with only the id set.
        Map<Integer, AutoPermission> apMap = new HashMap<>();
        for (int i = 0; i < permissionIds.size(); i++) {
            int id = permissionIds.get(i);
            AutoPermission p = new AutoPermission();
            p.setPermissionId(id);
            switch (id) {
                case 3:
                    p.setIcon(R.drawable.permission_auto_start);
                    p.setTitle("自启动");
                    break;
                case 100:
                    p.setIcon(R.drawable.permission_bg_start);
                    p.setTitle("后台弹出界面");
                    break;
                case 2:
                    p.setIcon(R.drawable.permission_notify);
                    p.setTitle("通知使用权");
                    break;
                case 1:
                    p.setIcon(R.drawable.permission_float);
                    // The title depends on EMUI, but buildPermissionIds gives EMUI only id 2, so
                    // with the current list the longer title is never shown.
                    p.setTitle(RomUtils.isEmui() ? "显示在其他应用上层或悬浮窗" : "悬浮窗");
                    break;
                default:
                    break;
            }
            apMap.put(id, p);
        }
        return apMap;
    }
}
