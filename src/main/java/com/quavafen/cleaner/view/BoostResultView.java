package com.quavafen.cleaner.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.business.utils.FileSizeUtils;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.cool.AnimateService;
import com.quavafen.cleaner.resultpage.ResultPageActivity;

/**
 * The boost (or power-saving) result: the memory freed grows with the boost progress, then the
 * ad layer flies up with the result card and the back bar, and the result page opens.
 */
public class BoostResultView extends BaseADResultLayout {

    private TextView textView;
    private CommonActionBar actionBar;
    private boolean isPower;

    public BoostResultView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(20);
        // The text stays in the space above the result card that flies up.
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dimen_200dp)
                        + getResources().getDimensionPixelSize(R.dimen.base_ad_sticky_head)));
        // The back bar of the result animations (as BaseResultAnimView's), shown with the result.
        actionBar = (CommonActionBar) LayoutInflater.from(context).inflate(R.layout.common_actionbar_layout, null);
        actionBar.setTitle("返回");
        actionBar.setBackButtonOnClickListener(v -> context.startService(
                new Intent(context, AnimateService.class).setAction(AnimateService.ACTION_HIDEFLOATVIEW)));
        actionBar.setAlpha(0);
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.junk_clean_action_bar_height));
        barParams.topMargin = 100;
        addView(actionBar, barParams);
    }

    public void setIsPower(boolean isPower) {
        this.isPower = isPower;
    }

    @Override
    protected void updateViews() {
        textView.setText((isPower ? "正在省电..." : "正在加速...") + "\n" + FileSizeUtils.computeFileSize(totalSize));
    }

    @Override
    public void setProgress(int progress, long size, int process) {
        totalSize = size;
        textView.setText((progress + 1) + "/" + process + "\n" + FileSizeUtils.computeFileSize(size));
    }

    @Override
    protected void onScrollProgress(float offset) {
    }

    @Override
    protected void onFlyUpProgress(float offset) {
        actionBar.setAlpha(offset);
    }

    @Override
    protected String getAnimType() {
        return isPower ? "省电" : "一键加速";
    }

    @Override
    protected int getResultViewType() {
        return CleanResultAdView.BOOT_TYPE;
    }

    @Override
    protected boolean isAdReady() {
        return false;
    }

    @Override
    public void issueEnd() {
        textView.setText((isPower ? "省电完成" : "加速完成") + "\n" + FileSizeUtils.computeFileSize(totalSize));
        canFlyUp = true;
        adReady = true;
        mIsCleanAnimFinish = true;
        startFlyUpAnim();
    }

    @Override
    public void goResult() {
        super.goResult();
        ResultPageActivity.start(isPower ? 5 : 1, String.valueOf(dataList == null ? 0 : dataList.size()), "");
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
