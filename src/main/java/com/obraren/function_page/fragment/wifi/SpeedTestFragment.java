/*
 * Runs a network speed test screen: a button starts or stops a SpeedTester whose delay, live and
 * final speeds are written into the text views and the SpeedPanel meter. Unless
 * AppSpConfig.isReview() is true, onViewCreated preloads a full-screen video ad, a flow ad drawn
 * in flowAdContainer and, when the mini splash option is off, an interaction ad. Five seconds
 * after a test starts the video ad is shown, and its close or failure leads either through a
 * MiniSplashDialog or straight to the interaction ad, whose close or absence calls switchLayout to
 * swap the meter for the result view. The loaded and waiting flags set by the ad listeners and the
 * test listener are shared state read at each of these steps, and the ARouter injection in
 * onCreate must run before onViewCreated reads isHideBackIcon.
 */
package com.obraren.function_page.fragment.wifi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obraren.base.utils.NumberFormatUtils;
import com.obraren.base.utils.SpeedFormatUtils;
import com.obraren.base.view.TitleBar;
import com.example.flow.weight.SpeedPanel;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.dialog.MiniSplashDialog;
import com.obraren.business.fragment.BaseFragment;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.function_page.R;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;

import java.io.IOException;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.AppSpConfig;
import unnamed.ReleaseBroadcastUtils;
import unnamed.SpeedTester;
import unnamed.ThreadUtils2;

@Route(path = "/wifi/SpeedTestFragment")
public class SpeedTestFragment extends BaseFragment {
    @BindView(R.id.tv_delay_desc)
    TextView tvDelayDesc;
    @BindView(R.id.tv_download_desc)
    TextView tvDownloadDesc;
    @BindView(R.id.tv_upload_desc)
    TextView tvUploadDesc;
    @BindView(R.id.view_speed_meter)
    SpeedPanel mSpeedMeterView;
    @BindView(R.id.tv_cur_speed)
    TextView tvCurSpeed;
    @BindView(R.id.tv_result_tip)
    TextView tvResultTip;
    @BindView(R.id.tv_start_speed)
    TextView tvSpeedBtn;
    @BindView(R.id.fl_ad_container)
    FrameLayout flowAdContainer;
    @BindView(R.id.ll_cur_speed_info)
    LinearLayout llCurSpeedInfo;
    @BindView(R.id.rl_speed_scale)
    RelativeLayout rlSpeedScale;
    @BindView(R.id.speed_test_bg)
    ImageView resultBg;
    @BindView(R.id.rl_title_bar)
    TitleBar mTitleBar;
    /**
     * Filled by ARouter from the route argument of the same name; Boolean.parseBoolean turns
     * "true" in any letter case into hiding the back icon, while null or any other text keeps it
     * visible.
     */
    @Autowired
    public String isHideBackIcon;
    private PreLoadAdWorker mVideoAdWorker;
    private PreLoadAdWorker mInteractionAdWorker;
    private PreLoadAdWorker mFlowAdWorker;

    private SpeedTester mSpeedManager;
    /**
     * True from the start click until the test finishes, fails or is stopped; it decides whether
     * the button starts or stops a test and whether switchLayout must end a running one.
     */
    private boolean isSpeeding = false;
    private Handler mHandler;
    /**
     * Set once the 5-second delay after a test start has passed and never cleared, so a video ad
     * that loads later is shown as soon as its onAdLoaded fires.
     */
    private boolean isWaitingLoadFullVideo;
    /**
     * Each loaded flag is set by the matching ad listener's onAdLoaded, and its worker is shown
     * only once the flag is true.
     */
    private boolean mIsVideoLoaded;
    private boolean mIsInteractionAdLoaded;
    private boolean mIsFlowAdLoaded;
    /**
     * Read from AdConfigManager in onCreate; when true the video tip toast is skipped and
     * switchLayout also reveals resultBg.
     */
    private boolean isCloseAD = false;

    /**
     * Read once in onCreate; when true no interaction ad is preloaded, so mIsInteractionAdLoaded
     * stays false and showInteraction always ends in switchLayout.
     */
    private boolean isShowMiniSplash;
    /**
     * Created only by checkShowMiniSplash, so it stays null until a video ad has shown or failed
     * with the mini splash option on.
     */
    private MiniSplashDialog mMiniSplashDialog;

    @Override
    public void firstInit() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills isHideBackIcon from the arguments of the route.
        ARouter.getInstance().inject(this);
        // Both ad options are read here, before onViewCreated, because initAdWorker and
        // preloadInteraction branch on them.
        isShowMiniSplash = AdConfigManager.getInstance().isSplashAfterVideo();
        isCloseAD = AdConfigManager.getInstance().isCloseAD();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speed_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mHandler = new Handler();
        // With isReview true no ad worker is created, so the worker fields stay null and the null
        // checks and loaded flags elsewhere keep them from being used.
        if (!AppSpConfig.isReview()) {
            initAdWorker();
        }
        mTitleBar.setCenterTextViewContent("网络测速");
        mTitleBar.setLeftIconVisible(!Boolean.parseBoolean(isHideBackIcon));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        // Passes the action of the intent that launched the host activity along with the
        // "SPEED_TEST" tag.
        ReleaseBroadcastUtils.sendReleaseBroadcast(activity, activity.getIntent().getAction(), "SPEED_TEST");
    }

    /**
     * Preloads the video ad (product 1217) with a listener that drives the rest of the ad chain,
     * then starts the flow and interaction preloads.
     */
    private void initAdWorker() {
        AdConfig.AdRequestParams params = new AdConfig.AdRequestParams.Builder()
                .productId("1217")
                .iAdListener(new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mIsVideoLoaded = true;
                        // If the 5-second wait has already passed, the late video is shown at once
                        // instead of waiting for another trigger.
                        if (isWaitingLoadFullVideo) {
                            mVideoAdWorker.show(getActivity());
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        // With the mini splash option on, this creates and shows the dialog while
                        // the video plays so it is ready when the video closes.
                        checkShowMiniSplash();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        // A load failure skips the video: with mini splash on, the dialog is
                        // created and its loading starts now; otherwise the chain moves to the
                        // interaction ad or the result layout.
                        if (isShowMiniSplash) {
                            checkShowMiniSplash();
                            mMiniSplashDialog.startLoadMiniSplash();
                        } else {
                            showInteraction();
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        // Handled the same way as a load failure.
                        if (isShowMiniSplash) {
                            checkShowMiniSplash();
                            mMiniSplashDialog.startLoadMiniSplash();
                        } else {
                            showInteraction();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The dialog was already created in onAdShowed, so only its loading starts
                        // here.
                        if (isShowMiniSplash) {
                            mMiniSplashDialog.startLoadMiniSplash();
                        } else {
                            showInteraction();
                        }
                    }
                }).build();
        mVideoAdWorker = AdConfig.getDefault()
                .adRequestPreload(getActivity(), params);
        mVideoAdWorker.preLoad();


        preloadFlow();
        preloadInteraction();
    }

    /**
     * The flow ad (product 1219) renders into flowAdContainer; it is shown on load only if
     * switchLayout has already made the container visible, otherwise switchLayout shows it later
     * using mIsFlowAdLoaded.
     */
    private void preloadFlow() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flowAdContainer);
        AdConfig.AdRequestParams params = new AdConfig.AdRequestParams.Builder()
                .productId("1219")
                .adWorkerParams(adWorkerParams)
                .iAdListener(new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (flowAdContainer.getVisibility() == View.VISIBLE) {
                            mFlowAdWorker.show(getActivity());
                        }
                        mIsFlowAdLoaded = true;
                    }
                }).build();

        mFlowAdWorker = AdConfig.getDefault().adRequestPreload(getActivity(), params);
        mFlowAdWorker.preLoad();
    }

    /**
     * The interaction ad (product 1218); when it was loaded and shown, its close is what leads to
     * the result layout.
     */
    private void preloadInteraction() {
        if (isShowMiniSplash) {
            return;
        }
        AdConfig.AdRequestParams params = new AdConfig.AdRequestParams.Builder()
                .productId("1218")
                .iAdListener(new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mIsInteractionAdLoaded = true;
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        switchLayout();
                    }
                }).build();
        mInteractionAdWorker = AdConfig.getDefault()
                .adRequestPreload(getActivity(), params);

        mInteractionAdWorker.preLoad();
    }

    /**
     * Ends the test screen: stops a running test, reveals the flow ad and the result tip, and
     * hides the meter, live speed, scale and start button. Reached when the interaction ad closes,
     * from showInteraction when that ad is not loaded, or right after a test finishes while
     * isReview is true.
     */
    private void switchLayout() {
        if (mSpeedManager != null && isSpeeding) {
            mSpeedManager.finishSpeed();
        }

        flowAdContainer.setVisibility(View.VISIBLE);
        if (mFlowAdWorker != null && mIsFlowAdLoaded) {
            mFlowAdWorker.show(getActivity());
        }

        tvResultTip.setVisibility(View.VISIBLE);
        setResultTip();

        mSpeedMeterView.setVisibility(View.GONE);
        llCurSpeedInfo.setVisibility(View.GONE);
        rlSpeedScale.setVisibility(View.GONE);
        tvSpeedBtn.setVisibility(View.GONE);

        if (isCloseAD){
            resultBg.setVisibility(View.VISIBLE);
        }
    }

    private void setResultTip() {
        String tip = "您的网速领先全国<font color = '#FFFC7D'><big><big><big><b>%d%%</b></big></big></big></font>的用户";
        // Fills %d with the fixed value 75 and %% with a literal percent sign, so after
        // Html.fromHtml the text reads 您的网速领先全国75%的用户 with 75% in large bold yellow.
        String format = String.format(Locale.CHINA, tip, 75);
        tvResultTip.setText(Html.fromHtml(format));
    }

    /**
     * Puts every result field back to its placeholder and resets the meter before a new test.
     */
    private void resetDescShow() {
        tvDelayDesc.setText("--");
        tvDownloadDesc.setText("--");
        tvUploadDesc.setText("--");
        tvCurSpeed.setText(" ");
        mSpeedMeterView.reset();
    }

    private void startSpeed() {
        // Cancels a pending 5-second video post from an earlier run and stops any previous tester,
        // so only the new tester feeds the views.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mSpeedManager != null) {
            mSpeedManager.finishSpeed();
        }
        // Builds a tester with setSpeedCount 100 and setSpeedTimeOut 2000 that reports delay and
        // speeds to the listeners below.
        mSpeedManager = new SpeedTester.SpeedTesterBuilder()
                .setNetDelayListener(s -> {
                    // A null delay means no network: a toast asks the user to check the connection
                    // and the delay shows "--".
                    if (s == null) {
                        Toast.makeText(AppHelper.getApplicationContext(),
                                "当前无网络，请检查网络后再试试",
                                Toast.LENGTH_SHORT).show();
                        tvDelayDesc.setText("--");
                    } else {
                        // Otherwise the delay string is parsed as a double and formatted with no
                        // fraction digits.
                        String ms = NumberFormatUtils.formatDouble(Double.parseDouble(s), 0);
                        tvDelayDesc.setText(ms);
                    }
                })
                .setSpeedListener(new SpeedTester.SpeedListener() {
                    @Override
                    public void onStart() {
                        // Starting the test also starts the 5-second countdown to the video ad.
                        startVideoWhileSpeed();
                    }

                    @Override
                    public void speeding(long downloadSpeed, long uploadSpeed) {
                        formatSpeed(downloadSpeed, uploadSpeed);
                    }

                    @Override
                    public void finishSpeed(long downloadSpeedAvg, long uploadSpeedAvg) {
                        // The averages go through the same display path as live readings, and
                        // isSpeeding is cleared so the button returns to its start state.
                        formatSpeed(downloadSpeedAvg, uploadSpeedAvg);
                        isSpeeding = false;
                        setSpeedBtn(isSpeeding);

                        // When isReview is true the result layout appears as soon as the test
                        // ends, without waiting for an ad to close.
                        if (isReview){
                            switchLayout();
                        }
                    }

                    // A failed download ends the test and tells why.
                    @Override
                    public void onFailed(IOException error) {
                        isSpeeding = false;
                        setSpeedBtn(isSpeeding);
                        mSpeedMeterView.reset();
                        Toast.makeText(AppHelper.getApplicationContext(),
                                "测速失败：" + error.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setSpeedCount(100)
                .setSpeedTimeOut(2000)
                .builder();
        mSpeedManager.startSpeed();
    }

    private void setSpeedBtn(boolean isSpeeding) {
        // Running state: white text reading "stop test" on the outlined background; idle state:
        // blue 0xFF01A8FF text reading "start test" on the other background.
        tvSpeedBtn.setTextColor(isSpeeding ? Color.WHITE : 0xFF01A8FF);
        tvSpeedBtn.setText(isSpeeding ? "中止测速" : "开始测速");
        tvSpeedBtn.setBackgroundResource(isSpeeding ? R.drawable.bg_fff_crn20_stroke2 : R.drawable.bg_33000_crn20);
    }

    private void formatSpeed(Long downloadSpeed, Long uploadSpeed) {
        // Both speeds equal to -1 clears the display back to placeholders; -1 on only one side
        // still goes through formatting.
        if (downloadSpeed == -1L
                && uploadSpeed == -1L) {
            resetDescShow();
            return;
        }
        // Only the first element of each result array is shown.
        String[] downloadResult = SpeedFormatUtils.formatSpeed(downloadSpeed);
        tvDownloadDesc.setText(downloadResult[0]);

        // The raw speed is divided by 16384 (times 8, over 1024, over 128). For example, 1,638,400
        // gives 100.0, which is shown as "100.0" and sends 100 to the meter. 163,840 gives 10.0
        // and 10.
        double downloadM = downloadSpeed * 8L / 1024.0 / 128.0;
        mSpeedMeterView.setCurScale((float) downloadM);

        String[] uploadResult = SpeedFormatUtils.formatSpeed(uploadSpeed);
        tvUploadDesc.setText(uploadResult[0]);
        // The live figure uses the same downloadM as the meter with one decimal, e.g. 12.34 shows
        // as "12.3".
        tvCurSpeed.setText(String.format(Locale.CHINA, "%.1f", downloadM));
    }

    private void startVideoWhileSpeed() {
        // The bottom toast sits 80 dp above the edge and is shown only when isCloseAD is false.
        ToastUtils toast = ToastUtils.make().setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(80));
        if (!isCloseAD){
            toast.setDurationIsLong(true).show(View.inflate(getContext(), R.layout.toast_speed_test_video_tip, null));
        }

        // After 5000 ms, and only if the fragment is not paused, the video is shown if loaded;
        // otherwise an existing mini splash dialog starts loading, and if neither applies the
        // video's onAdLoaded later sees isWaitingLoadFullVideo and shows it.
        mHandler.postDelayed(() -> {
            if (!isPause) {
                isWaitingLoadFullVideo = true;
                if (mVideoAdWorker != null && mIsVideoLoaded) {
                    mVideoAdWorker.show(getActivity());
                } else if (mMiniSplashDialog != null){
                    mMiniSplashDialog.startLoadMiniSplash();
                }
            }
        }, 5000);
    }

    @OnClick(R.id.tv_start_speed)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_speed) {
            onSpeedBtnClick();
        }
    }

    /**
     * The stop path clears the delayed video post and the tester and resets the meter but keeps
     * the last delay, download and upload text; the start path clears them first.
     */
    private void onSpeedBtnClick() {
        if (isSpeeding) {
            isSpeeding = false;
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mSpeedManager != null) {
                mSpeedManager.finishSpeed();
            }
            setSpeedBtn(isSpeeding);
            mSpeedMeterView.reset();
        } else {
            isSpeeding = true;
            resetDescShow();
            startSpeed();
            setSpeedBtn(isSpeeding);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover review mode, where no workers exist, mini splash mode, where no
        // interaction worker exists, and a screen that never started a test.
        if (mSpeedManager != null) {
            mSpeedManager.finishSpeed();
        }

        if (mVideoAdWorker != null) {
            mVideoAdWorker.destroy();
        }

        if (mInteractionAdWorker != null) {
            mInteractionAdWorker.destroy();
        }

        if (mFlowAdWorker != null) {
            mFlowAdWorker.destroy();
        }
    }

    /**
     * Returns without a dialog if the fragment is detached; once shown, dismissing the dialog
     * moves on to showInteraction.
     */
    private void checkShowMiniSplash(){
        if (getActivity() == null){
            return;
        }
        if (isShowMiniSplash){
            mMiniSplashDialog = new MiniSplashDialog(getActivity(),"网络测速");
            mMiniSplashDialog.setOnDismissListener(dialog -> {
                showInteraction();
            });
            mMiniSplashDialog.show();
        }
    }

    /**
     * Falls back to the result layout when no interaction ad is loaded, which is always the case
     * with the mini splash option on.
     */
    private void showInteraction(){
        if (mIsInteractionAdLoaded) {
            mInteractionAdWorker.show(getActivity());
        } else {
            switchLayout();
        }
    }
}
