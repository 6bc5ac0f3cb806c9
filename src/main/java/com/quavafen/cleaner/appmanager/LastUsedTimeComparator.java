/*
 * Sorts apps by last-used time, most recently used first.
 */
package com.quavafen.cleaner.appmanager;

import com.quavafen.cleaner.model.AppCleanInfo;

import java.util.Comparator;

public class LastUsedTimeComparator implements Comparator<AppCleanInfo> {

	@Override
	public int compare(AppCleanInfo appCleanInfo, AppCleanInfo otherCleanInfo) {
		// The larger time is put first, so the order is descending.
		if (appCleanInfo.getLastTimeUsed() > otherCleanInfo.getLastTimeUsed()) {
			return -1;
		} else if (appCleanInfo.getLastTimeUsed() == otherCleanInfo.getLastTimeUsed()) {
			return 0;
		} else {
			return 1;
		}
	}

}
