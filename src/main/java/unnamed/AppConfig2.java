/*
 * Supplies app-wide settings: two methods read string meta-data entries from the app's own
 * manifest through PackageManager, one builds the notification config from the app name and launch
 * activity, and three return fixed strings picked by a constant test. The remaining members are a
 * public field and empty callback methods, with no state shared between them.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.qq.e.R;
import com.obraren.base.utils.AppUtils2;
import com.obraren.business.utils.AppHelper;
import com.obraren.vipgift.LaunchActivity;

import net.keep.NotificationConfig;

public class AppConfig2 {

    /**
     * Looks up the current package with GET_META_DATA and casts its UMENG_APPKEY entry. If the key
     * is absent, the Bundle lookup gives null. A failed package lookup instead logs the trace and
     * falls through to the empty string.
     */
    public static String getUmengAppKey() {
        try {
            PackageManager packageManager = AppHelper.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppHelper.getContext().getPackageName(), PackageManager.GET_META_DATA);
            return (String) applicationInfo.metaData.get("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same lookup as getUmengAppKey, but for the BUGLY_APPID entry, with the same null and
     * empty-string outcomes.
     */
    public static String getBuglyAppId() {
        try {
            PackageManager packageManager = AppHelper.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppHelper.getContext().getPackageName(), PackageManager.GET_META_DATA);
            return (String) applicationInfo.metaData.get("BUGLY_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a new config on each call: the title is the label AppUtils2 finds for this package,
     * the content is the app_name string resource, and LaunchActivity is the class handed to the
     * builder.
     */
    public static NotificationConfig getNotificationConfig() {
        return NotificationConfig.builder()
                .title(AppUtils2.getAppName(AppHelper.getContext(), AppHelper.getContext().getPackageName()))
                .content(AppHelper.getContext().getString(R.string.app_name))
                .launchActivityClass(LaunchActivity.class)
                .build();
    }

    public static String getSaServerUrl() {
        // Both operands are literals and "29030" starts with "29", so this test is always true and
        // the first URL is returned; the same holds in the two methods below.
        if ("29030".startsWith("29")) {
            return "https://sensors.example/sa?project=default";
        } else {
            return "https://sensors.example/sa?project=sample_app";
        }
    }

    public static String getSaTestServerUrl() {
        if ("29030".startsWith("29")) {
            return "https://sensorstest.example/sa?project=demo_app_test";
        } else {
            return "http://sensorstest.example/sa?project=sample_app_test";
        }
    }

    public static String getDistinctIdPrefix() {
        if ("29030".startsWith("29")) {
            return "29030-";
        } else {
            return "17305_29030_";
        }
    }

    public long configValue;

    public void onText(String x) {
    }

    public void onAppName(String appName) {
    }

    public void onUrl(String url) {
    }

    public void test03(String copyName) {
    }

    public void onBannerUrl(String bannerUrl) {
    }

    public void onDuid(String duid) {
    }

    public void onAdid(String adid) {
    }

    public void onBannerIdV1(String bannerIdV1) {
    }

    public void onBannerIdV2(String bannerIdV2) {
    }

    public void onBannerIdV3(String bannerIdV3) {
    }

    public void onCdm(String cdm) {
    }

}
