/*
 * Shows the reward-claim dialog after a rewarded ad finishes, displaying the new-user coin amount
 * from the ad config. init wires the reward area to show a loading text, lock itself and call the
 * listener, and wires the close button to dismiss without animation. It also starts an endlessly
 * repeating rotation on the light frame and sends a "PopShow" analytics event tagged with the pop
 * title. The rotation is kept in a field so that detaching from the window can cancel it.
 */
package com.obraren.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.base.utils.NumberFormatUtils;
import com.obraren.business.dialog.AnimationDialog;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.main.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权益广告完成
 */
public class MainAuthoAdOverDialog extends AnimationDialog {

    private RotateAnimation mRotateAnim;
    private RewardListener mOnRewardListener;
    private String desc;
    private String popTitle;

    /**
     * Without a listener, tapping the reward area only shows the loading text; the close button
     * stays visible.
     */
    public MainAuthoAdOverDialog(@NonNull Context context, String popTile) {
        super(context);
        this.popTitle = popTile;

    }

    /**
     * The reward area turns unclickable after its first tap, so the listener's onReward runs at
     * most once per dialog instance.
     */
    public MainAuthoAdOverDialog(@NonNull Context context, String popTile, String desc, RewardListener onRewardListener) {
        super(context);
        this.popTitle = popTile;

        this.desc = desc;
        this.mOnRewardListener = onRewardListener;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.ad_main_autho_ad_over;
    }


    @Override
    protected void init() {
        // The back key and outside touches cannot dismiss the dialog; the close button or the
        // caller must do it.
        setCancelable(false);
        //收益金额
        TextView moneyText = findViewById(R.id.tv_gold);

        int count = AdConfigManager.getInstance().getNewUserCoinInfo().newUserCoin;
        if (moneyText != null) {
            // Only amounts strictly above 10000 get the 现金 suffix, so 10001 gets it and 10000 does
            // not.
            moneyText.setText(NumberFormatUtils.formatNumberGold(count) + (count > 10000 ? "现金" : ""));
        }
        //点击领取动画
        TextView loadingTv = findViewById(R.id.loading_tv);
        ImageView closeButton = findViewById(R.id.close_retain_money);
        ViewGroup ctArea = findViewById(R.id.main_reward);
        ctArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener, the close button is hidden so the user waits for the reward
                // flow instead of leaving mid-request.
                if (mOnRewardListener != null) {
                    closeButton.setVisibility(View.GONE);
                }
                loadingTv.setVisibility(View.VISIBLE);
                // Disabling clicks keeps a double tap from firing onReward twice.
                ctArea.setClickable(false);
                if (mOnRewardListener != null) {
                    mOnRewardListener.onReward();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissNoAnimation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        //启动动画
        FrameLayout frameLayout = findViewById(R.id.fl_main_auth_light);
        // The rotation is started here because the layout, and so the light frame, only exists
        // once init runs.
        starRotateAnim(frameLayout);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pop_title", popTitle);
            jsonObject.put("pop_style_ad", "普通弹窗");
            SensorsDataAPI.sharedInstance().track("PopShow", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the rotation only on the first call and reuses it after that. It is a linear 0 to 360
     * degree turn about the view's centre, 2000 ms per turn, with a repeat count of -1, which
     * means infinite.
     */
    private void starRotateAnim(View view) {
        if(mRotateAnim == null) {
            mRotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            mRotateAnim.setInterpolator(lin);
            mRotateAnim.setDuration(2000);//设置动画持续周期
            mRotateAnim.setRepeatCount(-1);//设置重复次数
            mRotateAnim.setFillAfter(true);
            mRotateAnim.setStartOffset(10);//执行前的等待时间
            view.setAnimation(mRotateAnim);
        }

        // Restarts only when the animation has not started yet or has already ended, so a running
        // rotation is not reset.
        if(!mRotateAnim.hasStarted() || mRotateAnim.hasEnded()) {
            mRotateAnim.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this cancel, the infinite rotation would keep running after the dialog leaves
        // the window.
        if (mRotateAnim != null) {
            mRotateAnim.cancel();
        }
    }


    public interface RewardListener {

         void onReward();
    }

}
