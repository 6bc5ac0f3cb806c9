/*
 * Tracks foreground sessions from activity pause and resume callbacks, keeping timestamps in the
 * shared SessionState singleton. Each pause records the pause time and, when auto tracking is on,
 * reports an event with id 86 carrying the resume time, pause time and activity name; it then asks
 * SessionState to check its cache. Each resume records the resume time and assigns a new session
 * id when the gap since the last pause exceeds the limit.
 */
package com.cm.base.infoc.base;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

import com.cm.base.infoc.data.InfocEvent;

import unnamed.InfocFacade;
import unnamed.SdkLogger;
import unnamed.SessionUtils;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

	private long pauseTime;

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		SdkLogger.debug(" onActivityPaused name:" + activity.getLocalClassName());
		pauseTime = System.currentTimeMillis();
		SessionState state = SessionState.getInstance();
		String name = activity.getLocalClassName();
		SdkLogger.debug("======== onPause name:" + String.valueOf(name));
		state.pauseTime = System.currentTimeMillis();
		if (InfocFacade.isAutoTrackEnabled()) {
			// These three keys are the ones DataParseHandler.serializeEvent reads for type 86.
			ContentValues contentValues = new ContentValues();
			contentValues.put("resume_time", Long.valueOf(state.resumeTime));
			contentValues.put("pause_time", Long.valueOf(state.pauseTime));
			contentValues.put("activity_name", name);
			InfocEvent event = new InfocEvent();
			event.type = 7;
			event.values = contentValues;
			event.eventId = "86";
			SessionState.getInstance().reportEvent(event);
		}
		SdkLogger.debug("onPause 事件尝试检查缓存数据:" + String.valueOf(name));
		state.checkCache(new CacheCheckTask(state));
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		SdkLogger.debug(" onActivityResumed name:" + activity.getLocalClassName());
		SessionState state = SessionState.getInstance();
		SdkLogger.debug("======== onResume name:" + activity.getLocalClassName());
		state.resumeTime = System.currentTimeMillis();
		// a new session starts after more than 30 seconds in the background
		if (state.resumeTime - state.pauseTime > 30000L) {
			// Example: a pause at 10,000 ms and a resume at 45,000 ms differ by 35,000 ms, over
			// the limit, so the id is replaced; a 20,000 ms gap keeps the old id.
			state.sessionId = SessionUtils.generateSessionId();
			SdkLogger.debug("setSessionid:" + String.valueOf(state.sessionId));
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}
}
