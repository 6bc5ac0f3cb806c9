/*
 * Holds a do-not-disturb window in static fields backed by SpUtils storage: a set of weekdays plus
 * start and end times in milliseconds since midnight. It also serves per-type flash settings.
 * initTimeMessage loads the weekday list and each time lazily on first use. The time setters write
 * through at once, while weekday edits stay in memory until saveUnDisturbTime. isUnDisturbTime
 * compares the current time of day with the window, including windows that cross midnight.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.base.utils.SpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class UnDisturbTime {
    private static final String KEY_DAY_OF_WEEK_LIST = "key_day_of_week_list";
    private static final String KEY_END_TIME_MIN_OF_DAY = "key_end_time_min_of_day";
    private static final String KEY_START_TIME_MIN_OF_DAY = "key_start_time_min_of_day";
    private static long endMillisInDay;
    /**
     * Null until first load; it holds day numbers 0 to 6 as compared in isUnDisturbTime.
     */
    private static List<Integer> selectDayOfWeekList;
    private static long startMillisInDay;
    private static boolean startLoaded;
    private static boolean endLoaded;
    /**
     * 23400000 ms is 6.5 hours after midnight, 06:30; the start default below, 81000000 ms, is
     * 22.5 hours, 22:30.
     */
    private static final long DEFAULT_END_MILLIS_OF_DAY = 23400000;
    private static final long DEFAULT_START_MILLIS_OF_DAY = 81000000;
    private static final String FLASH_TIMES_PREFIX = "flash_times_";
    private static final String FLASH_DURATION_PREFIX = "flash_duration_";
    private static final String FLASH_INTERVAL_PREFIX = "flash_interval_";
    private static final Map<String, FlashConfig> flashConfigs = new HashMap<>();

    public static List<Integer> getSelectDayOfWeekList() {
        initTimeMessage();
        return selectDayOfWeekList;
    }

    public static long getStartMillisInDay() {
        initTimeMessage();
        return startMillisInDay;
    }

    public static void setStartMillisInDay(long j) {
        startMillisInDay = j;
        // Marking it loaded keeps a later initTimeMessage from reading the stored value over it.
        startLoaded = true;
        SpUtils.writeLong(KEY_START_TIME_MIN_OF_DAY, j);
    }

    public static long getEndMillisInDay() {
        initTimeMessage();
        return endMillisInDay;
    }

    public static void setEndMillisInDay(long j) {
        endMillisInDay = j;
        endLoaded = true;
        SpUtils.writeLong(KEY_END_TIME_MIN_OF_DAY, j);
    }

    public static void saveUnDisturbTime() {
        // Nothing is written before the list has been loaded; an empty list is written as "[]".
        if (selectDayOfWeekList != null) {
            JSONArray jSONArray = new JSONArray();
            for (Integer num : selectDayOfWeekList) {
                jSONArray.put(num);
            }
            SpUtils.writeString(KEY_DAY_OF_WEEK_LIST, jSONArray.toString());
        }
    }

    public static void addDayOfWeek(int i) {
        initTimeMessage();
        // Duplicates are skipped, and the change is persisted only by saveUnDisturbTime.
        if (!selectDayOfWeekList.contains(Integer.valueOf(i))) {
            selectDayOfWeekList.add(Integer.valueOf(i));
        }
    }

    public static void removeDayOfWeek(Integer num) {
        initTimeMessage();
        // The Integer parameter makes remove match by value rather than by index.
        selectDayOfWeekList.remove(num);
    }

    public static boolean isUnDisturbTime() {
        initTimeMessage();
        // Field 7 is DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, so i - 1 maps Sunday to 0 and
        // Saturday to 6. Only today's entry is checked, even just after midnight inside a wrapping
        // window.
        int i = Calendar.getInstance().get(7);
        boolean z = true;
        if (selectDayOfWeekList.contains(Integer.valueOf(i - 1))) {
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(12, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(14, 0);
            // Milliseconds elapsed since today's local midnight.
            long currentTimeMillis = System.currentTimeMillis() - instance.getTimeInMillis();
            long j = startMillisInDay;
            long j2 = endMillisInDay;
            // A same-day window is open strictly between start and end.
            if (j < j2) {
                if (currentTimeMillis <= j || currentTimeMillis >= j2) {
                    z = false;
                }
                return z;
            } else if (currentTimeMillis <= j && currentTimeMillis >= j2) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static void initTimeMessage() {
        if (selectDayOfWeekList == null) {
            selectDayOfWeekList = new ArrayList<>();
            String readString = SpUtils.readString(KEY_DAY_OF_WEEK_LIST);
            // A missing or empty stored string selects all seven days, 0 to 6.
            if (!TextUtils.isEmpty(readString)) {
                try {
                    // On malformed JSON, the days parsed before the error are kept and the rest
                    // are dropped.
                    JSONArray jSONArray = new JSONArray(readString);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        selectDayOfWeekList.add(Integer.valueOf(jSONArray.getInt(i)));
                    }
                } catch (JSONException unused) {
                }
            } else {
                for (int i2 = 0; i2 < 7; i2++) {
                    selectDayOfWeekList.add(Integer.valueOf(i2));
                }
            }
        }
        // Each time is loaded once. Nothing stored or a stored value below 0 falls back to the
        // default; a stored midnight (0) stays.
        if (!startLoaded) {
            startLoaded = true;
            startMillisInDay = SpUtils.readLong(KEY_START_TIME_MIN_OF_DAY);
            long j = startMillisInDay;
            if (j < 0 || !SpUtils.contains(KEY_START_TIME_MIN_OF_DAY)) {
                j = 81000000;
            }
            startMillisInDay = j;
        }
        if (!endLoaded) {
            endLoaded = true;
            endMillisInDay = SpUtils.readLong(KEY_END_TIME_MIN_OF_DAY);
            long j2 = endMillisInDay;
            if (j2 < 0 || !SpUtils.contains(KEY_END_TIME_MIN_OF_DAY)) {
                j2 = 23400000;
            }
            endMillisInDay = j2;
        }
    }

    public static void saveFlashTimes(String type, int flashTimes) {
        SpUtils.writeInt(FLASH_TIMES_PREFIX + type, flashTimes);
    }

    public static int getFlashTimes(String type) {
        // Only call, sms, wechat and notify have default entries; any other type makes
        // flashConfigs.get return null and throws NullPointerException.
        return SpUtils.readInt(FLASH_TIMES_PREFIX + type, flashConfigs.get(type).flashTimes);
    }

    public static void saveFlashDuration(String type, int flashDuration) {
        SpUtils.writeInt(FLASH_DURATION_PREFIX + type, flashDuration);
    }

    public static int getFlashDuration(String type) {
        return SpUtils.readInt(FLASH_DURATION_PREFIX + type, flashConfigs.get(type).flashDuration);
    }

    public static void saveFlashInterval(String type, int flashInterval) {
        SpUtils.writeInt(FLASH_INTERVAL_PREFIX + type, flashInterval);
    }

    public static int getFlashInterval(String type) {
        return SpUtils.readInt(FLASH_INTERVAL_PREFIX + type, flashConfigs.get(type).flashInterval);
    }

    static {
        // sms, wechat and notify share one set of defaults; call has its own.
        flashConfigs.put("call", new FlashConfig(4, 6, 7));
        flashConfigs.put("sms", new FlashConfig(3, 9, 3));
        flashConfigs.put("wechat", new FlashConfig(3, 9, 3));
        flashConfigs.put("notify", new FlashConfig(3, 9, 3));
    }
}
