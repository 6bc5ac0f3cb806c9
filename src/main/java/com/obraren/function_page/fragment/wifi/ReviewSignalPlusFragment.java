/*
 * Runs a signal-boost screen. On view creation it fills a detection list, picks a random start
 * score and a random final score, and registers a network listener. Each resume and each network
 * change runs wifiStatus, which switches the header between a Wi-Fi look and a no-Wi-Fi look.
 * Tapping the action label either starts three ten-second boost animations and flags every list
 * item to animate, or navigates to the main activity. onDetectFinished shows a dialog with
 * mFinalScore minus mDefaultScore. onDestroyView unregisters the network listener and destroys the
 * adapter.
 */
package com.obraren.function_page.fragment.wifi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.thanosfisherman.wifiutils.u1e0c;
import com.obraren.base.utils.TranslucentBarUtils;
import com.obraren.business.fragment.LazyAndroidXFragment;
import com.obraren.business.utils.AppHelper;
import com.obraren.function_page.R;
import com.obraren.function_page.R2;
import com.obraren.function_page.adapter.signal_detect.DetectListAdapter;
import com.obraren.function_page.adapter.signal_detect.DetectItemFactory;
import com.obraren.function_page.adapter.signal_detect.DetectItem;
import com.obraren.function_page.dialog.ScoreResultDialog;

import java.util.Objects;
import java.util.Random;

/**
 * Registered with ARouter under this path so it can be built by path, and it serves as the
 * DetectListener for its own adapter.
 */
@Route(path = "/wifi/ReviewSignalPlusFragment")
public class ReviewSignalPlusFragment extends LazyAndroidXFragment implements DetectListAdapter.DetectListener {
    @BindView(R2.id.iv_decor_line)
    ImageView ivRoundLine;
    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.tv_warning_tip)
    TextView tvWarningTip;
    @BindView(R2.id.iv_score_bg)
    ImageView ivScoreBg;
    @BindView(R2.id.tv_score_tip)
    TextView tvScoreTip;
    @BindView(R2.id.bg_top)
    View ivTopBg;
    @BindView(R2.id.rv_detect_list)
    RecyclerView mDetectListView;
    @BindView(R2.id.tv_wifi_detect_item_num)
    TextView tvWifiDetectNum;
    @BindView(R2.id.tv_score_unit)
    TextView tvScoreUnit;
    @BindView(R2.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R2.id.rl_title)
    ViewGroup rlTitle;
    @BindView(R2.id.enhanced_signal)
    TextView enhancedSignal;
    @BindView(R2.id.signal_plus_no_wifi)
    View signalPlusNoWifi;
    @BindView(R2.id.rl_top)
    View rlTop;

    private ObjectAnimator ringAnimator;
    private ValueAnimator bgColorAnimator;
    private DetectListAdapter mDetectAdapter;
    /**
     * Random start value in 30..49; tvScore shows it until the boost animation counts up from it.
     */
    private int mDefaultScore;
    /**
     * Random target in 90..97; the count-up ends here and the result dialog gets this minus
     * mDefaultScore.
     */
    private int mFinalScore;
    private Drawable iconSignalPlusNoWifi;
    private Drawable iconSignalPlusWifi;
    /**
     * SSID shown in the header, where null means no Wi-Fi; wifiStatus both reads and rewrites it.
     */
    String mCurWiFiName;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_review_signal_plus;
    }


    @Override
    public void lazyInit() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TranslucentBarUtils.addStatusBarHeight(rlTitle);
        if (!isShowTitle) {
            rlTitle.setVisibility(View.GONE);
        }
        // Objects.requireNonNull throws if the fragment has no context at this point.
        mCurWiFiName = u1e0c.getConnectWifiSsid(Objects.requireNonNull(getContext()));
        mDetectAdapter = new DetectListAdapter(getContext(), true, this);
        mDetectListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetectListView.setAdapter(mDetectAdapter);
        mDetectListView.setNestedScrollingEnabled(false);
        mDetectListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 4dp above and 4dp below each item gives 8dp between neighbours.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        mDetectListView.setFocusable(false);
        mDetectAdapter.setData(DetectItemFactory.getSignalPlusDetectList());
        // Scores are drawn on each view creation, so a recreated view gets new numbers.
        mDefaultScore = getDefaultScore();
        mFinalScore = getFinalScore();
        tvScore.setText(String.valueOf(mDefaultScore));
        iconSignalPlusWifi = getResources().getDrawable(R.drawable.icon_signal_plus_wifi);
        // setCompoundDrawables needs bounds set on the drawable, so each icon is sized to its own
        // minimum size before wifiStatus uses it.
        iconSignalPlusWifi.setBounds(0, 0, iconSignalPlusWifi.getMinimumWidth(), iconSignalPlusWifi.getMinimumHeight());
        iconSignalPlusNoWifi = getResources().getDrawable(R.drawable.icon_signal_plus_no_wifi);
        iconSignalPlusNoWifi.setBounds(0, 0, iconSignalPlusNoWifi.getMinimumWidth(), iconSignalPlusNoWifi.getMinimumHeight());

        // Connect and disconnect both rerun wifiStatus, so the header follows network changes
        // while the listener stays registered.
        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                wifiStatus();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                wifiStatus();
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }
    /**
     * Kept so onDestroyView can unregister the same instance that was registered.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;
    @Override
    public void onResume() {
        super.onResume();
        wifiStatus();
    }

    /**
     * Resets the header to the Wi-Fi look first and overrides it only in the no-Wi-Fi branch, so
     * each call leaves one consistent state. The stored SSID counts only while u1e0c.isLinkWifi is
     * true. Otherwise NetworkUtils decides: it supplies the SSID from getSSID when Wi-Fi is
     * connected, and if not the method clears mCurWiFiName and shows the mobile-data label, the
     * blue gradient and the no-Wi-Fi panel.
     */
    private void wifiStatus() {
        // onEnhancedSignalViewClicked compares the label to this exact string, so the text chosen
        // here decides what a tap does.
        enhancedSignal.setText("增强信号");
        enhancedSignal.setTextColor(0xFFFF6136);
        signalPlusNoWifi.setVisibility(View.INVISIBLE);
        rlTop.setVisibility(View.VISIBLE);
        ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_ff5f33_bottom_ff795b);
        if (mCurWiFiName != null && u1e0c.isLinkWifi(requireContext())) {
            tvWifiName.setText(mCurWiFiName);
            tvWifiName.setCompoundDrawables(iconSignalPlusWifi, null, null, null);
        } else {
            if (NetworkUtils.isWifiConnected()) {
                WifiManager mWifiManager = (WifiManager) AppHelper.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                mCurWiFiName = NetworkUtils.getSSID();
                tvWifiName.setText(mCurWiFiName);
                tvWifiName.setCompoundDrawables(iconSignalPlusWifi, null, null, null);
            } else {
                mCurWiFiName = null;
                tvWifiName.setText("4G数据连接");
                tvWifiName.setCompoundDrawables(iconSignalPlusNoWifi, null, null, null);
                enhancedSignal.setText("连接WiFi");
                enhancedSignal.setTextColor(0xFF0090FF);
                signalPlusNoWifi.setVisibility(View.VISIBLE);
                // INVISIBLE hides the score area but keeps its layout space while the no-Wi-Fi
                // panel shows.
                rlTop.setVisibility(View.INVISIBLE);
                ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_007cfe_bottom_00ceff);
            }
        }
        tvWifiName.setVisibility(View.VISIBLE);
    }

    /**
     * 开始增强信号的动画，并在下方滚动扫描
     */
    private void startIncreasingAnim() {
        // Ten one-second turns: setRepeatCount(9) plus the first run gives 10 x 1000 ms, the same
        // 10_000 ms as the colour and score animators, so all three run together.
        ringAnimator = ObjectAnimator.ofFloat(ivRoundLine, "rotation", 0, 360);
        ringAnimator.setDuration(1000);
        ringAnimator.setRepeatCount(9);
        ringAnimator.setInterpolator(new LinearInterpolator());
        ringAnimator.setRepeatMode(ValueAnimator.RESTART);
        ringAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivRoundLine.setVisibility(View.VISIBLE);
                tvWarningTip.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires once after the last turn, switching to the finished image and tip and
                // hiding the ring and the warning.
                tvScoreTip.setText("当前信号较好");
                ivScoreBg.setImageResource(R.drawable.drawable_signal_plus_top_finish);
                ivRoundLine.setVisibility(View.INVISIBLE);
                tvWarningTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // ofInt alone would interpolate the packed ARGB int as a plain number and give wrong
        // in-between colours, hence the ArgbEvaluator.
        bgColorAnimator = ObjectAnimator.ofInt(ivTopBg, "backgroundColor", 0xFFFF5F33, 0xFF007CFE);
        bgColorAnimator.setEvaluator(new ArgbEvaluator());
        bgColorAnimator.setDuration(10_000);
        bgColorAnimator.setInterpolator(new LinearInterpolator());
        bgColorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_ff5f33_bottom_ff795b);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_007cfe_bottom_00ceff);
            }
        });
        bgColorAnimator.addUpdateListener(animation -> {

        });
        // Counts from mDefaultScore to mFinalScore over 10 s; for example 35 to 94 shows
        // intermediate whole numbers and ends on 94.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mDefaultScore, mFinalScore);
        valueAnimator.setDuration(10_000);
        valueAnimator.addUpdateListener(animation -> {
            tvScore.setText(String.valueOf(animation.getAnimatedValue()));
        });

        bgColorAnimator.start();
        ringAnimator.start();
        valueAnimator.start();

        // Setting starAnim on every item and rebinding the whole list is what starts the per-item
        // animations.
        for (DetectItem detectItem : mDetectAdapter.getmDetectList()) {
            detectItem.starAnim = true;
        }
        mDetectAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.enhanced_signal)
    public void onEnhancedSignalViewClicked(View view) {
        // The label text selects the mode. The boost label starts the animations and makes the
        // button invisible, which blocks further taps. Any other text, set by wifiStatus when
        // there is no Wi-Fi, routes to MainActivity with tabID 1.
        if ("增强信号".equals(enhancedSignal.getText().toString())) {
            startIncreasingAnim();
            enhancedSignal.setVisibility(View.INVISIBLE);
        } else {
            ARouter.getInstance().build("/main/main/MainActivity").withInt("tabID", 1).navigation();
        }
    }

    /**
     * nextInt(20) yields 0..19, so the result is 30..49.
     */
    private int getDefaultScore() {
        Random random = new Random();
        return 30 + random.nextInt(20);
    }


    /**
     * nextInt(8) yields 0..7, so the result is 90..97 and the gain over the start score is 41 to
     * 67.
     */
    private int getFinalScore() {
        Random random = new Random();
        return 90 + random.nextInt(8);
    }

    @Override
    public void onDetectFinished() {
        // Passes the gained points, for example 94 - 35 = 59.
        ScoreResultDialog.showDialog(getActivity(), mFinalScore - mDefaultScore);
    }

    @Override
    public void onDetectChangeText(int id) {

    }

    @Override
    public void test03(String s) {

    }

    @Override
    public void onDestroyView() {
        // Unregistered first so that network callbacks stop calling wifiStatus once the views are
        // gone.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        super.onDestroyView();
        // The null check covers a destroy that arrives before onViewCreated has assigned the
        // adapter.
        if (mDetectAdapter != null) {
            mDetectAdapter.destroy();
        }
    }
}
