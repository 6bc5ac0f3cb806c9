/*
 * Shows a full-screen promotional dialog as an overlay on an Activity's content view, with an
 * optional banner ad inside it. The constructor inflates the layout and hides the view.
 * addToActivity attaches it once per content view, and show(bean, callback) fills every element
 * from the bean, starts or reuses a banner ad worker, sets up the close countdown and makes the
 * view visible. The flags adLoaded, loadedPosition and loading are shared by loadBannerAd, the ad
 * listener, showAd and hideAdView, and decide whether a banner is reloaded. Button taps are
 * reported to ActionCallback as the tapped button's text, and the close view reports "关闭".
 */
package com.obraren.business.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.business.R;
import com.obraren.business.ad.ReviewModeAdWorker;
import com.obraren.business.bean.AdDialogBean;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.base.utils.ImageLoadUtils;
import com.obraren.business.utils.TrackLog;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.HashMap;

/**
 * An overlay that matches its parent's size; it holds dialog state between show calls, so one
 * instance can be reused for several beans.
 */
public class AdDialogView extends FrameLayout {

    private ImageView titleLogo;

    private ImageView backgroundImage;

    private RelativeLayout dialogLayout;

    private RelativeLayout contentLayout;

    private TextView titleText;

    private TextView subtitleText;

    private TextView tagText;

    private LinearLayout beanAndCashLayout;

    private TextView beanAndCashText;

    private TextView button;

    private TextView subButton;

    private TextView countdownText;

    private View closeView;

    private LinearLayout addBeanLayout;

    private TextView addBeanText;

    private FrameLayout bannerContainer;

    private final int fixedMode = 1;

    private FrameLayout shadowLayout;

    /**
     * Can be replaced inside loadBannerAd by the Activity resolved from it; the later casts to
     * Activity in showAd and in the ad listener depend on that.
     */
    private Context context;

    private ActionCallback callback;

    private RotateAnimation rotateAnimation;

    private ObjectAnimator scaleAnimator;

    // 当前正在使用的广告
    private AdDialogBean dialogBean;

    /**
     * True only while the close view is shown; onBackPressed hides the dialog only when this is
     * set.
     */
    private boolean canClose = false;

    /**
     * Set together with loadedPosition in onAdLoaded and cleared by hideAdView; when both match
     * the requested position, loadBannerAd skips the reload.
     */
    private boolean adLoaded = false;

    private String loadedPosition = "";

    /**
     * Set after a load is started and cleared by the failure, shown or loaded callbacks; while it
     * is true, every loadBannerAd call returns early, whatever the position.
     */
    private boolean loading = false;

    /**
     * One ad worker per ad position, created on first use and reused by later loads; entries are
     * never removed.
     */
    private HashMap<String, ReviewModeAdWorker> adCache = new HashMap<>();

   /**
    * Message 1 is the close-countdown tick. Each tick decrements the counter and schedules the
    * next tick one second later while the count stays above zero. For a start value of 3, the
    * ticks show 2s and 1s, and the third tick hides the countdown, shows the close view and sets
    * canClose.
    */
   @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    handler.removeMessages(1);
                    countdownText.setVisibility(GONE);
                    closeView.setVisibility(VISIBLE);
                    canClose = true;
                }
                countdownText.setText(countdownSeconds + "s");
                if (countdownSeconds > 0) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };


    public AdDialogView(@NonNull Context context) {
        this(context, null);
    }

    public AdDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts hidden, so nothing shows until show() sets the view visible.
     */
    public AdDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dialog, this);
        bindViews();
        setupClickListeners();
        setVisibility(GONE);
    }


    private void bindViews() {
        bannerContainer = findViewById(R.id.fl_banner_container);
        shadowLayout = findViewById(R.id.bg_shadow);
        dialogLayout = findViewById(R.id.layout_dialog);
        backgroundImage = findViewById(R.id.iv_img_bg);
        contentLayout = findViewById(R.id.rl_content);
        titleText = findViewById(R.id.tv_title);
        subtitleText = findViewById(R.id.tv_subtitle);
        beanAndCashLayout = findViewById(R.id.ll_bean_and_cash);
        beanAndCashText = findViewById(R.id.tv_bean_and_cash);
        button = findViewById(R.id.tv_btn);
        tagText = findViewById(R.id.tv_tag);
        subButton = findViewById(R.id.tv_subbtn);
        titleLogo = findViewById(R.id.iv_title_logo);
        countdownText = findViewById(R.id.tv_countdown);
        closeView = findViewById(R.id.view_close);
        addBeanLayout = findViewById(R.id.ll_add_bean);
        addBeanText = findViewById(R.id.tv_add_bean);
    }

    private void setupClickListeners() {
        setOnClickListener(v -> {
            // 防止点击穿透
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Hides the dialog before notifying the callback, so the callback sees it already
        // dismissed.
        closeView.setOnClickListener(v -> {
            hideAdView();
            if (callback != null) {
                callback.callback("关闭");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The callback gets the button's current label, which comes from the bean's top button
        // text; callers tell the actions apart by that text.
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.callback(button.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        subButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.callback(subButton.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private int countdownSeconds = 0;
    /**
     * Shows the full value at once, and the first tick arrives after one second. Pending ticks
     * must be cleared first, as setCloseState does; otherwise two tick chains would each decrement
     * every second.
     */
    private void startCountdown(int seconds) {
        this.countdownSeconds = seconds;
        closeView.setVisibility(GONE);
        countdownText.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(1, 1000);
        countdownText.setText(this.countdownSeconds + "s");
    }

    /**
     * When a banner for the current bean's position has already loaded, the cached worker shows it
     * again. If the load is still running, onAdLoaded shows it later.
     */
    private void showAd() {
        setVisibility(VISIBLE);
        if (adLoaded && adCache != null && adCache.containsKey(dialogBean.getAdPosition())) {
            ReviewModeAdWorker worker = adCache.get(dialogBean.getAdPosition());
            worker.show((Activity) context);
        }
    }

    /**
     * Resetting adLoaded and loadedPosition makes the next show for the same position load the
     * banner again. The cached worker and the loading flag are left as they are.
     */
    public void hideAdView() {
        adLoaded = false;
        loadedPosition = "";
        setVisibility(GONE);
        cancelAnimations();
        handler.removeMessages(1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Restarts the animations and countdown that onDetachedFromWindow stopped, when the view is
     * attached again while visible. Pending ticks are removed first so only one tick chain runs.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            if (backgroundImage.getVisibility() == VISIBLE) {
                startRotation(backgroundImage);
            }
            if (tagText.getVisibility() == VISIBLE) {
                startPulse(tagText);
            }
            if (countdownSeconds > 0 && !canClose) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
        handler.removeMessages(1);
    }

    /**
     * Consumes back presses whenever the dialog is visible, even when it cannot be closed yet, so
     * the back key does nothing until the close view appears.
     */
    public boolean onBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        if (canClose) {
            hideAdView();
        }
        return true; // 拦截返回事件
    }

    /**
     * Cancels but keeps the animation objects, so startRotation and startPulse can restart the
     * same instances later.
     */
    private void cancelAnimations() {
        // 取消所有动画
        if (rotateAnimation != null && rotateAnimation.hasStarted()) {
            rotateAnimation.cancel();
        }
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
        }
    }

    /**
     * The class name is used as a view tag, so each content view holds at most one such dialog.
     * Attaching is posted to run later on the content view's thread. If the content view is not a
     * ViewGroup, nothing is attached and the listener is never called.
     */
    public void addToActivity(Activity activity, Runnable attachedListener) {
        View contentView = activity.findViewById(android.R.id.content);
        final String ARTICLE_ID = this.getClass().getName();
        if (contentView instanceof ViewGroup) {
            contentView.post(() -> attachView(contentView, ARTICLE_ID, attachedListener));
        }
    }

    /**
     * Attaching the same instance twice returns early, without running the listener. A different
     * instance with the same tag is removed and replaced by this one, which is added full size and
     * raised above its siblings.
     */
    private void attachView(View contentView, String tag, Runnable attachedListener) {
        AdDialogView existingView = (AdDialogView) contentView.findViewWithTag(tag);
        if (existingView != null) {
            if (existingView == AdDialogView.this) {
                // 相同View，多次调用attach无效
                return;
            } else {
                // 不同view，先移除旧的
                ((ViewGroup) contentView).removeView(existingView);
            }
        }
        this.setTag(tag);
        ((ViewGroup) contentView).addView(AdDialogView.this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        bringToFront();
        if (null != attachedListener) {
            attachedListener.run();
        }
    }

    public void addToActivity(Activity activity) {
        addToActivity(activity, null);
    }

    /**
     * Starts the banner load ahead of show(); the listener shows the worker as soon as the ad
     * loads, even while this view is hidden.
     */
    public void preloadAd(String adPosition) {
        loadBannerAd(adPosition);
    }



    /**
     * 展示广告
     */
    public void show(AdDialogBean data, ActionCallback editable) {
        // The bean and callback are stored first because showAd reads the bean's ad position. The
        // banner load also starts before the close state is set and the view is made visible.
        dialogBean = data;
        callback = editable;
        setTitleLogo(data.getTitleLogo());
        setBackgroundAnimation(data.getTitleLogoAnim());
        setTitle(data.getTitle());
        setSubTitle(data.getSubTitle());
        setAddGold(data.getAddGold());
        setCurrentGold(data.getCurrentGold(), data.getCurrentGoldToMoney());
        setButtonText(data.getBtnTopText());
        setButtonColor(data.getBtnTopColor());
        setTagText(data.getBtnTopTagText());
        setSubButtonText(data.getBtnBottomText());
        loadBannerAd(data.getAdPosition());
        setCloseState(data.getCanClose(),data.getDelayCloseSecond());
        showAd();
    }

    // 标题Logo
    private void setTitleLogo(String logoUrl) {
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoadUtils.loadImageOrGif(context, titleLogo, logoUrl);
            titleLogo.setVisibility(VISIBLE);
        } else {
            titleLogo.setVisibility(GONE);
        }
    }
    // 背景层动画
    private void setBackgroundAnimation(int animationType) {
        if (1 == animationType) {
            backgroundImage.setVisibility(VISIBLE);
            startRotation(backgroundImage);
        } else {
            cancelAnimations();
            if (null != rotateAnimation) {
                backgroundImage.clearAnimation();
                rotateAnimation = null;
            }
            backgroundImage.setVisibility(GONE);
        }
    }
    // 标题
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // Parsed as HTML, so the title can carry inline markup.
            titleText.setText(Html.fromHtml(title));
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(GONE);
        }
    }
    // 副标题
    private void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subtitleText.setText(subTitle);
            subtitleText.setVisibility(VISIBLE);
        } else {
            subtitleText.setVisibility(GONE);
        }
    }
    // 可获得的金币数
    private void setAddGold(int addGold) {
        // Zero or negative amounts hide the whole row.
        if (addGold > 0) {
            addBeanText.setText("+" + addGold);
            addBeanLayout.setVisibility(VISIBLE);
        } else {
            addBeanLayout.setVisibility(GONE);
        }
    }
    // 当前余额
    private void setCurrentGold(int currentGold, String money) {
        // Only the money part is coloured. For 1200 and "1.2", the text is "1200≈1.2元" (9 chars)
        // and moneyText is "1.2元" (4 chars), so the span covers indexes 5 to 9. Zero or negative
        // balances hide the row.
        if (currentGold > 0) {
            String moneyText = money + "元";
            String text = currentGold + "≈" + moneyText;
            SpannableString span = new SpannableString(text);
            ForegroundColorSpan fcs = new ForegroundColorSpan(0xffffef00);
            span.setSpan(fcs, text.length() - moneyText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            beanAndCashText.setText(span);
            beanAndCashLayout.setVisibility(VISIBLE);
        } else {
            beanAndCashLayout.setVisibility(GONE);
        }
    }
    // 提示按钮
    private void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
    }
    // 提示按钮右上角提示
    private void setTagText(String mark) {
        if (!TextUtils.isEmpty(mark)) {
            tagText.setText(mark);
            tagText.setVisibility(VISIBLE);
            // Starts the pulse animation on the tag whenever a tag text is present.
            startPulse(tagText);
        } else {
            tagText.setVisibility(GONE);
        }
    }
    // 提示按钮背景色，支持渐变
    private void setButtonColor(String colors) {
        // An empty value keeps the current background. "#FF0000-#00FF00" becomes a two-stop
        // left-to-right gradient with dp_21 rounded corners, while a single colour sets a flat
        // background without rounded corners. Color.parseColor throws IllegalArgumentException on
        // a string it cannot parse.
        if (TextUtils.isEmpty(colors)) {
            return;
        }
        if (colors.contains("-")) {
            String[] arr = colors.split("-");
            int[] colorHex = new int[arr.length];
            for (int i = 0; i < arr.length; i++) {
                colorHex[i] = Color.parseColor(arr[i]);
            }
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorHex);// 左右渐变
            drawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.dp_21));
            button.setBackground(drawable);

        } else {
            int bgColor = Color.parseColor(colors);
            button.setBackgroundColor(bgColor);
        }
    }
    // 左下角小按钮
    private void setSubButtonText(String subText) {
        if (!TextUtils.isEmpty(subText)) {
            subButton.setText(subText);
            subButton.setVisibility(VISIBLE);
        } else {
            subButton.setVisibility(GONE);
        }
    }

    // 是否可关闭
    private void setCloseState(int canClose,int couldCloseTime) {
        // A pending countdown from an earlier bean is cleared first. Examples: (1, 0) shows the
        // close view at once; (1, 5) hides it for a 5-second countdown; (0, any) never shows it,
        // and back presses are consumed.
        handler.removeMessages(1);
        countdownSeconds = 0;
        this.canClose = (canClose == 1);
        if (this.canClose && couldCloseTime > 0) {
            this.canClose = false;
            startCountdown(couldCloseTime);
        }
        if (this.canClose) {
            closeView.setVisibility(VISIBLE);
        } else {
            closeView.setVisibility(GONE);
        }
    }

    private void loadBannerAd(String adPosition) {

        // Nothing is loaded while the game module is configured as closed; the banner container is
        // left as it was.
        if (AdConfigManager.getInstance().isCloseGameModule()) return;

        // Because && binds tighter than ||, this returns when the same position is already loaded,
        // or when any load is in flight.
        if (adLoaded && loadedPosition.equals(adPosition) || loading) {
            return;
        }

        if (TextUtils.isEmpty(adPosition)) {
            bannerContainer.setVisibility(GONE);
            return;
        }

        // Clears earlier banner views without requesting a new layout pass.
        bannerContainer.removeAllViewsInLayout();
        bannerContainer.getLayoutParams();
        ReviewModeAdWorker adWorker = adCache.get(adPosition);
        if (adWorker == null) {
            AdWorkerParams mParams = new AdWorkerParams();
            mParams.setBannerContainer(bannerContainer);
            // The ad worker needs an Activity, so a wrapped context is resolved to its Activity
            // and kept in the context field.
            if (!(context instanceof Activity)) {
                context = ActivityUtils.getActivityByContext(context);
            }
            SceneAdRequest request = new SceneAdRequest(adPosition);
            // The listener captures adPosition; on load it shows the cached worker for that
            // position into bannerContainer and records that position as loaded.
            adWorker = new ReviewModeAdWorker((Activity) context, request, mParams, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    if (adCache != null && adCache.get(adPosition) != null) {
                        adCache.get(adPosition).show((Activity) context);
                        adLoaded = true;
                        loadedPosition = adPosition;
                        loading = false;
                    }
                    TrackLog.cptLog("onAdLoaded");
                }

                @Override
                public void onAdFailed(String s) {
                    loading = false;
                    TrackLog.cptLog("onAdFailed " + s);
                }

                @Override
                public void onAdClicked() {
                    TrackLog.cptLog("onAdClicked");
                }

                @Override
                public void onAdShowed() {
                    loading = false;
                    TrackLog.cptLog("onAdShowed");
                }

                @Override
                public void onAdShowFailed() {
                    loading = false;
                    TrackLog.cptLog("onAdShowFailed");
                }

                @Override
                public void onAdClosed() {
                    TrackLog.cptLog("onAdClosed");
                }

                @Override
                public void onVideoFinish() {
                    TrackLog.cptLog("onVideoFinish");
                }

                @Override
                public void onStimulateSuccess() {
                    TrackLog.cptLog("onStimulateSuccess");
                }

                @Override
                public void onRewardFinish() {
                    TrackLog.cptLog("onRewardFinish");
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            if(adCache != null) {
                adCache.put(adPosition, adWorker);
            }
        }
        // Runs for both new and cached workers, so a cached position still loads again after
        // hideAdView.
        adWorker.load();
        loading = true;
    }

    /**
     * The rotation runs 0 to 360 degrees around the view's centre every 2000 ms, linearly and
     * endlessly. It is built once and bound to the first view passed in, and it is restarted only
     * when it has not started or has ended.
     */
    private void startRotation(View view) {
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation( 0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            rotateAnimation.setDuration(2000);
            // 设置重复
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);// 执行前的等待时间
            view.setAnimation(rotateAnimation);
        }
        if (!rotateAnimation.hasStarted() || rotateAnimation.hasEnded()) {
            rotateAnimation.start();
        }
    }

    /**
     * The animator is built once for the first view passed in, repeats without end, and is started
     * again only when it is not running.
     */
    private void startPulse(View view) {
        if (scaleAnimator == null) {
            scaleAnimator = createPulseAnimator(view);
            scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleAnimator.setStartDelay(100);
        }
        if (!scaleAnimator.isStarted() || !scaleAnimator.isRunning()) {
            scaleAnimator.start();
        }
    }

    /**
     * Over 1000 ms, the scale holds at 1 for 300 ms, grows to 1.15 over 400 ms, then returns to 1
     * over the last 300 ms. The rotation holder stays at 0 throughout. The pivot is x = 0 and y =
     * dp_20, so the tag grows from that corner.
     */
    private ObjectAnimator createPulseAnimator(View target) {
        // 创建关键帧
        Keyframe kf1 = Keyframe.ofFloat(0f, 1f);
        Keyframe kf2 = Keyframe.ofFloat(0.3f, 1f);
        kf2.setInterpolator(new LinearInterpolator());
        Keyframe kf3 = Keyframe.ofFloat(0.7f, 1.15f);
        kf3.setInterpolator(new LinearInterpolator());
        Keyframe kf4 = Keyframe.ofFloat(1f, 1f);

        // 创建多个保持同步的PropertyValuesHolder
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, kf1, kf2, kf3, kf4);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kf1, kf2, kf3, kf4);
        // 创建虚拟的秒表属性动画
        PropertyValuesHolder pvhStopwatch = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, 0f));
        // 设置支点在左下角
        target.setPivotX(0);
        target.setPivotY(target.getResources().getDimensionPixelSize(R.dimen.dp_20));
        return ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY, pvhStopwatch).setDuration(1000);
    }

    /**
     * Receives "关闭" from the close view, or the label of the main or small button that was tapped.
     */
    public interface ActionCallback {
        void callback(String text);
    }
}
