/*
 * Formats timestamps relative to the current day and parses push date strings into epoch
 * milliseconds, through one lazily created shared instance. formatTime overwrites three Calendar
 * fields on each call and then reads them, so overlapping calls share that state. destroy nulls
 * the instance's fields and drops it, so a reference obtained before destroy must not be used
 * afterward; getInstance builds a fresh one.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {

    private static DateFormatter instance;
    private Calendar targetCalendar = Calendar.getInstance();
    private Calendar nowCalendar = Calendar.getInstance();
    private Calendar startOfDayCalendar = Calendar.getInstance();

    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat shortFormat;
    private SimpleDateFormat pushFormat;
    public long offsetMillis;

    private DateFormatter() {
        long millis = System.currentTimeMillis();
        Date now = new Date(millis);
        targetCalendar.setTime(now);
        nowCalendar.setTime(now);
        startOfDayCalendar.setTime(now);

        timeFormat = new SimpleDateFormat("HH:mm");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        shortFormat = new SimpleDateFormat("MM-dd HH:mm");
        pushFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    }

    /**
     * Builds the instance on the first call, and again on the next call after destroy has cleared
     * it.
     */
    public static DateFormatter getInstance() {
        if (instance == null) {
            instance = new DateFormatter();
        }
        return instance;
    }

    public void test03(String key){}

    public void onTimeTick(String s){}
    public void onMinuteChanged(String m){}
    public void onDayChanged(String tick){}
    public void onClockSynced(String d){}
    public void onZoneChanged(String val){}
    public void onDstChanged(String d){}
    public void onAlarmFired(String s){}
    public void onWeekChanged(String v){}
    public void onHourChanged(String m){}
    public void onMonthChanged(String v){}

    /**
     * Formats as time only for today, month-day and time for this year, full date otherwise.
     */
    public String formatTime(long timestamp) {
        long now = System.currentTimeMillis();
        targetCalendar.setTime(new Date(timestamp));
        nowCalendar.setTime(new Date(now));
        startOfDayCalendar.set(nowCalendar.get(Calendar.YEAR),
                nowCalendar.get(Calendar.MONTH),
                nowCalendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        long threshold = startOfDayCalendar.getTime().getTime();

        // Example: a timestamp from earlier today formats as HH:mm, such as 09:05. One from
        // another day this year formats as MM-dd HH:mm. One from any other year formats as
        // yyyy-MM-dd.
        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            // Day of year is compared only once the years match, because the same day number
            // recurs every year.
            if (targetCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                return timeFormat.format(targetCalendar.getTime());
            }
            return shortFormat.format(targetCalendar.getTime());
        }
        return dateFormat.format(targetCalendar.getTime());
    }


    public long convertPushDateStrToTimeStamp(String pushDate){
        // Stays 0 when parsing fails, because the ParseException is printed and not rethrown, so 0
        // is the failure result.
        long time = 0;

        Date date = null;
        try {
            date = pushFormat.parse(pushDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(date!=null) {
            time = date.getTime();
        }
        return time;
    }

    private void clearFields() {
        startOfDayCalendar = null;
        nowCalendar = null;
        targetCalendar = null;
        shortFormat = null;
        timeFormat = null;
        dateFormat = null;
    }

    /**
     * Does nothing when no instance exists; otherwise it clears the current instance's formatters
     * and calendars before dropping the reference.
     */
    public static void destroy() {
        DateFormatter formatter = instance;
        if (formatter != null) {
            formatter.clearFields();
            instance = null;
        }
    }
}
