package com.obraren.business.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the feed ads that a web page places over itself: each ad's container is added once, then
 * shown at the page's x/y (over a dimming mask if asked) and hidden again. An ad shown without its
 * click view takes no taps.
 */
public class FeedAdContainerView extends FrameLayout {

    private View maskView;
    private final Set<View> noClickContainers = new HashSet<>();

    public FeedAdContainerView(@NonNull Context context) {
        this(context, null);
    }

    public FeedAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the ad's container, laid out but unseen until shown (so its height can be measured); a
     * width of 0 or less spans the view.
     */
    public void addAdBannerContainer(int width, ViewGroup bannerContainer) {
        if (bannerContainer.getParent() == this) {
            return;
        }
        if (bannerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
        }
        bannerContainer.setVisibility(INVISIBLE);
        addView(bannerContainer, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    public void showAdView(ViewGroup container, int x, int y, boolean isShowMask, boolean isShowAdClickView) {
        if (container.getParent() != this) {
            return;
        }
        if (isShowMask) {
            if (maskView == null) {
                maskView = new View(getContext());
                maskView.setBackgroundColor(0x99000000);
                maskView.setClickable(true);
                addView(maskView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            maskView.setVisibility(VISIBLE);
        }
        if (isShowAdClickView) {
            noClickContainers.remove(container);
        } else {
            noClickContainers.add(container);
        }
        container.setX(x);
        container.setY(y);
        container.setVisibility(VISIBLE);
        container.bringToFront();
    }

    public void hideAdView(ViewGroup container, boolean isMask) {
        if (container != null) {
            container.setVisibility(INVISIBLE);
            noClickContainers.remove(container);
        }
        if (isMask && maskView != null) {
            maskView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Rect rect = new Rect();
        for (View container : noClickContainers) {
            if (container.getVisibility() == VISIBLE) {
                container.getHitRect(rect);
                if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        maskView = null;
        noClickContainers.clear();
    }
}
