/*
 * Stacks an optional header above a list item in one container. With no header, it can instead
 * reserve a strip of fallbackHeight pixels above the item and paint a fallback drawable into it.
 * update installs or swaps the item, header and drawable. onMeasure adds up the heights, and
 * onLayout places the header or strip at the top with the item below. dispatchDraw paints the
 * drawable after the children. After each layout, headerHeight holds the top offset of the item.
 */
package com.obraren.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class WrapperView extends ViewGroup {
    public long updateStamp;

    /**
     * Package-private, so instances are created only within this package.
     */
    WrapperView(Context context) {
        super(context);
    }

    View header;
    View item;
    int headerHeight;
    private int fallbackHeight;
    private Drawable fallbackBackground;

    public boolean hasHeader() {
        return header != null;
    }

    public View getItem() {
        return item;
    }

    public View getHeader() {
        return header;
    }

    void update(View item, View header, Drawable fallbackBackground, int fallbackHeight) {
        // The item is mandatory, since measure and layout dereference it without checks.
        if (item == null) {
            throw new NullPointerException("List view item must not be null.");
        }
        View child = this.item;
        if (child != item) {
            removeView(child);
            this.item = item;
            ViewParent itemParent = item.getParent();
            // addView fails for a child that already has a parent, so the item is first detached
            // from any other group. A new header gets no such step and must arrive without a
            // parent.
            if (itemParent != null && itemParent != this && itemParent instanceof ViewGroup) {
                ((ViewGroup) itemParent).removeView(item);
            }
            addView(item);
        }
        child = this.header;
        if (child != header) {
            if (child != null) {
                removeView(child);
            }
            this.header = header;
            if (header != null) {
                addView(header);
            }
        }
        // The height is stored only together with a different drawable. Passing the same drawable
        // with a new height keeps the old height.
        if (this.fallbackBackground != fallbackBackground) {
            this.fallbackBackground = fallbackBackground;
            this.fallbackHeight = fallbackHeight;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children always take the full width, whatever mode the parent used. The parent's height
        // limit is not consulted.
        final int widthSpec = MeasureSpec.makeMeasureSpec(
                width, MeasureSpec.EXACTLY);

        int totalHeight = 0;

        if (header != null) {
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A header with no positive fixed height is measured at its natural height.
            if (lp == null || lp.height <= 0) {
                header.measure(widthSpec, MeasureSpec.makeMeasureSpec(
                        0, MeasureSpec.UNSPECIFIED));
            } else {
                header.measure(widthSpec, MeasureSpec.makeMeasureSpec(
                        lp.height, MeasureSpec.EXACTLY));
            }
            totalHeight += header.getMeasuredHeight();
        } else if (fallbackBackground != null && item.getVisibility() != View.GONE) {
            totalHeight += fallbackHeight;
        }

        ViewGroup.LayoutParams lp = item.getLayoutParams();
        // A GONE item is measured at exactly zero and adds nothing. Negative heights, meaning
        // match or wrap, are measured at the item's natural height.
        if (item.getVisibility() == GONE) {
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.EXACTLY));
        } else if (lp == null || lp.height < 0) {
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        } else {
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(
                    lp.height, MeasureSpec.EXACTLY));
            totalHeight += item.getMeasuredHeight();
        }

        // Example: a 40 px header and an item with fixed height 100 give 140. No header, a 2 px
        // strip and a 60 px wrap-content item give 62.
        setMeasuredDimension(width, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getWidth();
        final int height = getHeight();
        if (header != null) {
            final int headerHeight = header.getMeasuredHeight();
            header.layout(0, 0, width, headerHeight);
            this.headerHeight = headerHeight;
            // The item fills from below the header to the bottom of this view.
            item.layout(0, headerHeight, width, height);
        } else if (fallbackBackground != null) {
            // The drawable is bounded to the top strip; it is drawn later in dispatchDraw.
            fallbackBackground.setBounds(0, 0, width, fallbackHeight);
            headerHeight = fallbackHeight;
            item.layout(0, fallbackHeight, width, height);
        } else {
            headerHeight = 0;
            item.layout(0, 0, width, height);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the children, so the fallback drawable paints over anything in the top
        // strip.
        if (header == null && fallbackBackground != null && item.getVisibility() != GONE) {
            // Only older platforms get an extra clip to the strip. Later ones rely on the bounds
            // set in onLayout.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                canvas.clipRect(0, 0, getWidth(), fallbackHeight);
            }
            fallbackBackground.draw(canvas);
        }
    }

    public void acceptMessage(String param) {
    }

    public void acceptLabel(String param) {
    }

    public void test03(String param) {
    }

    public void acceptText(String param) {
    }

    public void acceptTag(String param) {
    }

    public void acceptNote(String param) {
    }

    public void acceptValue(String param) {
    }

    public void acceptHint(String param) {
    }

    public void acceptKey(String param) {
    }

    public void acceptTitle(String param) {
    }

    public void acceptSource(String param) {
    }
}
