/*
 * Decides whether the wallpaper-setting page is shown during the app's startup flow and reports
 * back when that step is done. checkShowAutoPop stores the caller's listener, then either finishes
 * at once or opens the setting page. The page opens only for grouping value "A" when a wallpaper
 * still needs setting. When the page returns with request code 1001, onActivityResult records
 * whether the live wallpaper service is running, writes the related preferences and statistics,
 * and runs the same closing steps. The listener is kept in the inherited finishListener field and
 * is null-checked at each use, so a result that arrives without a stored listener notifies no one.
 */
package com.obraren.wallpaper;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.base.utils.LogUtil;
import com.quavafen.base.wallpaper.MyLwp;
import com.quavafen.base.wallpaper.WallpaperUtils;
import com.obraren.business.service.SensorTrackHelper;
import com.obraren.business.statistics.StatisticsHelper;
import com.obraren.business.statistics.StatisticsManager;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.EventTracker;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.business.wifi.WiFiEventManager;
import com.obraren.vipgift.MainWallpaper;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import unnamed.AppConfig;
import unnamed.GroupingInfoBean;
import unnamed.GroupingTestManager;
import unnamed.ResultStatus;
import unnamed.WallpaperTrackState;

@Route(path = "/app/provider/ShowAutoService")
public class WallPaperHelper extends MainWallpaper {

    public long lastCheckTime;

    @Override
    public void checkShowAutoPop(@NonNull @NotNull Activity activity, @NonNull @NotNull Intent proxyIntent, MainWallpaper.OnFinishListener listener) {
        // Stored so that onActivityResult can notify the same listener after the setting page
        // returns.
        this.finishListener = listener;
        // This early exit fires the close event, notifies the listener and marks the result.
        // Unlike finishWallpaperCheck, it does not call setShowSetWallPaperOver.
        if (isSkipNewUser(activity.getIntent())) {
            WiFiEventManager.Companion.getInstance().mainAuthiAdDialogCloseEvent();
            if (finishListener != null) {
                finishListener.onFinish(false);
            }
            ResultStatus.setsIsGetResult();
            return;
        }

        // A null bean, or any value other than "A", ends the check without showing the page.
        GroupingInfoBean infoBean = GroupingTestManager.getGroupInfoBean(74);
        if (infoBean != null) {
            String tagValue = infoBean.getAbValue();
            if ("A".equals(tagValue)) {
                if (!needSetWallpaper(activity)) { // 壁纸已经设置了，就不显示壁纸设置页
                    finishWallpaperCheck();
                } else {
                    // On this path the listener is not notified here. Completion is reported later
                    // from onActivityResult.
                    openWallpaperSetting(activity);
                    EventTracker.trackWallpaper("壁纸设置页展示");
                }
            } else {
                finishWallpaperCheck();
            }
        } else {
            finishWallpaperCheck();
        }
    }

    /**
     * These are the shared closing steps. The listener always receives false, whatever the
     * outcome.
     */
    private void finishWallpaperCheck(){
        AdConfigManager.getInstance().setShowSetWallPaperOver(true);
        WiFiEventManager.Companion.getInstance().mainAuthiAdDialogCloseEvent();
        if (finishListener != null) {
            finishListener.onFinish(false);
        }
        ResultStatus.setsIsGetResult();
    }

    @Override
    public void onActivityResult(@NonNull Activity activity, int requestCode, @NonNull Intent data) {
        // Results for any other request code are ignored completely, and the listener is not
        // notified.
        if (requestCode != 1001) {
            return;
        }
        // When this returns early, no preference is written and the listener is never notified for
        // this run.
        boolean skipNewUser = data.getBooleanExtra("skip_new_user", false);
        if (AppConfig.NEED_FREE_VIDEO_PROCESS && skipNewUser) {
            LogUtil.e("免费连接视频外广弹窗进入，跳过新人流程");
            return;
        }
        PreferenceHelper preferenceHelper = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
        // Success is judged by whether the live wallpaper service is running, not by the
        // activity's result.
        if (WallpaperUtils.isLiveWallpaperServiceRunning(AppHelper.getApplicationContext(), MyLwp.SERVICE_NAME)) {
            EventTracker.trackWallpaper("设置成功");
            // A JSONException from building the event is only printed, so the state updates below
            // still run.
            try {
                StatisticsManager.getDefault().put("activity_state", "返回设置结果").put("activity_state", "设置").track("SetWallpaper");
                if (AppConfig.SPEED_UP_MODE) {
                    SensorTrackHelper.getDefault().onWallpaperTrack(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WallpaperTrackState.setWallPaperTrack(true);
            StatisticsHelper.updateUserIsSetWallpaper(true);
            // This is false after success and true after failure, so a later check can offer the
            // page again.
            preferenceHelper.putBoolean("SHOULD_SHOW_SET_WALLPAPER", false);


            // WALL_PAPER_SUCCESS is written only on success and committed on its own helper
            // instance.
            PreferenceHelper successPreference = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
            successPreference.putBoolean("WALL_PAPER_SUCCESS", true);
            successPreference.commit();

        } else {
            StatisticsHelper.updateUserIsSetWallpaper(false);
            try {
                StatisticsManager.getDefault().put("activity_state", "返回设置结果").put("activity_state", "未设置").track("SetWallpaper");
                if (AppConfig.SPEED_UP_MODE) {
                    SensorTrackHelper.getDefault().onWallpaperTrack(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WallpaperTrackState.setWallPaperTrack(false);
            preferenceHelper.putBoolean("SHOULD_SHOW_SET_WALLPAPER", true);
        }
        // Written in both outcomes. commitImmediate then persists this helper's pending puts.
        preferenceHelper.putBoolean("HAS_SHOW_SET_WALLPAPER", true);
        preferenceHelper.commitImmediate();
        // These repeat the closing steps of finishWallpaperCheck.
        AdConfigManager.getInstance().setShowSetWallPaperOver(true);
        WiFiEventManager.Companion.getInstance().mainAuthiAdDialogCloseEvent();
        if (finishListener != null) {
            finishListener.onFinish(false);
        }
        ResultStatus.setsIsGetResult();

    }

    // Unused no-op methods.
    public void acceptText(String s) {}

    public void absorbText(String s) {}

    public void consumeText(String s) {}

    public void discardText(String s) {}

    public void dropText(String s) {}

    public void ignoreText(String s) {}

    public void passText(String s) {}

    public void receiveText(String s) {}

    @Override
    public void test03(String s) {}

    public void skipText(String s) {}

    public void swallowText(String s) {}

}
