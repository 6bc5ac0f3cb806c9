/*
 * Schedules one-shot RTC_WAKEUP broadcasts that drive the Wi-Fi notification. Two timers are sent
 * as "com.obraren.alarm.wifi.action", told apart by an Intent category and handled by
 * NotificationBroadcastReceiver. A free-Wi-Fi scan timer is sent as "com.obraren.scan.free" and
 * handled by FreeWiFiNCBroadcastReceiver. Each timer has its own request code and static
 * PendingIntent, so rescheduling one replaces only that timer.
 */
package com.obraren.main.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.business.utils.LogUtils;

public class AlarmScheduler {
    public static final String OVER_TWOHOURS_NOCLICK_CHANGE_TEXT = "OVER_TWO_HOURS_CHANGE_TEXT";
    /**
     * The string value differs from the constant's name. Only the value matters, since it becomes
     * the Intent category that NotificationBroadcastReceiver matches against.
     */
    public static final String OVER_ONEHOURS_NOCLICK_CHANGE_MAIN_FUNCTION = "OVER_TWOHOURS_NOCLICK_CHANGE_MAIN_FUNCTION";
    /**
     * Distinct request codes keep the three PendingIntents apart; two broadcasts with the same
     * code and an equal intent would share one PendingIntent and one alarm.
     */
    private static final int MAIN_ALARM_REQUEST_CODE = 2;
    private static final int TEXT_ALARM_REQUEST_CODE = 4;
    private static final int FREE_SCAN_REQUEST_CODE = 8;

    /**
     * These are held only in memory, so after a process restart they are null and the explicit
     * cancel is skipped. am.set with an equal PendingIntent still replaces the earlier alarm.
     */
    private static PendingIntent mainAlarmPendingIntent;//主功能pendingIntent
    private static PendingIntent textAlarmPendingIntent;//文案变化pendingIntent
    private static PendingIntent freeScanPendingIntent;//免费wifi扫描相关pendingIntent

    /**
     * alarmTime is an absolute wall-clock time in ms because RTC_WAKEUP is used. Any alarmType
     * other than the text constant takes the main-function branch, but the category is always the
     * alarmType passed in.
     */
    public static void setAlarmTime(Context context, String alarmType, long alarmTime) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.obraren.alarm.wifi.action");
        intent.addCategory(alarmType);

        if (OVER_TWOHOURS_NOCLICK_CHANGE_TEXT.equals(alarmType)) {
            if (textAlarmPendingIntent != null) {
                am.cancel(textAlarmPendingIntent);
            }
            // Both Sensors Analytics hooks get exactly the arguments given to getBroadcast, and
            // the second hook also gets the PendingIntent it returned.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, TEXT_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        textAlarmPendingIntent = PendingIntent.getBroadcast(context, TEXT_ALARM_REQUEST_CODE, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(textAlarmPendingIntent, context, TEXT_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // set is inexact on newer Android versions, so delivery can be delayed. The log prints
            // the current time, not alarmTime.
            am.set(AlarmManager.RTC_WAKEUP, alarmTime, textAlarmPendingIntent);
            LogUtils.i("===================开始通知栏计时(文案)："
                    + System.currentTimeMillis() + "===================");
        } else {
            //主功能变化
            if (mainAlarmPendingIntent != null) {
                am.cancel(mainAlarmPendingIntent);
            }
            PushAutoTrackHelper.hookIntentGetBroadcast(context, MAIN_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mainAlarmPendingIntent = PendingIntent.getBroadcast(context, MAIN_ALARM_REQUEST_CODE, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(mainAlarmPendingIntent, context, MAIN_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            am.set(AlarmManager.RTC_WAKEUP, alarmTime, mainAlarmPendingIntent);
            LogUtils.i("===================开始通知栏计时(主功能)："
                    + System.currentTimeMillis() + "===================");
        }
    }

    /**
     * Follows the same cancel-then-reschedule pattern, with no category. The broadcast makes
     * FreeWiFiNCBroadcastReceiver ask WifiHelper for a scan, and that receiver's show.free branch
     * calls this method again for the next one.
     */
    public static void setFreeAlarmTime(Context context, long alarmTime) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.obraren.scan.free");
        if (freeScanPendingIntent != null) {
            am.cancel(freeScanPendingIntent);
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(context, FREE_SCAN_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        freeScanPendingIntent = PendingIntent.getBroadcast(context, FREE_SCAN_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(freeScanPendingIntent, context, FREE_SCAN_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.set(AlarmManager.RTC_WAKEUP, alarmTime, freeScanPendingIntent);
        LogUtils.i("===================开始扫描免费wifi：" + System.currentTimeMillis() + "===================");

    }
}
