/*
 * Millisecond time constants and a timeout check.
 */
package com.xiaomi.analytics.util;

public final class TimeUtils {
	public static int SECOND_MILLIS=1000;
	public static int MINUTE_MILLIS=60*SECOND_MILLIS;
	public static int HOUR_MILLIS=60*MINUTE_MILLIS;
	/**
	 * Computed once at class initialisation: 12*60*60*1000 = 43,200,000. Reassigning SECOND_MILLIS
	 * later does not update it.
	 */
	public static int HALF_DAY_MILLIS=12*HOUR_MILLIS;
	public static boolean isTimeout(long startTimeMillis, long timeoutMillis) {
		return Math.abs(System.currentTimeMillis() - startTimeMillis) > timeoutMillis;//用绝对值（Math.abs()）可以处理时间倒退的情况
	}
}
