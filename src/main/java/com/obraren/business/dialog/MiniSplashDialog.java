/*
 * Shows a non-cancelable dialog that loads a banner ad into its container, shows it, counts down
 * five seconds and then closes itself. Loading starts from init. Display needs two things, the ad
 * having loaded and startLoadMiniSplash having been called, and they can happen in either order:
 * mIsLoad and mIsShow record each side, and whichever comes second triggers show and the
 * countdown. dismiss sets mIsDestroy, which the load callback and the timer callbacks check so
 * they leave the views alone once the dialog has closed.
 */
package com.obraren.business.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.business.R;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.ThreadUtils2;

public class MiniSplashDialog extends AnimationDialog {
    public long unusedSplashToken;

    private LinearLayout mLoading;
    private TextView mCountTv;
    private RelativeLayout mLoadingRl, mFinishRl;
    private FrameLayout mAdWorkerContainer;
    private LinearLayout mSplashLl;
    private AdWorker mAdWorker;
    /**
     * mIsLoad is set when the ad has loaded and mIsDestroy once dismiss has run; both are read
     * from the ad and timer callbacks.
     */
    private boolean mIsLoad,mIsDestroy;
    /**
     * String constants for tool titles; the constructor accepts any string, so nothing here
     * restricts the title to these values.
     */
    public interface ToolType {
        String SPEED_UP = "网络测速";
        String CLEAN_UP = "WiFi加速";
        String SAFE_DETECT = "安全测试";

        default void ignoreText(String text){}
        default void skipText(String text){}
        default void discardText(String text){}
        default void dropText(String text){}
        default void passText(String text){}
        default void acceptText(String text){}
        default void consumeText(String text){}
        default void swallowText(String text){}
        default void absorbText(String text){}
        default void muteText(String text){}
        default void test03(String text){}
    }

    private final String mTitle;

    /**
     * Countdown length in milliseconds, five seconds, ticked once per second in startCountTimes.
     */
    private static final long MILLIS_IN_FUTURE = 5 * 1000;

    /**
     * Set by startLoadMiniSplash; it tells onAdLoaded that the caller has already asked for the ad
     * to be shown.
     */
    private boolean mIsShow;

    /**
     * Passed to AdWorker.show, and nulled in dismiss so the dialog stops holding the activity.
     */
    private Activity mActivity;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException here.
     */
    public MiniSplashDialog(@NonNull Context context, String title) {
        super(context);
        mTitle = title;
        setCancelable(false);
        mActivity = (Activity) context;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_mini_spalsh_view;
    }

    @Override
    protected void init() {
        mAdWorkerContainer = findViewById(R.id.mini_splash_container);
        mLoading = findViewById(R.id.mini_splash_loading_ll);
        mSplashLl = findViewById(R.id.mini_splash_container_ll);
        mCountTv = findViewById(R.id.count_tv);
        mLoadingRl = findViewById(R.id.mini_splash_loading_tip);
        mFinishRl = findViewById(R.id.mini_splash_finish_tip);
        // The three tip views are null-checked, so a layout without one of them still works; each
        // gets the title formatted in, for example a title X gives "X中" on the loading text.
        TextView mLoadingTv = findViewById(R.id.mini_loading_tip_tv);
        TextView mLoadingFinishTv = findViewById(R.id.mini_loading_finish_tv);
        TextView mLoading2Tv = findViewById(R.id.mini_splash_loading_tv);
        if (mLoadingTv != null){
            mLoadingTv.setText(String.format("%s结果输出中 ", mTitle));
        }
        if (mLoadingFinishTv != null){
            mLoadingFinishTv.setText(String.format("%s结果已输出", mTitle));
        }
        if (mLoading2Tv != null){
            mLoading2Tv.setText(String.format("%s中", mTitle));
        }
        // The ad request goes out as soon as the views are bound, before the caller asks for the
        // ad to be shown.
        preload();
    }

    /**
     * Setting the destroyed flag before super.dismiss lets callbacks that arrive after closing
     * return early.
     */
    @Override
    public void dismiss() {
        mIsDestroy = true;
        mActivity =null;
        super.dismiss();
    }

    private void preload() {
        AdWorkerParams params = new AdWorkerParams();
        // The ad worker places the ad in the container given here.
        params.setBannerContainer(mAdWorkerContainer);
        SceneAdRequest request = new SceneAdRequest("2331");
        //广告业务类
        mAdWorker = new AdWorker(getContext(), request, params, new IAdListener() {
            public long unusedListenerToken;

            // Ignored after dismiss. Otherwise it swaps the loading view for the ad area and, if
            // showing was already requested, shows the ad and starts the countdown.
            @Override
            public void onAdLoaded() {
                if (mIsDestroy){
                    return;
                }
                mIsLoad = true;
                mLoading.setVisibility(View.GONE);
                mSplashLl.setVisibility(View.VISIBLE);
                if (mIsShow){
                    mAdWorker.show(mActivity);
                    startCountTimes();
                }
            }

            // A load failure closes the dialog at once with no countdown, and so do a show failure
            // and the ad being closed.
            @Override
            public void onAdFailed(String errorMsg) {
                dismiss();
                LogUtils.e("加载miniSplash失败");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShowFailed() {
                dismiss();
                LogUtils.e("展示miniSplash失败");
            }

            @Override
            public void onAdClosed() {
                dismiss();
            }

            @Override
            public void onAdShowed() {

            }

            @Override
            public void onVideoFinish() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardFinish() {

            }

            @Override
            public void onStimulateSuccess() {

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
        });
        mAdWorker.load();
    }

    /**
     * If the ad has already loaded it is shown now; otherwise setting mIsShow lets onAdLoaded show
     * it when loading ends.
     */
    public void startLoadMiniSplash() {
        if (mIsLoad) {
            mAdWorker.show(mActivity);
            startCountTimes();
        }
        mIsShow = true;
    }

    private void startCountTimes() {
        // Ticks every second for MILLIS_IN_FUTURE, updating mCountTv, then switches to the
        // finished tip.
        CountDownTimer countDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, 1000) {
            public long unusedTimerToken;

            @Override
            public void onTick(long millisUntilFinished) {
                if (mIsDestroy){
                    return;
                }
                // The division and the +1 are done as numbers before "s" is appended, because
                // evaluation runs left to right. For example 4999 ms left gives 4 + 1 = "5s", 3999
                // ms gives "4s", and any remaining time under one second still shows "1s".
                String text = (millisUntilFinished / 1000) + 1 + "s";
                mCountTv.setText(text);
            }

            @Override
            public void onFinish() {
                if (mIsDestroy){
                    return;
                }
                // The finished tip is swapped in before the delayed dismiss, which gives it time
                // on screen.
                mLoadingRl.setVisibility(View.GONE);
                mFinishRl.setVisibility(View.VISIBLE);
                //延迟半秒关闭
                ThreadUtils2.runInGlobalWorkThreadDelay(() -> dismissSplash(), 500);
            }

            private void dismissSplash() {
                dismiss();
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
            public void test03(String text){};
        };
        countDownTimer.start();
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
