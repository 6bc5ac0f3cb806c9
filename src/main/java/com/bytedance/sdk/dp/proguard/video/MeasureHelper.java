/*
 * Sizes and positions a video view from the video dimensions given to setVideoSize() and the
 * screen size. measure() returns a width and height from the parent's measure specs. Landscape
 * video is scaled to the full width. Portrait video is widened when needed so that it fills the
 * available height. adjustGravity() uses the same screen ratio and video orientation to choose
 * FrameLayout gravity, so setVideoSize() must be called before either method.
 */
package com.bytedance.sdk.dp.proguard.video;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.AppContext;
import unnamed.ConfigManager;
import unnamed.DisplayUtils;
import unnamed.Logger5;

/**
 * 测量辅助类
 */
public class MeasureHelper {
    private int videoWidth;
    private int videoHeight;

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Centers the view; on tall screens (ratio >= 2) a portrait video is aligned to the bottom.
     */
    public ViewGroup.LayoutParams adjustGravity(ViewGroup.LayoutParams params) {
        if (params == null) {
            return params;
        }
        if (params instanceof FrameLayout.LayoutParams) {
            int screenWidth = DisplayUtils.getScreenWidth(AppContext.getContext());
            int screenHeight = DisplayUtils.getScreenHeight(AppContext.getContext());
            float screenRatio = Float.valueOf(screenHeight) / Float.valueOf(screenWidth);
            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) params;
            fp.gravity = Gravity.CENTER;
            // A 1080x2400 screen gives a ratio of 2.22, so a portrait video there is
            // bottom-aligned.
            if (screenRatio >= 2 && videoWidth < videoHeight) {
                fp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            return fp;
        }
        return params;
    }

    /**
     * Computes the view size for the current video size.
     *
     * @param widthMeasureSpec  width measure spec
     * @param heightMeasureSpec height measure spec
     * @return width and height
     */
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        // 像素
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

        // 屏幕宽高
        int screenWidth = DisplayUtils.getScreenWidth(AppContext.getContext());
        int screenHeight = DisplayUtils.getScreenHeight(AppContext.getContext());
        float screenRatio = Float.valueOf(screenHeight) / Float.valueOf(screenWidth);

        // With no video size yet, the default sizes from the specs are returned unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            if (videoWidth >= videoHeight) {
                Logger5.debug("MeasureHelper", "videoWidth>videoHeight: " + videoWidth + "," + videoHeight);
                // For example, a width of 1080 and a 1920x1080 video give 1080/1920*1080 = 607.5,
                // which is truncated to a height of 607.
                height = Float.valueOf(Float.valueOf(width) / videoWidth * videoHeight).intValue();
            } else if (screenRatio < 2 || !ConfigManager.getInstance().isFillTallScreen()) {
                Logger5.debug("MeasureHelper", "screen<2: " + screenWidth + "," + screenHeight);
                width--;
                // For example, a width of 1080 becomes 1079. A 720x1280 video then gives h =
                // 1079*1280/720 - 1 = 1917. With an available height of 2000, the width grows to
                // 1079*2000/1917 = 1125 so that the height is filled.
                int h = width * videoHeight / videoWidth - 1;
                if (h < height) {
                    width = width * height / h;
                } else {
                    // If the scaled height already meets or exceeds the space, that height is
                    // kept, even if it is taller than the view.
                    height = h;
                }
            } else if (screenRatio >= 2) {
                // fit the available height (minus the status bar), widening the video if needed
                int barHeight = DisplayUtils.getStatusBarHeight(AppContext.getContext());
                Logger5.debug("MeasureHelper", "screen>=2: " + screenWidth + "," + screenHeight + ", bar: " + barHeight);
                width--;
                // The status bar height is removed from the space to fill on tall screens.
                height -= barHeight;
                int h = width * videoHeight / videoWidth - 1;
                if (h < height) {
                    width = width * height / h;
                } else {
                    height = h;
                }
            }
        }

        return new int[]{width, height};
    }
}
