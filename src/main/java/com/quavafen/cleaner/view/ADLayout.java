/*
 * Builds the ad layer of a result page: after inflation it finds a collapsible sticky header, a
 * scroll view and a result-card view by id, and passes type setting, lookup and release calls on
 * to the card's helper. The header is sized from a dimension resource, and the sticky layout is
 * initialised with the same pixel height. A touch callback lets the sticky layout give up touches
 * only once the header has collapsed and the scroll view is at its top.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.quavafen.cleaner.R;

/**
 * 广告层：包括吸顶层 StickyLayout 和内容层
 */
public class ADLayout extends LinearLayout {
    private StickyLayout stickyLayout;
    private NestedScrollView scrollView;
    private CleanResultView cleanResultView;
    private boolean showPhoneSpeedTask;

    public boolean isShowPhoneSpeedTask() {
        return showPhoneSpeedTask;
    }

    public ADLayout(Context context) {
        super(context);
    }

    public ADLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stickyLayout = findViewById(R.id.base_ad_sticky_layout);
        scrollView = findViewById(R.id.scroll_view);
        cleanResultView = findViewById(R.id.ad_content_layout);
        stickyLayout.getHeader().setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelOffset(R.dimen.base_ad_sticky_head)));
        stickyLayout.initData(getResources().getDimensionPixelOffset(R.dimen.base_ad_sticky_head));
        stickyLayout.setOnGiveUpTouchEventListener(new StickyLayout.OnGiveUpTouchEventListener() {
            @Override
            public boolean giveUpTouchEvent(MotionEvent e) {
                // Both conditions must hold: a header still partly open, or content scrolled by
                // even one pixel, yields false.
                return stickyLayout.getHeaderHeight() == 0
                    && scrollView.getScrollY() == 0;
            }
        });
    }

    public CleanResultAdView getCleanResultViewUtils() {
        return cleanResultView.getCleanResultViewUtils();
    }

    /**
     * Puts the result card into the content layer and gives it the result type.
     */
    public void setResultViewType(int resultViewType) {
        // showAd is called before the helper is fetched and given the type, so the type goes to
        // the helper as it stands after showAd.
        cleanResultView.showAd();
        cleanResultView.getCleanResultViewUtils().setResultViewType(resultViewType);
    }

    /**
     * Releases the result card; null once the content layer was detached.
     */
    public void cleanUp() {
        if (cleanResultView.getCleanResultViewUtils() != null) {
            cleanResultView.getCleanResultViewUtils().clean();
        }
    }
}
