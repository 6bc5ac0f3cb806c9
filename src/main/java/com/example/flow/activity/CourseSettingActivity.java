/*
 * Lets the user edit a data plan: total traffic, a low-traffic warning level, an idle reminder
 * amount and the monthly settlement day. initView loads saved values from SpUtils into the labels
 * and fields. Each row click reuses one TrafficSettingDialog and swaps in a new confirm listener,
 * so the value goes to the row that opened it; a date picker supplies the settlement day. Nothing
 * is saved until finish is tapped, which writes all four values back and returns the total and the
 * day to the caller.
 */
package com.example.flow.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.flow.R;
import com.example.flow.R2;
import com.example.flow.weight.TrafficSettingDialog;
import com.quavafen.base.ui.BaseActivity;
import unnamed.ToastUtils3;

import java.util.Date;

import unnamed.TimePickerBuilder;
import unnamed.TimeSelectListener2;
import unnamed.SpUtils;

/**
 * 套餐设置
 */
public class CourseSettingActivity extends BaseActivity {
    @BindView(R2.id.rl_traffic_count)
    RelativeLayout rlTrafficCount;//流量总数
    @BindView(R2.id.tv_traffic_num)
    TextView tvTrafficNum;
    @BindView(R2.id.rl_settle_day)
    RelativeLayout rlSettleDay;//月消费结清日
    @BindView(R2.id.tv_traffic_empty_warning)
    TextView tvTrafficEmptyWarning;//流量耗尽提示数值
    @BindView(R2.id.tv_reduce_money_date)
    TextView tvReduceMoneyDate;//月结算日
    @BindView(R2.id.rl_traffic_empty_warning)
    RelativeLayout rlTrafficEmptyWarning;//流量耗尽预警
    @BindView(R2.id.tv_no_use_traffic)
    TextView tvNoUseTraffic;//套餐闲置提醒
    /**
     * Result code passed to setResult when the plan is saved; the caller has to match it.
     */
    private static final int SETTING_RESULT_CODE = 11;
    private TrafficSettingDialog trafficSetDialog;
    /**
     * Zero means not set; the finish button and the warning dialog both treat zero as missing.
     */
    private float courseCount = 0;//套餐总额
    private float mTrafficWaring = 0;
    private int mTrafficReduceDay=0;
    private float mNoUserTraffic=0;
    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_setting;
    }

    @Override
    protected void initView() {
        mContext=this;
        ButterKnife.bind(this);
        if (trafficSetDialog == null) {
            trafficSetDialog = new TrafficSettingDialog();
        }
        // Each stored value must have been put as a Float, or an Integer for the settle day. The
        // casts unbox the stored object, so any other type throws ClassCastException.
        if (SpUtils.get("course_setting") != null) {
            tvTrafficNum.setText(SpUtils.get("course_setting") + "GB");
            courseCount = (float) SpUtils.get("course_setting");
        }
        if (SpUtils.get("traffic_warning") != null) {
            tvTrafficEmptyWarning.setText(SpUtils.get("traffic_warning") + "GB");
            mTrafficWaring = (float) SpUtils.get("traffic_warning");
        }
        if (SpUtils.get("traffic_reduce_day") != null) {
            tvReduceMoneyDate.setText(SpUtils.get("traffic_reduce_day") + "号");
            mTrafficReduceDay = (int) SpUtils.get("traffic_reduce_day");
        }
        if (SpUtils.get("traffic_none_user") != null) {
            tvNoUseTraffic.setText(SpUtils.get("traffic_none_user") + "GB");
            mNoUserTraffic= (float) SpUtils.get("traffic_none_user");
        }
    }

    @OnClick(R2.id.rl_traffic_count)
    public void onTrafficCountClick() {
        if (trafficSetDialog == null) {
            trafficSetDialog = new TrafficSettingDialog();
        }
        // The listener is replaced on every open, so confirm always updates the row that opened
        // the dialog. Float.valueOf throws NumberFormatException if the value is not a number.
        trafficSetDialog.setOnConfirmClickListener(new TrafficSettingDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String value, int type) {
                tvTrafficNum.setText(value + "GB");
                courseCount = Float.valueOf(value);
                trafficSetDialog.dismiss();
            }
        });
        trafficSetDialog.show(getSupportFragmentManager(), " ");
        // The mode code and this row's current amount are passed only after show is called.
        trafficSetDialog.setType(1,courseCount);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.ll_course_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.rl_settle_day)
    public void onSettleClick() {
        new TimePickerBuilder(this, new TimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Date.getDate gives the day of the month, 1 to 31, so picking the 15th stores 15.
                mTrafficReduceDay=date.getDate();
                tvReduceMoneyDate.setText(date.getDate()+"号");
            }
        }).setType(new boolean[]{false, false, true, false, false, false}).build().show();
    }

    @OnClick(R2.id.tv_finish)
    public void onFinishClick(){
        // Saves only when a total is set. With a total of 0 it shows a toast asking for the plan
        // amount and closes without saving or setting a result.
        if (courseCount!=0.0){
            Intent intent=new Intent();
            intent.putExtra("courseCount",courseCount);
            intent.putExtra("traffic_reduce_day",mTrafficReduceDay);
            // Values are persisted only here, so leaving by the back button drops every edit made
            // on this screen.
            SpUtils.put("course_setting",courseCount);
            SpUtils.put("traffic_warning",mTrafficWaring);
            SpUtils.put("traffic_reduce_day",mTrafficReduceDay);
            SpUtils.put("traffic_none_user",mNoUserTraffic);
            setResult(SETTING_RESULT_CODE,intent);
            finish();
        }else {
            ToastUtils3.showSingleToast(this,"请输入套餐量");
            finish();
        }
    }
    @OnClick(R2.id.rl_traffic_empty_warning)
    public void onTrafficEmptyClick(){
        if (trafficSetDialog == null) {
            trafficSetDialog = new TrafficSettingDialog();
        }
        trafficSetDialog.setOnConfirmClickListener(new TrafficSettingDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String value, int type) {
                // Validation failures return without dismissing, so the dialog stays open. A total
                // of 0 blocks any warning; with a total of 10, a warning of 12 is rejected and a
                // warning of 8 is accepted.
                if (courseCount==0){
                    ToastUtils3.showSingleToast(mContext,"请先设置套餐总量");
                    return;
                }
                if (courseCount<Float.valueOf(value)){
                    ToastUtils3.showSingleToast(mContext,"流量预警设置不能大于套餐总量");
                    return;
                }
                tvTrafficEmptyWarning.setText(value + "GB");
                mTrafficWaring=Float.valueOf(value);
                trafficSetDialog.dismiss();
            }
        });
        trafficSetDialog.show(getSupportFragmentManager(), " ");
        trafficSetDialog.setType(4,mTrafficWaring);
    }
    @OnClick(R2.id.rl_traffic_check)
    public void onTrafficCheckClick(){
        if (trafficSetDialog == null) {
            trafficSetDialog = new TrafficSettingDialog();
        }
        trafficSetDialog.setOnConfirmClickListener(new TrafficSettingDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String value, int type) {
                tvNoUseTraffic.setText(value + "GB");
                mNoUserTraffic=Float.valueOf(value);
                trafficSetDialog.dismiss();
            }
        });
        trafficSetDialog.show(getSupportFragmentManager(), " ");
        trafficSetDialog.setType(3,mNoUserTraffic);
    }
}
