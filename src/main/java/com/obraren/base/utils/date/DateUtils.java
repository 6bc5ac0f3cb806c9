package com.obraren.base.utils.date;

import java.util.Calendar;

/**
 * Date helpers.
 */
public class DateUtils {

    /** The start (00:00:00.000, local time) of the day the time falls in. */
    public static long currentTimeMillisToNatureDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
