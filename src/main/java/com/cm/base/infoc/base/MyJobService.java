/*
 * Runs a SessionState cache check on a background AsyncTask each time the job starts. onStartJob
 * returns true, so the job stays active until the task calls jobFinished. onStopJob cancels the
 * task and asks for the job to be rescheduled.
 */
package com.cm.base.infoc.base;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;

import unnamed.SdkLogger;
import unnamed.Task;

@TargetApi(21)
public class MyJobService extends JobService {

  private JobTask jobTask;

  @Override
  public boolean onStartJob(final JobParameters params) {
    SdkLogger.debug("onStartJob");
    jobTask = new JobTask();
    jobTask.execute(params);
    return true;
  }

  @Override
  public boolean onStopJob(final JobParameters params) {
    SdkLogger.debug("onStopJob");
    if (jobTask != null) {
      jobTask.cancel(true);
    }
    return true;
  }

  final class JobTask extends AsyncTask<JobParameters, Void, Void> {
    private JobTask() {
    }

    protected final Void doInBackground(final JobParameters... params) {
      final SessionState state = SessionState.getInstance();
      // Without init data the job ends at once and asks to be rescheduled.
      if (state.initData == null) {
        SdkLogger.error("初始化失败，关闭jobschedule");
        MyJobService.this.jobFinished(params[0], true);
        return null;
      }
      SdkLogger.debug("jobschedule事件检查缓存数据");
      state.checkCache(new Task() {
        @Override
        public final void execute() {
          SdkLogger.debug("jobschedule执行上报完成");
          // On API 24 and later the job is finished with a reschedule request and scheduleJob is
          // called again; older versions finish without rescheduling.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MyJobService.this.jobFinished(params[0], true);
            state.scheduleJob();
          } else {
            MyJobService.this.jobFinished(params[0], false);
          }
        }
      });
      return null;
    }
  }
}
