package com.cm.base.infoc.base;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.cm.base.infoc.model.InfocEvent;
import com.cm.base.infoc.model.ReportStatus;

import java.io.InputStream;

import unnamed.InfocFileKt;
import unnamed.SdkLogger;
import unnamed.Task;
import unnamed.UploadClient;

/**
 * State of the infoc reporting: the session, and the queue that serializes reported rows and
 * events into files under files/infoc_sdk/cache, which checkCache uploads.
 */
public final class SessionState {
	static final int JOB_ID = 0x1f0c;
	static final String CACHE_DIR = "cache";
	private static SessionState instance;

	public Context context;
	public Handler mainHandler;
	public boolean autoPosterEnabled = true;
	public ReportStatus status = ReportStatus.OPEN;
	public InputStream configStream;
	public long pauseTime;
	public long resumeTime;
	public String sessionId;
	/** The DataParseHandler once it has its dictionary and public fields; null before. */
	public DataParseHandler initData;
	/** Connectivity, locale and the hourly timer: each checks the cache. */
	public final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			SdkLogger.debug("receive " + intent.getAction());
			checkCache(null);
		}
	};
	private final AsyncQueue<Object> queue;

	private SessionState() {
		AsyncQueue.Builder<Object> builder = new AsyncQueue.Builder<>();
		builder.consumer = this::save;
		queue = new AsyncQueue<>(builder, (byte) 0);
	}

	public static synchronized SessionState getInstance() {
		if (instance == null) {
			instance = new SessionState();
		}
		return instance;
	}

	/** A table row; priority 4 is uploaded right after it is saved. */
	public void enqueue(InfocEvent event) {
		queue.enqueue(event);
	}

	/** A built-in event (DataParseHandler.serializeEvent layouts). */
	public void reportEvent(com.cm.base.infoc.data.InfocEvent event) {
		queue.enqueue(event);
	}

	public void startAutoPoster() {
		initHandler();
		scheduleJob();
		checkCache(null);
	}

	/** Uploads the cached files, then runs task (at once when there is nowhere to upload to). */
	public void checkCache(Task task) {
		UploadClient client = UploadClient.getInstance();
		if (context == null || client.executor == null) {
			SdkLogger.debug("no upload server, cache kept");
			if (task != null) {
				task.execute();
			}
			return;
		}
		client.uploadBatch(InfocFileKt.getSdkFile(context, CACHE_DIR), task);
	}

	/**
	 * Schedules MyJobService to flush the cache when a network is up: a periodic job below API 24,
	 * from 24 on a one-off job that the service schedules again when it is done.
	 */
	public void scheduleJob() {
		if (context == null) {
			return;
		}
		JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, MyJobService.class))
				.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			builder.setMinimumLatency(AlarmManager.INTERVAL_HOUR);
		} else {
			builder.setPeriodic(AlarmManager.INTERVAL_HOUR);
		}
		JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		scheduler.schedule(builder.build());
	}

	synchronized DataParseHandler initHandler() {
		if (initData == null && context != null) {
			DataParseHandler handler = DataParseHandler.getInstance();
			handler.dictionary = new KfmtLoader(context, configStream).entries;
			handler.initPublicFields();
			initData = handler;
		}
		return initData;
	}

	private void save(Object event) {
		DataParseHandler handler = initHandler();
		if (handler == null) {
			return;
		}
		byte[] bytes;
		String tag;
		boolean now = false;
		if (event instanceof InfocEvent) {
			InfocEvent row = (InfocEvent) event;
			bytes = handler.serializeByName(row.tableName, row.values);
			tag = row.tableName;
			now = row.priority == 4;
		} else {
			com.cm.base.infoc.data.InfocEvent builtIn = (com.cm.base.infoc.data.InfocEvent) event;
			bytes = handler.serializeEvent(Integer.parseInt(builtIn.eventId), builtIn.values);
			tag = builtIn.eventId;
		}
		if (bytes != null && InfocFileKt.saveBytes(context, CACHE_DIR, tag, bytes) && now) {
			checkCache(null);
		}
	}
}
