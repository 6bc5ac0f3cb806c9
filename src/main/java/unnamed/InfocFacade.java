/*
 * Static entry point for an event-reporting SDK. init stores the table name, the common columns
 * and a number in the DataParseHandler singleton. It also gives the application context to the
 * SessionState singleton, starts its auto poster once with broadcast receivers and an hourly
 * alarm, and registers an activity lifecycle tracker. report wraps each row in an InfocEvent with
 * a priority and enqueues it on SessionState, unless the status is CLOSED. The other static fields
 * and accessors hold configuration, the callback and the session id.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.cm.base.infoc.base.ActivityLifecycleTracker;
import com.cm.base.infoc.base.DataParseHandler;
import com.cm.base.infoc.base.SessionState;
import com.cm.base.infoc.model.InfocEvent;
import com.cm.base.infoc.model.ReportStatus;
import com.cm.base.infoc.model.UploadCallback;
import com.cm.base.infoc.model.UploadPolicy;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.InputStream;

public class InfocFacade {
    private static UploadPolicy uploadPolicy = UploadPolicy.All;
    private static int retryLimit = 7;
    private static int flushIntervalSeconds = 30;
    private static String sdkVersion = "3.0.1_s";
    private static String sessionId;
    private static UploadCallback uploadCallback;
    private static boolean autoTrackEnabled = true;
    private static boolean debugEnabled;
    private static String pauseEventName = "sdk_onPause";
    private static String resumeEventName = "sdk_onResume";

    public static String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * This sets the flag on SdkLogger, not the debugEnabled field of this class.
     */
    public static void setDebugLogging(boolean enable) {
        SdkLogger.debugEnabled = enable;
    }

    @Deprecated
    public static void reportLegacy(String logTable, String values, boolean flush) {
        // The values string is parsed as a query string into ContentValues and then sent through
        // report.
        report(logTable, SessionUtils.parseQuery(values), flush);
    }

    /**
     * A null callback turns off auto tracking and leaves any callback stored by an earlier init in
     * place.
     */
    public static void init(final Application app, String tableName, ContentValues commonColumns, int infocRetryLimit, UploadCallback callback) {
        if (callback == null) {
            autoTrackEnabled = false;
        } else {
            uploadCallback = callback;
        }

        DataParseHandler handler = DataParseHandler.getInstance();
        handler.eventName = tableName;
        handler.commonValues = commonColumns;
        handler.eventType = infocRetryLimit;
        // The handler is marked initialized only after its name, common values and number are all
        // set.
        handler.initialized = true;
        SessionState manager = SessionState.getInstance();
        manager.context = app.getBaseContext();

        PrefsUtils.init(app.getBaseContext());

        // Starts the auto poster once: listens for connectivity, locale and timer broadcasts
        // and schedules the timer broadcast every hour.
        if (manager.context != null && manager.mainHandler == null && manager.autoPosterEnabled) {
            // A non-null mainHandler marks the poster as started, so a second init skips this
            // block. It stays set even if the setup below throws.
            manager.mainHandler = new Handler(manager.context.getMainLooper());
            try {
                SdkLogger.log("initAutoPoster");
                IntentFilter intenetFilter = new IntentFilter();
                intenetFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // The same receiver is registered three times, once for each action: connectivity,
                // locale and the timer.
                manager.context.registerReceiver(manager.receiver, intenetFilter);

                IntentFilter localFilter = new IntentFilter();
                localFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
                manager.context.registerReceiver(manager.receiver, localFilter);

                IntentFilter timerFilter = new IntentFilter();
                timerFilter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                manager.context.registerReceiver(manager.receiver, timerFilter);

                final Intent intent = new Intent();
                intent.setAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                Context context = manager.context;
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) (manager.context.getSystemService(Context.ALARM_SERVICE));
                if (alarmManager != null) {
                    // The first timer broadcast comes 12000 ms (12 s) after now and repeats every
                    // hour. RTC alarms do not wake the device, so a sleeping device gets the
                    // broadcast late.
                    alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 12000, AlarmManager.INTERVAL_HOUR, pendingIntent);
                }

                manager.startAutoPoster();
            } catch (Exception e) {
                // Setup errors are only logged; init goes on and still registers the lifecycle
                // tracker.
                SdkLogger.logError(e);
            }
        }

        // Each call to init registers another tracker, so calling it twice doubles the lifecycle
        // callbacks.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * Queues a row for the given table unless reporting is closed.
     * flushImmediates gives the row the higher priority.
     */
    public static void report(String tableName, ContentValues values, boolean flushImmediates) {
        SessionState state = SessionState.getInstance();
        // Rows sent while reporting is closed are dropped, not kept for later.
        if (state.status == ReportStatus.CLOSED) {
            SdkLogger.log("上报被关闭");
            return;
        }
        SdkLogger.log("上报数据：tableName:" + tableName);
        InfocEvent e = new InfocEvent();
        if (flushImmediates) {
            // Priority 4 for an immediate flush and 1 otherwise. How the queue uses these numbers
            // is decided in SessionState.
            e.priority = 4;
        } else {
            e.priority = 1;
        }
        e.values = values;
        e.tableName = tableName;
        state.enqueue(e);
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static UploadPolicy getUploadPolicy() {
        return uploadPolicy;
    }

    public static int getRetryLimit() {
        return retryLimit;
    }

    public static int getFlushIntervalSeconds() {
        return flushIntervalSeconds;
    }

    public static ReportStatus getStatus() {
        return SessionState.getInstance().status;
    }

    public static UploadCallback getUploadCallback() {
        return uploadCallback;
    }

    public static boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setConfigStream(InputStream stream) {
        SessionState manager = SessionState.getInstance();
        // The stream is only stored here; SessionState reads it later.
        manager.configStream = stream;
    }

}
