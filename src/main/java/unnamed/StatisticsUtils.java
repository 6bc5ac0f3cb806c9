/*
 * Static helpers that fill a ContentStatisticsRequest with key/value pairs for content statistics
 * events. putCommonParams adds device, OS, app, screen and location fields taken from the
 * SceneAdSdk application context. putContentParams and putSceneParams add fields from a
 * ContentConfig or a SceneConfig. generateRequestId builds an MD5-encoded id for a single request.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obraren.content.ContentLog;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.util.UUID;

/**
 * 日志工具类
 */
public final class StatisticsUtils {

    private StatisticsUtils() {
        // Throws even if the constructor is reached by reflection, so the class serves only as a
        // holder of static methods.
        throw new RuntimeException(StatisticsUtils.class.getSimpleName() + " should not " +
                "be instantiated");
    }

    public static void putCommonParams(ContentStatistics.ContentStatisticsRequest request) {
        Context context = SceneAdSdk.getApplication();
        request.put("prd_id", SceneAdSdk.getPrdid());
        request.put("user_location",
                com.obraren.sceneadsdk.base.services.u2d58.getService(ISdkConfigService.class).getCity());

        // SDK and lib version fields share the hard-coded pair 212 / "2.1.2"; all four puts must
        // be changed together.
        request.put("sdk_version", 212);
        request.put("sdk_version_name", "2.1.2");
        request.put("xm_os", "Android");
        String osVersion = Build.VERSION.RELEASE;
        // Model and OS version are trimmed, and a null or empty value is sent as "UNKNOWN".
        request.put("xm_os_version", TextUtils.isEmpty(osVersion) ? "UNKNOWN" : osVersion.trim());
        String model = Build.MODEL;
        request.put("xm_model", TextUtils.isEmpty(model) ? "UNKNOWN" : model.trim());
        request.put("xm_network_type", NetworkTypeHelper.networkType(context));
        request.put("xm_lib", "Android");
        request.put("xm_lib_version", 212);
        request.put("xm_lib_version_name", "2.1.2");
        // This key is always sent as true by this method.
        request.put("$is_first_day", true);

        request.put("xm_manufacturer", com.obraren.sceneadsdk.sensorsdata.u10e4.getManufacturer());

        // If the package lookup fails, the error is logged and both app_version keys are left out
        // of the request.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            request.put("app_version", packageInfo.versionCode);
            request.put("app_version_name", packageInfo.versionName);
        } catch (Exception e) {
            ContentLog.developE(e);
        }

        // The DisplayMetrics size is the fallback and may leave out system decorations; on API 17
        // and higher, getRealSize replaces it with the full display size.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        try {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // The rotation and raw size are passed to getNaturalWidth and getNaturalHeight instead
            // of being sent directly.
            request.put("xm_screen_width",
                    com.obraren.sceneadsdk.sensorsdata.u10e4.getNaturalWidth(rotation, width, height));
            request.put("xm_screen_height",
                    com.obraren.sceneadsdk.sensorsdata.u10e4.getNaturalHeight(rotation, width, height));
        } catch (Exception e) {
            // Any exception in the block above, such as a failed WindowManager lookup, makes the
            // raw DisplayMetrics size be sent unchanged.
            request.put("xm_screen_width", width);
            request.put("xm_screen_height", height);
        }

        String androidId = Machine.getDeviceAndroidId(context);
        // device_id is left out when the Android ID is null or empty.
        if (!TextUtils.isEmpty(androidId)) {
            request.put("device_id", androidId);
        }

    }

    public static void putContentParams(ContentStatistics.ContentStatisticsRequest request,
                                        ContentConfig config) {
        // put returns the request, which allows chaining; channel_id is sent as a string, and
        // source_id here comes from config.platform.
        request
                .put("info_position_id", config.contentPosId)
                .put("info_position_name", config.contentPosName)
                .put("info_type", config.type)
                .put("stg_id", config.stgId)
                .put("source_id", config.platform)
                .put("place_id", config.sourceId)
                .put("channel_id", String.valueOf(config.getChannelId()))
                .put("adpos_id", config.adPosId)
                .put("session_id", config.getSessionId())
        ;
    }

    public static void putSceneParams(ContentStatistics.ContentStatisticsRequest request,
                                      SceneConfig config) {
        // Uses the keys source_id and adpos_id, which putContentParams also writes, so calling
        // both on one request means a second put for each key.
        request
                .put("scene_id", config.getId())
                .put("scene_db_id", config.getSceneId())
                .put("source_id", config.getPlaceId())
                .put("adpos_id", config.getAdId())
                .put("adpos_insert_id", config.getAdInsertId())
        ;
    }

    /**
     * 生成唯一请求ID
     */
    public static String generateRequestId() {
        // Concatenates Android ID, a random UUID, wall-clock milliseconds and elapsed-realtime
        // nanoseconds, then MD5-encodes the result; the UUID alone already makes two calls differ.
        Context context = SceneAdSdk.getApplication();
        StringBuilder sb = new StringBuilder();
        sb.append(Machine.getDeviceAndroidId(context));
        sb.append(UUID.randomUUID());
        sb.append(System.currentTimeMillis());
        sb.append(SystemClock.elapsedRealtimeNanos());
        return com.obraren.sceneadsdk.base.utils.device.u6c7.MD5Encode(sb.toString());
    }

}
