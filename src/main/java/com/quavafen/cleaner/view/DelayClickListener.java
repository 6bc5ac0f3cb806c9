/*
 * Passes clicks to onDelayClick unless the same view is clicked again within 1000 ms of the last
 * accepted click. The tracking call runs for every click, whether passed on or dropped. The last
 * view and time are per listener instance, so sharing one listener across views affects
 * throttling.
 */
package com.quavafen.cleaner.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 带时间间隔的点击监听抽象类
 */
public abstract class DelayClickListener implements View.OnClickListener {
    /** 防抖间隔时间 */
    private static final long DELAY_MILLIS = 1000L;
    private long lastClickTime;
    private View lastView;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!isWithinDelay(view)) {
            onDelayClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 在时间间隔内不触发
     * @param view 被点击的View
     * @return true：同一View在间隔时间内再次点击
     */
    private boolean isWithinDelay(View view) {
        // A click on a different view always passes and restarts the timer, so alternating between
        // two views is never throttled.
        if (lastView != view){
            lastView = view;
            lastClickTime = System.currentTimeMillis();
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long spaceTime = currentTime - lastClickTime;
        // Example: clicks at t = 0, 600 and 1001 give accepted, dropped, accepted. Dropped clicks
        // do not move lastClickTime, and a negative gap from a clock set back is accepted.
        if (spaceTime < 0 || spaceTime > DELAY_MILLIS) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    /**
     * 触发该方法意味着点击间隔在可触发的范围内
     * @param view 被点击的View
     */
    public abstract void onDelayClick(View view);
}
