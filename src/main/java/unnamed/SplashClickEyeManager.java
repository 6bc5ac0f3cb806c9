/*
 * Shrinks a displayed splash ad view into a small floating window near a lower corner of the
 * screen. A lazily created singleton stores the ad, its view and the container size recorded by
 * setSplashInfo. It sizes the window from the ad's reported dp size, or else from the screen's
 * short side. The animation moves the view into a host container, scales and slides it, then on
 * completion re-parents it into a new FrameLayout added to the decor view at the same spot.
 * setSplashInfo must run before the two-activity entry point, which returns null without a stored
 * ad and view.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

/**
 * 开屏点睛动画
 */
public class SplashClickEyeManager {

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    private static volatile SplashClickEyeManager instance;
    private static final String TAG = "SplashFinishingTouchManager";

    private TTSplashAd splashAd;
    private View splashView;

    public long lastEventTime;



    /**
     * Callbacks around the shrink: animationStart receives the duration in milliseconds, and
     * animationEnd fires only after the view has been moved into the floating window.
     */
    public interface ClickEyeAnimationListener {
        void animationStart(int animationTime);

        void animationEnd();

        default void ignoreLabel(String param) {
        }

        default void ignoreMessage(String param) {
        }

        default void ignoreTag(String param) {
        }

        default void ignoreKey(String param) {
        }

        default void ignoreName(String param) {
        }

        default void ignoreValue(String param) {
        }

        default void test03(String param) {
        }

        default void ignoreText(String param) {
        }

        default void ignoreToken(String param) {
        }

        default void ignoreNote(String param) {
        }

        default void ignoreHint(String param) {
        }
    }

    private static final int ANCHOR_LEFT = 0;
    private static final int ANCHOR_RIGHT = 1;


    /**
     * No ad is stored yet, so this size comes from the screen-ratio fallback until setSplashInfo
     * recomputes it. The window sits 16dp from the side and 100dp above the bottom, anchored
     * right, and the animation lasts 300 ms.
     */
    private SplashClickEyeManager() {
        calculateClickEyeSize();
        edgeMarginX = PxUtils.dip2px(16);
        edgeMarginBottom = PxUtils.dip2px(100);
        anchorMode = ANCHOR_RIGHT;
        animationDuration = 300;
    }

    /**
     * The unsynchronized check avoids locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from building two instances.
     */
    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }



    private int clickEyeWidth;
    private int clickEyeHeight;
    private int edgeMarginX;
    private int edgeMarginBottom;
    private int anchorMode;

    /**
     * Holds the container size captured in setSplashInfo, which serves as a fallback when the host
     * container has not been laid out yet and reports zero.
     */
    private int containerWidth;
    private int containerHeight;

    private int[] splashLocation = new int[2];

    private int animationDuration;
    private boolean supportSplashClickEye = false;

    private void calculateClickEyeSize() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int shortSide = Math.min(screenHeight, screenWidth);
        // When the ad reports a size, index 0 is the width and index 1 the height, both in dp and
        // converted to pixels.
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            // 如果无穿山甲传的尺寸，那么宽是屏幕短边的30%，高按16:9计算
            clickEyeWidth = Math.round(shortSide * 0.3f);
            // Example: a short side of 720 gives a width of 216 and a height of 216*16/9 = 384.
            // The height uses integer division, so any fraction is dropped before the rounding.
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9);
        }
    }

    /**
     * Records the ad, its view and the container's current size, then recomputes the window size
     * so it follows the ad's reported dimensions.
     */
    public void setSplashInfo(TTSplashAd ttSplashAd, View splashView, View container) {
        this.splashAd = ttSplashAd;
        this.splashView = splashView;
        splashView.getLocationOnScreen(splashLocation);
        containerWidth = container.getWidth();
        containerHeight = container.getHeight();
        calculateClickEyeSize();
    }


    /**
     * After this call, startSplashClickEyeAnimationInTwoActivity returns null until setSplashInfo
     * runs again.
     */
    public void clearSplashStaticData() {
        splashAd = null;
        splashView = null;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }


    /**
     * Entry point for the case where the splash was shown in another activity: it animates the
     * stored view and returns null if a container or the stored ad or view is missing.
     */
    public ViewGroup startSplashClickEyeAnimationInTwoActivity(
            ViewGroup logoNativeContainer,
            ViewGroup decorView,
            final ClickEyeAnimationListener animationListener) {
        if (logoNativeContainer == null || decorView == null
                || splashAd == null || splashView == null) {
            return null;
        }
        return startSplashClickEyeAnimation(splashView, logoNativeContainer, decorView, animationListener);
    }


    /**
     * Returns the new FrameLayout at once; it only receives the splash view and joins decorView
     * when the animation ends. Returns null for a null splashView or decorView.
     * logoNativeContainer is used without a null check.
     */
    public ViewGroup startSplashClickEyeAnimation(
            View splashView,
            ViewGroup logoNativeContainer,
            ViewGroup decorView,
            final ClickEyeAnimationListener animationListener) {
        if (splashView == null || decorView == null) {
            return null;
        }
        final int[] startLocation = new int[2];
        splashView.getLocationOnScreen(startLocation);
        Context context = decorView.getContext();
        int splashWidth = splashView.getWidth();
        int splashHeight = splashView.getHeight();
        int containerWidthActual = logoNativeContainer.getWidth();
        // A container that has not been laid out reports zero, so the size recorded in
        // setSplashInfo is used instead.
        if (containerWidthActual == 0) {
            containerWidthActual = containerWidth;
        }
        int containerHeightActual = logoNativeContainer.getHeight();
        if (containerHeightActual == 0) {
            containerHeightActual = containerHeight;
        }
        // These factors shrink the view to the window size; for example, a view 1080 px wide and a
        // window 324 px wide give a scaleX of 0.3.
        final float scaleX = clickEyeWidth / (float) splashWidth;
        final float scaleY = clickEyeHeight / (float) splashHeight;
        final float endX;
        // Target top-left corner inside the host container. For the right anchor, a container 1080
        // px wide with a 48 px margin and a 324 px window gives 1080 - 48 - 324 = 708. Vertically
        // the window ends edgeMarginBottom above the bottom.
        if (anchorMode == ANCHOR_LEFT) {
            endX = edgeMarginX;
        } else {
            endX = containerWidthActual - edgeMarginX - clickEyeWidth;
        }
        final float endY = containerHeightActual - edgeMarginBottom - clickEyeHeight;



        // addView requires a view with no parent, so the view is detached before it joins the host
        // container.
        TTSplashUtil.removeFromParent(splashView);
        logoNativeContainer.addView(splashView, new FrameLayout.LayoutParams(splashWidth, splashHeight));
        final FrameLayout clickEyeContainer = new FrameLayout(context);
        // The pivot is the top-left corner, so scaling keeps that corner fixed and x/y place it
        // exactly at the target point.
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        // An OvershootInterpolator with tension 0 goes straight to the target and decelerates,
        // without passing beyond it.
        splashView.animate().scaleX(scaleX).scaleY(scaleY)
                .x(endX).y(endY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    public long reservedValue;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (animationListener != null) {
                            animationListener.animationStart(animationDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animated transform is undone before re-parenting, so the view fills
                        // the new window at normal scale and the container's translation alone
                        // positions it.
                        TTSplashUtil.removeFromParent(splashView);
                        splashView.setScaleX(1);
                        splashView.setScaleY(1);
                        splashView.setX(0);
                        splashView.setY(0);


                        int[] decorLocation = new int[2];
                        decorView.getLocationOnScreen(decorLocation);
                        // Converts the end point from host-container coordinates to decor
                        // coordinates by adding the view's starting screen position and
                        // subtracting the decor view's. For example, endX 708 with both origins at
                        // 0 stays 708.
                        float offsetX = endX - decorLocation[0] + startLocation[0];
                        float offsetY = endY - decorLocation[1] + startLocation[1];
                        clickEyeContainer.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                        decorView.addView(clickEyeContainer, containerLp);
                        clickEyeContainer.setTranslationX(offsetX);
                        clickEyeContainer.setTranslationY(offsetY);


                        if (animationListener != null) {
                            animationListener.animationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    public void ignoreLabel(String param) {
                    }

                    public void ignoreMessage(String param) {
                    }

                    public void ignoreTag(String param) {
                    }

                    public void ignoreKey(String param) {
                    }

                    public void ignoreName(String param) {
                    }

                    public void ignoreValue(String param) {
                    }

                    public void test03(String param) {
                    }

                    public void ignoreText(String param) {
                    }

                    public void ignoreToken(String param) {
                    }

                    public void ignoreNote(String param) {
                    }

                    public void ignoreHint(String param) {
                    }
                });
        return clickEyeContainer;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        this.supportSplashClickEye = supportSplashClickEye;
    }


    public void ignoreLabel(String param) {

    }

    public void ignoreHint(String param) {

    }

    public void test03(String param) {

    }

    public void ignoreTag(String param) {

    }

    public void ignoreKey(String param) {

    }

    public void ignoreValue(String param) {

    }

    public void ignoreMessage(String param) {

    }

    public void ignoreName(String param) {

    }

    public void ignoreText(String param) {

    }

    public void ignoreNote(String param) {

    }

    public void ignoreToken(String param) {

    }

}
