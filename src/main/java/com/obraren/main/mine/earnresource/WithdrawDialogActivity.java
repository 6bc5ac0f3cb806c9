/*
 * A dialog-style screen that shows an amount handed in by the caller and lets the user pick one of
 * two withdrawal options before continuing. Opening it records a pop-show event. Tapping either
 * option row updates withdrawType and keeps the two radio buttons mutually exclusive through
 * toggle. Confirm records a click, opens WithdrawActivity and closes this screen. Close records a
 * click and only closes.
 */
package com.obraren.main.mine.earnresource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.business.utils.EventTracker;
import com.obraren.main.R;

/**
 * 类描述：提现标准弹窗
 */
public class WithdrawDialogActivity extends AppCompatActivity {

    /**
     * Key shared by startActivity and onCreate; if the two disagree, the amount silently reads as
     * 0.
     */
    private final static String EXTRA_KEY_MONEY = "money";
    private TextView tv_amount;
    private TextView tv_confirm;
    private ImageView iv_close;
    private LinearLayout ll_wechat_withdraw_realtime;
    private LinearLayout ll_wechat_withdraw_24h;
    private RadioButton radio_wechat_withdraw_realtime;
    private RadioButton radio_wechat_withdraw_24h;
    /**
     * Only toggle changes this after creation, so it stays 1 until a row is tapped.
     */
    private int withdrawType = 1;//   1:立即提现  2:24小时提现

    /**
     * The boxed Double is put into the intent, and onCreate reads it back with getDoubleExtra.
     */
    public static void startActivity(Activity activity, Double money) {
        Intent intent = new Intent(activity, WithdrawDialogActivity.class);
        intent.putExtra(EXTRA_KEY_MONEY, money);
        activity.startActivity(intent);
    }

    /**
     * The lint suppression covers the String.format below, which uses the device's default locale,
     * so the decimal separator can be a comma on some devices.
     */
    @Override @SuppressLint("DefaultLocale")
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTracker.trackPopShow("达到提现标准弹窗");

        setContentView(R.layout.activity_mine_withdraw_dialog);

        tv_amount = findViewById(R.id.tv_amount);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_close = findViewById(R.id.iv_close);
        ll_wechat_withdraw_realtime = findViewById(R.id.ll_wechat_withdraw_realtime);
        ll_wechat_withdraw_24h = findViewById(R.id.ll_wechat_withdraw_24h);
        radio_wechat_withdraw_realtime = findViewById(R.id.radio_wechat_withdraw_realtime);
        radio_wechat_withdraw_24h = findViewById(R.id.radio_wechat_withdraw_24h);

        // A missing extra falls back to 0, shown as "0.00"; an amount of 5.5 shows as "5.50".
        Double money = getIntent().getDoubleExtra(EXTRA_KEY_MONEY, 0);
        tv_amount.setText(String.format("%.2f", money));

        // Only the row layouts are given listeners here; the radio buttons are set from code by
        // toggle.
        ll_wechat_withdraw_realtime.setOnClickListener(v -> {
            toggle(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ll_wechat_withdraw_24h.setOnClickListener(v -> {
            toggle(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // WithdrawActivity is started before finish so the next screen is launched before this one
        // closes.
        tv_confirm.setOnClickListener(v -> {
            EventTracker.trackPopClick("达到提现标准弹窗", "提现");
            gotoWithdrawActivity();//进入提现
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iv_close.setOnClickListener(v -> {
            EventTracker.trackPopClick("达到提现标准弹窗", "关闭");
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Any value other than 1 is treated as the 24-hour option.
     */
    private void toggle(int currentType) {
        this.withdrawType = currentType;
        if (this.withdrawType == 1) {
            radio_wechat_withdraw_realtime.setChecked(true);
            radio_wechat_withdraw_24h.setChecked(false);
        } else {
            radio_wechat_withdraw_realtime.setChecked(false);
            radio_wechat_withdraw_24h.setChecked(true);
        }

    }

    /**
     * Starts WithdrawActivity with a bare intent that carries no extras.
     */
    private void gotoWithdrawActivity() {
        Intent intent = new Intent(this, WithdrawActivity.class);
        startActivity(intent);
    }
}
