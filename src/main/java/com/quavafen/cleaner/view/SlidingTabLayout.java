package com.quavafen.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Tab bar bound to a ViewPager: one custom view per page in a strip that draws the selected page's
 * indicator (following the pager's scroll), dividers between tabs and a bottom border. A tap on a
 * tab selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colours of the indicator and of the dividers, by tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private final SlidingTabStrip tabStrip;
    private ArrayList<View> customTabViews;
    private boolean divideEqual;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final ViewPager.OnPageChangeListener internalListener = new InternalPageChangeListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabViews(ArrayList<View> views) {
        customTabViews = views;
    }

    /**
     * The tabs share the bar's width equally.
     */
    public void setDivideEquale(boolean divideEqual) {
        this.divideEqual = divideEqual;
        setFillViewport(divideEqual);
    }

    public void setSelectedIndicatorHeight(int height) {
        tabStrip.indicatorHeight = height;
        tabStrip.invalidate();
    }

    public void setBottomBorderHeight(int height) {
        tabStrip.bottomBorderHeight = height;
        tabStrip.invalidate();
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        tabStrip.colorizer = colorizer;
        tabStrip.invalidate();
    }

    /**
     * Told of the pager's page changes after the tab bar itself.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public LinearLayout getSlidingTabStrip() {
        return tabStrip;
    }

    /**
     * Builds one tab per custom view for the pager's pages; null unbinds the bar.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(internalListener);
        }
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager == null || pager.getAdapter() == null || customTabViews == null) {
            return;
        }
        pager.addOnPageChangeListener(internalListener);
        int count = Math.min(pager.getAdapter().getCount(), customTabViews.size());
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = customTabViews.get(i);
            if (divideEqual && tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) tab.getLayoutParams());
                params.width = 0;
                params.weight = 1;
                tab.setLayoutParams(params);
            }
            if (tab.getParent() != null) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tab.setSelected(i == pager.getCurrentItem());
            tabStrip.addView(tab);
        }
        tabStrip.onPageScrolled(pager.getCurrentItem(), 0f);
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()), 0);
        }
    }

    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
            // A tap moves the pager without scroll callbacks while idle: the indicator jumps.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0f);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class SlidingTabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private int indicatorHeight;
        private int bottomBorderHeight;
        private TabColorizer colorizer;
        private int selectedPosition;
        private float selectionOffset;

        SlidingTabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        void onPageScrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            int count = getChildCount();
            if (colorizer == null || count == 0) {
                return;
            }
            View selected = getChildAt(Math.min(selectedPosition, count - 1));
            int left = selected.getLeft();
            int right = selected.getRight();
            int color = colorizer.getIndicatorColor(selectedPosition);
            if (selectionOffset > 0f && selectedPosition < count - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
            paint.setColor(color);
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);

            paint.setColor(colorizer.getDividerColor(0));
            canvas.drawRect(0, height - bottomBorderHeight, getWidth(), height, paint);
            for (int i = 0; i < count - 1; i++) {
                View child = getChildAt(i);
                paint.setColor(colorizer.getDividerColor(i));
                canvas.drawRect(child.getRight(), height / 4f, child.getRight() + 1, height * 3 / 4f, paint);
            }
        }
    }
}
