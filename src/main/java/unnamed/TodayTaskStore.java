/*
 * Records in SharedPreferences when a task was last completed, and checks whether that moment
 * falls on the current calendar day. Both static methods reach the preferences through the SDK's
 * application object. When that object is null, setTodayTaskComplete writes nothing and
 * isTodayTaskComplete reports false. Only one millisecond timestamp is stored under a single key,
 * so each completion overwrites the previous one.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.util.Calendar;

/**
 * 每日第一个 web 类型的任务做完后同步存一下
 */
public class TodayTaskStore {

    private static final String PREF_NAME = "WebTaskData";
    private static final String KEY = "key";

    public long taskTimestamp;

    public void onTaskKey(String str) {

    }

    public void onTaskValue(String str) {

    }

    public void test03(String str) {

    }

    public void onTaskNote(String str) {

    }

    public void onTaskExtra(String str) {

    }

    public void onTaskSource(String str) {

    }

    public void onTaskLabel(String str) {

    }

    public void onTaskTag(String str) {

    }

    public void onTaskGroup(String str) {

    }

    public void onTaskName(String str) {

    }

    public void onTaskScope(String str) {

    }

    /**
     * 记录今日任务完成
     */
    public static void setTodayTaskComplete() {
        if (SceneAdSdk.getApplication() != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            SceneAdSdk.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                    .putLong(KEY, timeInMillis).apply();
        }
    }

    /**
     * 判断今日是否有任务完成过
     *
     * @return 是否完成今日任务
     */
    public static boolean isTodayTaskComplete() {
        if (SceneAdSdk.getApplication() != null) {
            // A missing key reads as 0, which is treated as never completed.
            long completedTime = SceneAdSdk.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(KEY, 0L);
            if (completedTime == 0) {
                return false;
            }
            Calendar lastCalendar = Calendar.getInstance();
            lastCalendar.setTimeInMillis(completedTime);

            Calendar nowCalendar = Calendar.getInstance();
            // Year and day-of-year must both match in the default time zone. Day 365 of one year
            // checked on day 1 of the next gives false, and so does the same day number one year
            // later.
            return nowCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR)
                    && nowCalendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }
}
