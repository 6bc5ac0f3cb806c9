/*
 * Offers static entry points that request permissions through LocationPermissionManager and
 * translate its PermissionResultListener events into PermissionCallback calls. It groups
 * permissions into storage, location and camera sets. For each set it keeps one denial timestamp
 * in the default MMKV store, so a denial of one member time-limits the whole set. Those timestamps
 * drive hasDeniedRequest, which enforces the request interval, and checkHasDeniedForever, which
 * keeps a never-asked permission from being treated as permanently denied. checkDeniedPermission
 * is what writes the timestamps.
 */
package com.obraren.business.permission;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.MmkvManager;

import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    //不授权限频率限制 2天
    public static final long PERMISSION_REQUEST_LIMIT_INTERVAL = 2 * 24 * 60 * 60 * 1000L;

    //----------------------------------------流程与逻辑的权限选取--------------------

    public static void permission(PermissionCallback callback, String... permissions) {
        // An interval of 0 makes the request flow skip the recorded-denial window check entirely.
        permission(callback, 0, permissions);
    }
    /**
     * Throws NullPointerException for a null or empty permission array. If the top activity is not
     * a FragmentActivity, it returns silently and the callback never fires.
     */
    public static void permission(PermissionCallback callback, long permissionInterval, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new NullPointerException("缺少权限参数");
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            // The tips text is chosen from the first permission only. A list starting with an
            // ungrouped permission gets null tips.
            LocationPermissionManager.get().permissions(permissions)
                    .permissionTopTips(getPermissionTips(permissions[0]))
                    .permissionInterval(permissionInterval)
                    .addPermissionCallback(new PermissionResultListener() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList, List<String> permanentDeniedList) {
                            // Granted and denied notifications are independent, so a partial grant
                            // calls both onGranted and onDenied. onDenied receives the permanent
                            // list first and the denied list second. Location tracking is checked
                            // after either call.
                            if (grantedList != null && grantedList.size()>0){
                                callback.onGranted(grantedList);
                            }
                            if ((deniedList != null && deniedList.size()>0) || (permanentDeniedList != null && permanentDeniedList.size()>0)){
                                callback.onDenied(permanentDeniedList,deniedList);
                            }
                            LocationPermissionManager.get().checkLocationCommonTrack(grantedList, deniedList, permanentDeniedList);
                        }
                        @Override
                        public void onRequest(List<String> permissions) {
                            callback.onNotHasGranted(permissions);
                        }

                        @Override
                        public void onHasGranted(List<String> permissions) {
                            callback.onHasGranted();
                        }
                        @Override
                        public void onTimeLimit(List<String> permissions) {
                            callback.onTimeLimit(permissionInterval, permissions);
                        }
                    }).request((FragmentActivity) activity);
        }
    }


    /**
     * Adds pre-request events to the library FullCallback. onGranted and onDenied come from the
     * parent interface and are driven by onResult above.
     */
    public interface PermissionCallback extends PermissionUtils.FullCallback {
        /**
         * 已有权限被授予
         */
        void onHasGranted();

        /**
         * 权限未全部给予
         * 注：在未全部授权时触发，会去申请权限
         *
         * @param permissions
         */
        void onNotHasGranted(@NonNull List<String> permissions);

        /**
         * 权限未满足期限
         * 注：在申请权限前会进行检测已经申请过的权限，是否大于授权时间间隔
         * 若小于，则不会去申请权限，触发本方法
         * @param permissionInterval
         * @param permissions
         */
        void onTimeLimit(long permissionInterval, List<String> permissions);
    }

    //----------------------------------------定位权限对话框申请逻辑--------------------
    public static void requestLocationPermission(LocationPermissionCallback callback, String... permissions) {
        // Shows the location tips flow first. Both onGrant and onAuto start the real request with
        // the two-day interval, 172,800,000 ms. onDenied only calls onDeniedTips and requests
        // nothing.
        LocationPermissionForwarder forwarder = new LocationPermissionForwarder(callback);
        LocationPermissionManager.get().checkLocationTipsDialog(new LocationPermissionManager.LocationTipsCallback() {
            @Override
            public void onGrant() {
                PermissionHelper.permission(forwarder, PermissionHelper.PERMISSION_REQUEST_LIMIT_INTERVAL, permissions);
            }

            @Override
            public void onDenied() {
                forwarder.onDeniedTips();
            }
            @Override
            public void onAuto() {
                PermissionHelper.permission(forwarder, PermissionHelper.PERMISSION_REQUEST_LIMIT_INTERVAL, permissions);
            }
        },PermissionHelper.PERMISSION_REQUEST_LIMIT_INTERVAL, permissions );
    }

    public interface LocationPermissionCallback extends PermissionCallback {

        /**
         * 用户拒绝授予定位权限的提示
         */
        void onDeniedTips();
    }

    //--------------------------------各权限流程逻辑的处理------------------------------------------

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean checkHasDeniedForever(@NonNull Activity activity, String permission) {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a permanent denial. A grouped permission with no recorded denial time is therefore
        // treated as never refused, and false is returned without asking the activity. Ungrouped
        // permissions rely on the rationale check alone.
        if (containLocation(permission) && !hasDeniedLocation()) {
            return false;
        } else if (containStorage(permission) && !hasDeniedStorage()) {
            return false;
        } else if (containCamera(permission) && !hasDeniedCamera()){
            return false;
        }
        return !activity.shouldShowRequestPermissionRationale(permission);
    }


    /**
     * Returns null for permissions outside the three groups.
     */
    private static String getPermissionTips(String permission){
        String message = null;
        if (containStorage(permission)) {
            message = PERMISSION_TIPS_STORAGE_CAMERA;
        } else if (containLocation(permission)) {
            message = PERMISSION_TIPS_LOCATION;
        } else if (containCamera(permission)){
            message = PERMISSION_TIPS_CAMERA;
        }
        return message;
    }

    private static final String PERMISSION_TIPS_STORAGE_CAMERA = "为了能正常读取设备识别号码，" +
            "保证您能正常保存图片、视频或缓存信息到手机上使用，我们会向系统申请“读取手机状态和身份、启用写入外部存储卡权限”。";

    private static final String PERMISSION_TIPS_LOCATION = "基于定位信息技术相关附加服务：" +
            "在首次安装时， 我们会询问或者在具体场景下要求授权使用设备定位信息以便为您提供您附近的WiFi信息等内容，"+
            " 您可以拒绝开放此定位权限而不影响您的其他正常使用。";

    private static final String PERMISSION_TIPS_CAMERA = "为了能正常使用摄像头服务，保证您能正常使用扫一扫等功能，我们会向系统申请“拍摄照片权限”。";


    //----------------------------------读取拒绝权限的时间---------------

    private static final String PREFERENCE_STORAGE_KEY = "STORAGE_DENIED_TIME";
    private static final String PREFERENCE_LOCATION_KEY = "LOCATION_DENIED_TIME";
    private static final String PREFERENCE_CAMERA_KEY = "CAMERA_DENIED_TIME";
    /**
     * 86,400,000 ms. The product fits in an int before widening to long.
     */
    private static final long DAY_MILLIS = 1000 * 60 * 60 * 24;

    //判断是否记录过定位权限被拒绝的时间
    public static boolean hasDeniedLocation() {
        // Presence of the key alone marks a past denial. The stored time is not examined here.
        return MmkvManager.getDefault().contains(PREFERENCE_LOCATION_KEY);
    }

    //判断是否记录过存储权限被拒绝的时间
    public static boolean hasDeniedStorage() {
        return MmkvManager.getDefault().contains(PREFERENCE_STORAGE_KEY);
    }

    //判断是否记录过相机权限被拒绝的时间
    public static boolean hasDeniedCamera() {
        return MmkvManager.getDefault().contains(PREFERENCE_CAMERA_KEY);
    }

    //读取定位权限拒绝的时间信息
    public static long getLocationDeniedTimes() {
        // A missing key defaults to the current time. Elapsed time is then about 0, so a caller
        // that skipped the contains check would see a fresh denial.
        return MmkvManager.getDefault().getLong(PREFERENCE_LOCATION_KEY, System.currentTimeMillis());
    }

    //读取存储权限拒绝的时间信息
    public static long getStorageDeniedTimes() {
        return MmkvManager.getDefault().getLong(PREFERENCE_STORAGE_KEY, System.currentTimeMillis());
    }

    //读取相机权限拒绝的时间信息
    public static long getCameraDeniedTimes() {
        return MmkvManager.getDefault().getLong(PREFERENCE_CAMERA_KEY, System.currentTimeMillis());
    }

    //保存定位权限拒绝的时间
    private static void saveLocationDeniedTime() {
        // Overwrites any earlier time, so the window always restarts from the latest denial.
        MmkvManager.getDefault().putLong(PREFERENCE_LOCATION_KEY, System.currentTimeMillis());
    }

    //保存存储权限拒绝的时间
    private static void saveStorageDeniedTime() {
        MmkvManager.getDefault().putLong(PREFERENCE_STORAGE_KEY, System.currentTimeMillis());
    }

    //保存相机权限拒绝的时间
    private static void saveCameraDeniedTime() {
        MmkvManager.getDefault().putLong(PREFERENCE_CAMERA_KEY, System.currentTimeMillis());
    }

    //从结果中找出被拒绝的权限，并执行存储
    public static void checkDeniedPermission(List<String> deniedList) {
        // Records only one group per call, picked in the order storage, location, camera. For
        // example, [CAMERA, ACCESS_FINE_LOCATION] saves only the location time.
        if (deniedList.size() == 0) {
            return;
        }
        if (containStorage(deniedList)) {
            saveStorageDeniedTime();
        } else if (containLocation(deniedList)){
            saveLocationDeniedTime();
        } else if (containCamera(deniedList)) {
            saveCameraDeniedTime();
        }
    }

    //是否到达申请间隔（默认间隔）
    private static boolean isRequestIntervalExpiredDefault(long lastRequestTimeMillis) {
        return isRequestIntervalExpired(lastRequestTimeMillis, PERMISSION_REQUEST_LIMIT_INTERVAL);
    }

    //是否到达申请间隔
    private static boolean isRequestIntervalExpired(long lastRequestTimeMillis, long interval) {
        long settingRequestInterval = interval;
        if (lastRequestTimeMillis == 0) {
            return true;
        }
        long durationMillis = System.currentTimeMillis() - lastRequestTimeMillis;
        return durationMillis > settingRequestInterval;
    }

    public static boolean hasDeniedRequestToday(String permission) {
        // A rolling 24 hours since the recorded denial, not the calendar day.
        return hasDeniedRequest(permission, DAY_MILLIS);
    }
    /**
     * True only while the group's recorded denial is younger than time. For example, a storage
     * denial 1 day ago with time 172,800,000 gives 86,400,000 < 172,800,000, which is true. That
     * blocks both storage permissions. Ungrouped permissions log an error and return false.
     */
    public static boolean hasDeniedRequest(String permission, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        if (containStorage(permission)) {
            if (!hasDeniedStorage()) {
                return false;
            } else {
                return currentTimeMillis - getStorageDeniedTimes() < time;
            }
        } else if (containLocation(permission)) {
            if (!hasDeniedLocation()) {
                return false;
            } else {
                return currentTimeMillis - getLocationDeniedTimes() < time;
            }
        } else if (containCamera(permission)) {
            if (!hasDeniedCamera()) {
                return false;
            } else {
                return currentTimeMillis - getCameraDeniedTimes() < time;
            }
        } else {
            LogUtils.e("请添加权限限制配置");
            return false;
        }
    }


    /**
     * True if any member is granted, so coarse location alone is enough. The same holds for the
     * storage and camera checks.
     */
    public static boolean isGrantLocation() {
        for (String sd : PermissionGroups.LOCATION) {
            if (PermissionX.isGranted(AppHelper.getApplicationContext(), sd)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGrantStorage() {
        for (String sd : PermissionGroups.STORAGE) {
            if (PermissionX.isGranted(AppHelper.getApplicationContext(), sd)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGrantCamera() {
        for (String sd : PermissionGroups.CAMERA) {
            if (PermissionX.isGranted(AppHelper.getApplicationContext(), sd)) {
                return true;
            }
        }
        return false;
    }

    //----------------------------------权限组定义--------------------
    //所有授权项
    public interface PermissionGroups {
        //存储权限组
        String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //定位权限组
        String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        //相机权限组
        String[] CAMERA = new String[] {
                Manifest.permission.CAMERA
        };

    }


    /**
     * Compares size and membership, not exact set equality, and order is ignored.
     * [ACCESS_FINE_LOCATION, ACCESS_FINE_LOCATION] also passes, while an empty list fails the size
     * check. The storage and camera versions below work the same way.
     */
    public static boolean onlyContainLocation(@NonNull List<String> permissions) {
        if (permissions.size() != PermissionGroups.LOCATION.length) {
            return false;
        }
        List<String> locationList = Arrays.asList(PermissionGroups.LOCATION);
        for (String per : permissions) {
            if (!locationList.contains(per)) {
                return false;
            }
        }
        return true;
    }
    public static boolean onlyContainStorage(@NonNull List<String> permissions) {
        if (permissions.size() != PermissionGroups.STORAGE.length) {
            return false;
        }
        List<String> storageList = Arrays.asList(PermissionGroups.STORAGE);
        for (String per : permissions) {
            if (!storageList.contains(per)) {
                return false;
            }
        }
        return true;
    }

    public static boolean onlyContainCamera(@NonNull List<String> permissions) {
        if (permissions.size() != PermissionGroups.CAMERA.length) {
            return false;
        }
        List<String> storageList = Arrays.asList(PermissionGroups.CAMERA);
        for (String per : permissions) {
            if (!storageList.contains(per)) {
                return false;
            }
        }
        return true;
    }


    /**
     * True when at least one argument belongs to the group. An empty array or list gives false.
     * The List overloads behave identically.
     */
    public static boolean containStorage(String... permissions) {
        for (String per : permissions) {
            if (Arrays.asList(PermissionGroups.STORAGE).contains(per)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containStorage(List<String> permissions) {
        for (String per : permissions) {
            if (Arrays.asList(PermissionGroups.STORAGE).contains(per)) {
                return true;
            }
        }
        return false;
    }


    public static boolean containLocation(String... permissions) {
        for (String per : permissions) {
            if (Arrays.asList(PermissionGroups.LOCATION).contains(per)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containLocation(List<String> permissions) {
        for (String per : permissions) {
            if (Arrays.asList(PermissionGroups.LOCATION).contains(per)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containCamera(String... permissions) {
        for (String per : permissions) {
            if (Arrays.asList(PermissionGroups.CAMERA).contains(per)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containCamera(List<String> permissions) {
        for (String per : permissions) {
            if (Arrays.asList(PermissionGroups.CAMERA).contains(per)) {
                return true;
            }
        }
        return false;
    }
}
