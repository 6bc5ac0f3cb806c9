package com.obraren.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.base.utils.DensityUtils;

/**
 * "Speed up Wi-Fi": a title, a tip and a button. startCountDown counts the button down and
 * presses it when the time is up; showCloseLayout adds a way to close it.
 */
public class SpeedUpDialog extends Dialog {

    private static final long COUNT_DOWN_MILLIS = 5000;

    public interface OnBtnListener {
        void onClick();
    }

    private final TextView titleText;
    private final TextView tipText;
    private final TextView button;
    private final TextView closeText;
    private String btnText = "立即加速";
    private OnBtnListener onBtnListener;
    private CountDownTimer countDownTimer;

    public SpeedUpDialog(@NonNull Context context) {
        super(context);
        int padding = DensityUtils.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setText("WiFi加速");
        layout.addView(titleText);
        tipText = new TextView(context);
        tipText.setText("检测到网络可加速，是否立即加速？");
        layout.addView(tipText);
        button = new TextView(context);
        button.setText(btnText);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(v -> pressButton());
        layout.addView(button);
        closeText = new TextView(context);
        closeText.setText("关闭");
        closeText.setVisibility(View.GONE);
        closeText.setOnClickListener(v -> dismiss());
        layout.addView(closeText);
        setContentView(layout);
    }

    public void setOnBtnListener(OnBtnListener listener) {
        onBtnListener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTip(String tip) {
        tipText.setText(tip);
    }

    public void setBtnText(String text) {
        btnText = text;
        button.setText(text);
    }

    public void showCloseLayout() {
        closeText.setVisibility(View.VISIBLE);
    }

    public void startCountDown() {
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(btnText + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                pressButton();
            }
        };
        countDownTimer.start();
    }

    /** Closed by its close text, the back key or a tap outside, it stops its countdown too. */
    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    private void pressButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();
        if (onBtnListener != null) {
            onBtnListener.onClick();
        }
    }
}
