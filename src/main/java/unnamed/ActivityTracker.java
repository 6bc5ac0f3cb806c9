/*
 * Tracks whether the app is in the foreground by counting started activities through one set of
 * lifecycle callbacks, which only take effect once registerActivityLifecycleCallbacks is called
 * with the Application. The static startedCount and lastBackgroundTime are shared between
 * onActivityStarted and onActivityStopped. The stop that brings the count to zero records the
 * time, and the start that brings it back to one compares against it. Created, resumed and
 * destroyed activities go to ActivityStackManager, and a return after more than ten minutes in the
 * background may open the ad page.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.song.search.ui.activity.SongLoScActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.base.utils.DebugUtils;
import unnamed.ToastUtils3;
import com.obraren.business.scenead.ADSdkPageLaunchChecker;
import com.obraren.business.utils.ActivityStackManager;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.BackgroundState;
import com.obraren.main.newuser.FreeVideoShowManager;
import com.obraren.main.newuser.WidgetTipManager;
import com.obraren.vipgift.LaunchActivity;
import com.obraren.vipgift.service.WidgetStartService;

public class ActivityTracker {

    /**
     * Activities started but not yet stopped; 0 means the app is in the background, and the 0-to-1
     * and 1-to-0 steps mark the two transitions.
     */
    private static int startedCount = 0;

    /**
     * 在后台超过10分钟后回到前台，就会拉起广告页
     */
    private static final int AD_INTERVAL_MS = 1000 * 60 * 10;
    /**
     * 记录上次返回后台的时间
     */
    private static long lastBackgroundTime = -1;

    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Matched as substrings of the local class name, so "Song" matches any activity whose name
     * contains it, such as SongLoScActivity.
     */
    private static final String[] IGNORED_ACTIVITIES = new String[]{
            //壳子页面
            "LaunchAdActivity",
            "NewUserProcessFreeWiFiActivity",
            "Song",
            "org.job.state",
            "net.keep",
            "com.fanjun.keeplive.activity",
            "LSActivity",
            AppConfig.LS_ACTIVITY_ALIAS
    };

    private static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        public long eventTime;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            String name = activity.getLocalClassName();
            // Only names containing "com.obraren", other than the launcher, are pushed to the
            // stack.
            if (!name.contains("com.obraren")) {
                //过滤非自己的界面
                return;
            }
            if (TextUtils.equals(LaunchActivity.class.getCanonicalName(), name)) {
                return;
            }

            ActivityStackManager.getInstance().onCreate(activity);
        }

        @Override
        public void onActivityStarted(@NonNull final Activity activity) {
            ActivityTracker.startedCount++;
            // Android starts the next activity before stopping the previous one, so moving between
            // activities keeps the count above zero and only a real return to the foreground gives
            // 1.
            if (ActivityTracker.startedCount == 1) {
                // 从后台切换到前台
                BackgroundState.setBackground(false);

                ToastUtils3.showDebugToast(activity, "返回前台", DebugUtils.isDebug());

                AppUserTimer.getInstance().startTimer();


                // The ignored check comes after the foreground bookkeeping, so an ignored activity
                // still clears the background flag and starts the timer but never opens the ad
                // page.
                for (String s : IGNORED_ACTIVITIES) {
                    if (activity.getLocalClassName().contains(s)) {
                        return;
                    }
                }
                long time = System.currentTimeMillis();
                // -1 means no background stop has happened yet in this process, so the first
                // launch never qualifies. Example: stopped at 1,000 ms and started at 601,001 ms
                // gives 600,001, above 600,000, so the ad page opens; exactly 600,000 does not.
                if (lastBackgroundTime != -1 && time - lastBackgroundTime > AD_INTERVAL_MS) {
                    //在后台超过10分钟后回到前台，拉起广告页
                    if (AdConfigManager.getInstance().isAdChannel()) {
                        Interceptor sche = AdConfigManager.getInstance().getAdSdkPageLaunchChecker();
                        // The intercept flag is set before navigating, and only when the checker
                        // is an ADSdkPageLaunchChecker.
                        if (sche instanceof ADSdkPageLaunchChecker) {
                            //给拦截器附上拦截标志
                            ((ADSdkPageLaunchChecker) sche).setIsIntercept(true);
                        }
                        // withTransition(0, 0) opens the ad page with no enter or exit animation.
                        ARouter.getInstance().build("/main/main/AdPageActivity")
                                .withTransition(0, 0)
                                .navigation(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            ActivityStackManager.getInstance().onResumed(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            if (AppSpConfig.isNatureUser() || AppSpConfig.isReview()) {
                return;
            }

            // Subtracts one for this activity; a result of 0 means it is the only started
            // activity, and then the widget dialog is shown.
            int newCount = startedCount - 1;
            if (newCount == 0) {
                WidgetTipManager.getInstance().showWidgetDialog();
            }
        }

        @Override
        public void onActivityStopped(@NonNull final Activity activity) {
            ActivityTracker.startedCount--;
            if (ActivityTracker.startedCount == 0) {
                // 从前台切换到后台
                ToastUtils3.showDebugToast(activity, "返回后台", DebugUtils.isDebug());
                BackgroundState.setBackground(true);
                AppUserTimer.getInstance().stopTimer();

                // Read by the next onActivityStarted that raises the count to 1, to measure the
                // time spent in the background.
                lastBackgroundTime = System.currentTimeMillis();
                FreeVideoShowManager.getInstance().resetCountTime();
                // Only acts when the activity is a SongLoScActivity and
                // AppConfig.NEED_FREE_VIDEO_PROCESS is set.
                sendCloseBroadcast(activity);
            }
        }


        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Called for every destroyed activity, including those that onActivityCreated filtered
            // out before they reached ActivityStackManager.
            ActivityStackManager.getInstance().onDestroy(activity);
            FreeVideoShowManager.getInstance().afterOutsideUnlock(activity);
        }

        public void handleTag(String o) {

        }

        public void handleNote(String o) {

        }

        public void handleHint(String o) {

        }

        public void handleLabel(String o) {

        }

        public void handleTitle(String o) {

        }

        public void handleText(String o) {

        }

        public void test03(String o) {

        }

        public void handleToken(String o) {

        }

        public void handleValue(String o) {

        }

        public void handleSource(String o) {

        }

        public void handleEvent(String o) {

        }
    };

    private static void startWidgetService(Activity context) {
        if (AppSpConfig.isReview()) {
            return;
        }
        // From Android 8.0 (API 26) the service is started with startForegroundService, and with
        // startService on older versions; review users skip the start entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, WidgetStartService.class));
        } else {
            context.startService(new Intent(context, WidgetStartService.class));
        }
    }


    /**
     * 发送关闭广播
     */
    private static void sendCloseBroadcast(@NonNull Activity activity) {
        if (activity == null || !AppConfig.NEED_FREE_VIDEO_PROCESS) {
            return;
        }
        if (activity instanceof SongLoScActivity) {
            activity.sendBroadcast(new Intent("NEW_SCENE_CLOSE_BROADCAST_ACTION"));
        }
    }

    public void prepareBanner(String o) {

    }

    public void resetTimer(String o) {

    }

    public long lastSceneTime;

    public void loadConfig(String o) {

    }

    public void notifyUpdate(String o) {

    }

    public void syncState(String o) {

    }

    public void cacheResult(String o) {

    }

    public void flushCache(String o) {

    }

    public void restoreState(String o) {

    }

    public void saveDraft(String o) {

    }

    public void test03(String o) {

    }

    public void refreshPlaylist(String o) {

    }

}
