/*
 * Static helpers for the running app. Package name, version name, label and user agent are kept in
 * static fields and filled lazily by synchronized getters; version and label come together from
 * loadPackageInfo, which looks the package up by getPackageName3. Failures are swallowed, so a
 * field stays null and the next getter call tries again. The remaining methods stand alone and
 * format counts, durations and truncated text, copy to the clipboard, check window features and
 * flags, and compare local calendar days; formatDuration builds on splitMinutesSeconds, ellipsize
 * on getTruncateIndex and isSameDay on getEpochDay.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Window;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.TimeZone;

public class AppInfoUtils {

    // region 包信息
    private static String versionName;
    /**
     * Cached metadata. Each field stays null until a lazy load succeeds, so a failed load is
     * retried on the next getter call.
     */
    private static String versionCode;
    private static String packageName;
    private static String appLabel;
    private static String userAgent;

    /**
     * Fills version code, version name and label from one PackageManager lookup. It runs only from
     * synchronized getters, and any failure leaves the fields as they were.
     */
    private static void loadPackageInfo() {
        if (AppContext.getContext() != null) {
            try {
                String packageName = getPackageName3();
                PackageManager pm = AppContext.getContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                versionCode = String.valueOf(pi.versionCode);
                versionName = pi.versionName;
                appLabel = pi.applicationInfo.loadLabel(pm).toString();

            } catch (Throwable localThrowable) {
            }
        }
    }

    /**
     * @return 包名
     */
    public static synchronized String getPackageName3() {
        // The name is resolved once: after a non-empty name is cached, the context is not read
        // again. With no context the result is null.
        if (TextUtils.isEmpty(packageName) && AppContext.getContext() != null) {
            try {
                packageName = AppContext.getContext().getPackageName();
            } catch (Throwable localThrowable) {
            }
        }

        return packageName;
    }

    /**
     * 获取app的版本名字，非版本号
     */
    public static synchronized String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo();
        }

        return versionName;
    }

    public static synchronized String getAppLabel() {
        if (TextUtils.isEmpty(appLabel)) {
            loadPackageInfo();
        }

        return appLabel;
    }

    /**
     * Builds the string once and caches it. On API 17 and later it uses the WebView default agent,
     * otherwise the http.agent system property. UserAgent.userAgent() and an SDK tag are then
     * appended.
     */
    public static synchronized String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(AppContext.getContext());
                } catch (Throwable localThrowable) {
                }
            }

            if (TextUtils.isEmpty(userAgent)) {
                try {
                    userAgent = System.getProperty("http.agent");
                } catch (Throwable e) {
                    userAgent = "unknow";
                }
            }

            userAgent += " " + UserAgent.userAgent() + " dpsdk" + "/2.3" + "." + "1" + ".0";

            try {
                StringBuilder sb = new StringBuilder();
                int length = userAgent.length();

                for (int i = 0; i < length; ++i) {
                    char c = userAgent.charAt(i);
                    if (c > 31 && c < 127) {
                        sb.append(c);
                    } else {
                        sb.append(String.format("\\u%04x", Integer.valueOf(c)));
                    }
                }

                userAgent = sb.toString();
            } catch (Throwable ignored) {
            }
        }

        return userAgent == null ? UserAgent.userAgent() : userAgent;
    }
    // endregion

    /**
     * 格式化人数，如果以单位“万”显示，必须显示小数点
     *
     * @param count          人数
     * @param displayVersion 1、“万”单位；2、“w”单位
     */
    public static String formatCount(int count, int displayVersion) {
        // 防止小于0的情况
        if (count < 0) {
            count = 0;
        }
        // 小于一万，正常显示
        if (count < 10000) {
            return String.valueOf(count);
        }

        String finalValue = "0";
        // 大于一万，显示万、w单位
        float tf = (float) (count / 10000.0);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (displayVersion == 1) {
            finalValue = decimalFormat.format(tf) + "万";
        } else if (displayVersion == 2) {
            finalValue = decimalFormat.format(tf) + "w";
        }
        return finalValue;
    }

    /**
     * 拷贝内容到剪切板
     *
     * @param context
     * @param text    内容
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            // The test is strictly greater, so API 11 itself takes the legacy
            // android.text.ClipboardManager branch. Failures from the service are swallowed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Lable", text);
                clipboard.setPrimaryClip(clip);
            } else {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            }
        } catch (Throwable localThrowable) {

        }
    }

    /**
     * 拆分视频时长，单位：秒
     *
     * @param videoDuration 视频时长
     * @return 第一个为分钟，第二个为秒数
     */
    @NonNull
    public static long[] splitMinutesSeconds(long videoDuration) {
        long[] times = new long[2];

        // Integer division: 125 seconds gives 2 minutes and 5 seconds.
        long minutes = videoDuration / 60;// 分钟
        long seconds = videoDuration % 60;// 秒

        times[0] = minutes;
        times[1] = seconds;
        return times;
    }

    /**
     * @param videoDuration 视频时长
     * @return 视频时长显示，如：15:00
     */
    public static String formatDuration(long videoDuration) {
        long[] minutes = splitMinutesSeconds(videoDuration);

        StringBuilder sb = new StringBuilder();
        // Each part is zero-padded to two digits. Minutes above 99 keep all their digits: 6000
        // seconds gives 100:00, and 125 gives 02:05.
        if (minutes[0] > 9) {
            sb.append(minutes[0]).append(":");
        } else {
            sb.append(0).append(minutes[0]).append(":");
        }

        if (minutes[1] > 9) {
            sb.append(minutes[1]);
        } else {
            sb.append(0).append(minutes[1]);
        }
        return sb.toString();
    }

    /**
     * 获取截取的长度
     *
     * @param desc 描述
     * @param max  最大长度
     * @return 超出最大长度的字符位置，未超出时为0
     */
    public static int getTruncateIndex(String desc, int max) {
        if (TextUtils.isEmpty(desc)) {
            return 0;
        }

        // len is a display width: characters in the pattern's range add 2 and others add 1. The
        // method returns the index of the first character that pushes len past max. Example: max 3
        // with "ab中d" gives widths 1, 2, 4, so the result is 2.
        int len = 0;
        for (int i = 0; i < desc.length(); i++) {
            // 判断是否是汉字，中文占两个字节
            String content = desc.substring(i, i + 1);
            boolean isMatch = content.matches("[\u4e00-\u9fa5]");
            if (isMatch) {
                len += 2;
            } else {
                len += 1;
            }
            if (len > max) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 截取字符串，用于显示文本
     *
     * @param desc 描述
     * @param max  最大长度
     * @return 如果描述大于最大值，那么长度将被截断
     * @see #getTruncateIndex(String, int)
     */
    public static String ellipsize(String desc, int max) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }

        // A result of 0 means nothing is cut. Otherwise the kept prefix is everything before the
        // overflowing character, so "ab中d" with max 3 becomes "ab...".
        int index = getTruncateIndex(desc, max);
        if (index > 0) {
            return desc.substring(0, index) + "...";
        }
        return desc;
    }

    /**
     * 判断窗口特性，并防止crash
     *
     * @param window  窗口
     * @param feature 特性
     * @return 是否具备指定特性
     */
    public static boolean hasWindowFeature(Window window, int feature) {
        return window != null && window.hasFeature(feature);
    }

    /**
     * 判断窗口标志flag，并防止crash
     *
     * @param window 窗口
     * @param flag   标志
     * @return 是否具备指定flag
     */
    public static boolean hasWindowFlag(Window window, int flag) {
        // True only when every bit of flag is set. A flag of 0 is true for any window that has
        // attributes.
        return window != null && window.getAttributes() != null && (window.getAttributes().flags & flag) == flag;
    }

    /**
     * 两个时间是否是同一天
     *
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return 是否相同
     */
    public static boolean isSameDay(long beginTime, long endTime) {
        // Times a full day or more apart can never share a local day, so only closer pairs are
        // compared by epoch day.
        long durationTime = endTime - beginTime;
        if (durationTime < DateUtils.DAY_IN_MILLIS && durationTime > -DateUtils.DAY_IN_MILLIS) {
            return getEpochDay(beginTime) == getEpochDay(endTime);
        }
        return false;
    }

    public static long getEpochDay(long timeInMillis) {
        // Shifts UTC millis by the default zone's offset at that instant, then counts whole days.
        // Example: at UTC+8, 0 ms becomes 28,800,000, which is day 0. 57,600,000 ms (16:00 UTC)
        // becomes 86,400,000, which is day 1.
        return (timeInMillis + TimeZone.getDefault().getOffset(timeInMillis)) / DateUtils.DAY_IN_MILLIS;
    }

}
