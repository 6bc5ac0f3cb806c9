/*
 * Shows the shake prompt dialog and hands off to the shake flow on each way out of it: closing,
 * tapping the tips or main image, or the countdown finishing. Each path calls jumpShake, which
 * dismisses the dialog and posts a ShakeEvent on the default EventBus. It then records an
 * EnterActivity event in Sensors analytics, and the EnterActivityStyle value tells the three paths
 * apart. The countdown is started here only when ShakeState.isNewShakeProcess is false.
 */
package com.obraren.business.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.R;
import com.obraren.business.view.CountdownTextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ShakeEvent;
import unnamed.ShakeState;

/**
 * 摇一摇弹窗
 *
 */
public class ShakeDialog extends AnimationDialog implements View.OnClickListener, CountdownTextView.CountListener{
    public long unusedShakeToken;

    /**
     * Returns null without creating anything when the context is null; otherwise the returned
     * dialog is already showing.
     */
    public static ShakeDialog onShow(Context context) {
        if(context == null) return null;
        final ShakeDialog dialog = new ShakeDialog(context);
        dialog.show();
        return dialog;
    }

    /**
     * Null-safe, so callers can pass the result of onShow directly.
     */
    public static void onDismiss(ShakeDialog dialog) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public ShakeDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_layout_shake;
    }

    @Override
    protected void init() {
        ImageView closeIv = findViewById(R.id.shake_activity_close);
        closeIv.setOnClickListener(this);
        ImageView tipIv = findViewById(R.id.shake_activity_tips);
        tipIv.setOnClickListener(this);
        ImageView mainIv = findViewById(R.id.shake_activity_main);
        mainIv.setOnClickListener(this);

        CountdownTextView countdownTextView = findViewById(R.id.shake_counter_tv);
        // The dialog registers as listener before the countdown can start, so the finish callback
        // cannot be missed.
        countdownTextView.registerCountListener(this);
        // INVISIBLE keeps the counter's layout space; no countdown is started in this branch, so
        // onFinish is not triggered from here.
        if (ShakeState.isNewShakeProcess) {
            countdownTextView.setVisibility(View.INVISIBLE);
        } else {
            countdownTextView.startCountdown();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The close button also goes through jumpShake, so closing still posts ShakeEvent; only
        // the analytics style differs.
        if (v.getId() == R.id.shake_activity_close) {
            this.onClose();
        } else if (v.getId() == R.id.shake_activity_tips || v.getId() == R.id.shake_activity_main) {
            this.onClickPop();
        }
        // Tracked after the handler runs, so the click is recorded even though the dialog has been
        // dismissed by then.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinish() {
        this.onAutoPlay();
    }

    /**
     * 倒计时自动进入
     */
    private void onAutoPlay() {
        // jumpShake runs before the analytics block, so a JSONException only skips the tracking
        // call, not the dismissal or the event.
        jumpShake();
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", "摇一摇红包提示弹窗");
            properties.put("EnterActivityStyle", "倒计时自动进入");
            SensorsDataAPI.sharedInstance().track("EnterActivity", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击弹窗进入
     */
    private void onClickPop() {
        jumpShake();
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", "摇一摇红包提示弹窗");
            properties.put("EnterActivityStyle", "点击弹窗进入");
            SensorsDataAPI.sharedInstance().track("EnterActivity", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击关闭
     */
    private void onClose() {
        jumpShake();
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", "摇一摇红包提示弹窗");
            properties.put("EnterActivityStyle", "点击叉");
            SensorsDataAPI.sharedInstance().track("EnterActivity", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissal is requested before posting, so subscribers receive ShakeEvent after the dialog
     * has been asked to close.
     */
    private void jumpShake() {
        this.dismiss();
        EventBus.getDefault().post(new ShakeEvent());
    }
    public void ignoreText(String text){};
    public void skipText(String text){};
    public void discardText(String text){};
    public void dropText(String text){};
    public void passText(String text){};
    public void acceptText(String text){};
    public void consumeText(String text){};
    public void swallowText(String text){};
    public void absorbText(String text){};
    public void muteText(String text){};
    @Override
    public void test03(String text){};
}
