/*
 * Draws a centered row of page dots: one normal drawable per page and one selected drawable that
 * slides between them with the scroll offset. setupWithViewPager reads the page count and
 * registers pageListener, whose callbacks update currentPosition and positionOffset and redraw.
 * onMeasure sizes the view to fit the row exactly. Size, gap and drawables come from the chained
 * setters and must be set before the view is measured and drawn.
 */
package com.obraren.base.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 自定义，跟随ViewPager的指示器
 */

public class ViewPagerIndicator extends View {
    public long indicatorStamp;

    public void indicatorHookA(String indicatorDataA) {
    }

    public void indicatorHookB(String indicatorDataB) {
    }

    public void indicatorHookC(String indicatorDataC) {
    }

    public void indicatorHookD(String indicatorDataD) {
    }

    public void indicatorHookE(String indicatorDataE) {
    }

    public void indicatorHookF(String indicatorDataF) {
    }

    public void indicatorHookG(String indicatorDataG) {
    }

    public void indicatorHookH(String indicatorDataH) {
    }

    public void indicatorHookI(String indicatorDataI) {
    }

    public void test03(String indicatorData) {
    }

    public void indicatorHookJ(String indicatorDataJ) {
    }
    /** 普通图标 */
    private Drawable normalDrawable;
    /** 选中后图标 */
    private Drawable selectedDrawable;
    /** item宽度 */
    private int itemWidth;
    /** item之间的间距 */
    private int itemGap;
    /** item高度 */
    private int itemHeight;
    /** 共多少页 */
    private int pageCount;
    /** 第几页 */
    private int currentPosition;
    /** 当前页百分比，用于滑动 */
    private float positionOffset = 0;
    /** 总宽度 */
    int totalWidth = 0;

    public ViewPagerIndicator(Context context) {
        super(context);
        init(context, null);

    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算宽度
        if (pageCount > 1) {
            // n items with n - 1 gaps: width 10, gap 6 and 4 pages give 16 * 4 - 6 = 58.
            totalWidth = (itemWidth + itemGap) * pageCount - itemGap;
        } else if (pageCount == 1) {
            totalWidth = itemWidth;
        } else {
            totalWidth = 0;
        }
        // The parent's specs are ignored; the measured size is always the row width by one item
        // height.
        setMeasuredDimension(totalWidth, itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        int offset = itemWidth + itemGap;
        // Centers the row within the actual view size, which the layout can make different from
        // totalWidth.
        int startX = (getWidth() - totalWidth) / 2;
        int startY = (getHeight() - itemHeight) / 2;
        // Both drawables must already be set by setItemColor or setItemDrawable; each is drawn at
        // the origin and moved into place by translating the canvas.
        normalDrawable.setBounds(0, 0, itemWidth, itemHeight);
        selectedDrawable.setBounds(0, 0, itemWidth, itemHeight);
        //绘制圆
        for (int i = 0; i < pageCount; i++) {
            canvas.save();
            canvas.translate(startX + i * offset, startY);
            normalDrawable.draw(canvas);
            canvas.restore();
        }
        canvas.save();
        // While scrolling the selected dot sits between slots: with offset 16, position 1 and
        // positionOffset 0.5 it is drawn at startX + 24, over the normal dots.
        canvas.translate(startX + (currentPosition + positionOffset) * offset, startY);
        selectedDrawable.draw(canvas);
        canvas.restore();
        canvas.restoreToCount(saved);
    }

    /**
     * 绑定ViewPager
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // The adapter must be set first; from a LoopViewPager, getAdapter() returns the caller's
        // adapter, so the count excludes the edge copies.
        pageCount = viewPager.getAdapter().getCount();
        // Removing before adding keeps repeated calls from registering the listener twice.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // totalWidth depends on pageCount, so the view is measured again.
        requestLayout();
    }

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        public long listenerStamp;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The first page shown and the fraction scrolled toward the next are what onDraw turns
            // into the selected dot's x.
            currentPosition = position;
            ViewPagerIndicator.this.positionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // Selection snaps the dot onto its slot by clearing the offset.
            positionOffset = 0;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public void pageHookA(String pageDataA) {
        }

        public void pageHookB(String pageDataB) {
        }

        public void pageHookC(String pageDataC) {
        }

        public void pageHookD(String pageDataD) {
        }

        public void pageHookE(String pageDataE) {
        }

        public void pageHookF(String pageDataF) {
        }

        public void pageHookG(String pageDataG) {
        }

        public void pageHookH(String pageDataH) {
        }

        public void pageHookI(String pageDataI) {
        }

        public void test03(String pageData) {
        }

        public void pageHookJ(String pageDataJ) {
        }
    };

    /**
     * 设置当前位置
     */
    public void setPosition(int position) {
        // positionOffset is left as it was, so an offset from the last scroll still shifts the
        // dot.
        this.currentPosition = position;
        invalidate();
    }

    /**
     * 设置尺寸
     */
    public ViewPagerIndicator setItemSize(int width, int height) {
        // No layout is requested here; the new size applies at the next measure.
        this.itemWidth = width;
        this.itemHeight = height;
        return this;
    }

    /**
     * 设置item之间的间距
     */
    public ViewPagerIndicator setItemGap(int gap) {
        this.itemGap = gap;
        return this;
    }

    /**
     * 设置颜色，选中态和非选中态的
     */
    public ViewPagerIndicator setItemColor(@ColorInt int normalColor, @ColorInt int selectedColor) {
        // Two new oval dots replace any drawables given to setItemDrawable.
        normalDrawable = createDot(normalColor);
        selectedDrawable = createDot(selectedColor);
        return this;
    }

    /**
     * 设置普通态和选中态的图标
     */
    public ViewPagerIndicator setItemDrawable(@NonNull Drawable normal, @NonNull Drawable selected) {
        this.normalDrawable = normal;
        this.selectedDrawable = selected;
        return this;
    }

    /**
     * 创建一个圆形drawable
     */
    Drawable createDot(int color){
        // The oval fills the item bounds, so it is a circle only when item width equals item
        // height.
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }
}
