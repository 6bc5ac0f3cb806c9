package com.quavafen.cleaner.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.business.utils.FileSizeUtils;
import com.quavafen.cleaner.resultpage.ResultPageActivity;

/**
 * The boost (or power-saving) result: the memory freed grows with the boost progress, then the
 * ad layer flies up and the result page opens.
 */
public class BoostResultView extends BaseADResultLayout {

    private TextView textView;
    private boolean isPower;

    public BoostResultView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(20);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        textView.setAlpha(1 - offset);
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
