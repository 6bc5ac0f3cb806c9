/*
 * Shows the free WiFi guidance dialog from a lazily created singleton. There are three entry
 * points, each building FreeWiFiTipDialog with different arguments: the plain, auto and push
 * paths. Every path first checks that the activity reference is present, not cleared and not
 * destroyed, then shows the dialog and reports the same sensor event. The auto and push paths also
 * notify FreeVideoShowManager, and they do so after the tip attempt whether or not a dialog
 * appeared.
 */
package com.obraren.main.newuser;

import android.app.Activity;

import com.obraren.business.dialog.FreeWiFiTipDialog;
import com.obraren.business.service.SensorTrackHelper;
import com.obraren.business.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 新手引导流程
 **/
public class FreeWiFiTipManager {

    public static final String NEED_INIT_NEW_USER_POP = "NEED_INIT_NEW_USER_POP";

    private static FreeWiFiTipManager instance;

    public static FreeWiFiTipManager getInstance() {
        if (instance == null) {
            instance = new FreeWiFiTipManager();
        }
        return instance;
    }


    /**
     * Takes the plain path, which uses FreeWiFiTipDialog's single-argument constructor.
     */
    public void init(WeakReference<Activity> activityRef) {
       this.showNearbyTip(activityRef);
    }

    public void initAuto(WeakReference<Activity> activityRef) {
        LogUtils.e("===initAuto===自动执行免费wifi");
        showAutoTip(activityRef);

        // Runs even when showAutoTip returned early because the activity was gone.
        FreeVideoShowManager.getInstance().onShowAutoLinkState();

    }

    /**
     * 推送拉起后
     */
    public void initPushAuto(WeakReference<Activity> activityRef) {

        LogUtils.e("===initPushAuto===自动执行免费wifi");
        showPushTip(activityRef);

        // The push counterpart of the auto path; it also runs regardless of whether the dialog was
        // shown.
        FreeVideoShowManager.getInstance().onFromPushShowAutoLinkState();
    }


    /**
     * 显示免费WiFi引导
     */
    private void showNearbyTip(WeakReference<Activity> activityRef) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        // A destroyed activity can no longer host a dialog window, so showing one there is
        // skipped.
        if (activityRef.get().isDestroyed()) {
            return;
        }

        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activityRef.get());
        dialog.show();

        // All three paths send this same onFindNearbyFreeWiFi event, so the tracked data does not
        // tell the modes apart.
        SensorTrackHelper.getDefault().onFindNearbyFreeWiFi();
    }

    /**
     * 显示免费WiFi引导自动连接的
     */
    private void showAutoTip(WeakReference<Activity> activityRef) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        if (activityRef.get().isDestroyed()) {
            return;
        }

        // Passes (false, true), which is the reverse of the (true, false) used by the push path.
        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activityRef.get(), false, true);
        dialog.show();

        SensorTrackHelper.getDefault().onFindNearbyFreeWiFi();
    }

    /**
     * 推送拉起时显示免费WiFi引导
     */
    private void showPushTip(WeakReference<Activity> activityRef) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        if (activityRef.get().isDestroyed()) {
            return;
        }

        FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activityRef.get(), true, false);
        dialog.show();

        SensorTrackHelper.getDefault().onFindNearbyFreeWiFi();
    }

}
