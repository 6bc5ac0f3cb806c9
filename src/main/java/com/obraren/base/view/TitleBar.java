/*
 * Title bar built from a common layout, with a back icon, optional left text, a centre title and a
 * right-hand row of icons or texts. Construction inflates the layout into this vertical
 * LinearLayout, finds its children, pushes the root down by the status bar height and wires click
 * handlers on the left icon and title. When no listener is set, the left icon finishes the
 * Activity the bar was created with and the title does nothing, and both report the click to
 * SensorsData tracking. Right-side items are created from strings by addViewToRightLayout and only
 * then get listeners, by position, through setRightLayoutListener.
 */
package com.obraren.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import cn.obraren.company.base.R;

import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.base.utils.NumberFormatUtils;

import com.obraren.base.utils.DensityUtils;

public class TitleBar extends LinearLayout {

    private ImageView leftIconView;
    private TextView titleView;
    private LinearLayout rightLayout;
    private View.OnClickListener centerClickListener;
    private View.OnClickListener leftIconClickListener;
    private TextView leftTextView;
    private RelativeLayout rootLayout;
    /**
     * Context kept for creating right-side views, converting dp and reading colours and drawables.
     */
    private Context context;

    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // attachToRoot is true, so the inflated views become children of this bar and can be found
        // by findViewById below.
        LayoutInflater.from(context).inflate(R.layout.layout_common_function_titlebar, this, true);
        leftIconView = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_common_title);
        leftTextView = (TextView) findViewById(R.id.tv_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        // Must run after rootLayout exists, because it changes the margin of that same view.
        addStatusBarHeight();
        leftIconView.setOnClickListener(view -> onLeftIconClicked(context, view));
        titleView.setOnClickListener(view -> onCenterClicked(view));
    }

    @SensorsDataInstrumented
    private void onLeftIconClicked(final Context context, View view) {
        // Default back behaviour: close the Activity passed to the constructor, which the lambda
        // in initView captured.
        if (leftIconClickListener == null) {
            Activity activity = (Activity) context;
            if (activity != null) {
                activity.finish();
            }
        } else {
            leftIconClickListener.onClick(view);
        }
        // Tracking is reported after the action, in both branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCenterClicked(View view) {
        if (centerClickListener == null) {
            // Title clicks are tracked even with no listener set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        centerClickListener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setBgColor(int color) {
        rootLayout.setBackgroundColor(color);
    }


    public void setBgColor(Drawable drawable) {
        rootLayout.setBackground(drawable);
    }

    public void setLeftIconVisible(String value) {
        // Null or empty means visible; otherwise only "true", in any case, shows the icon, so
        // "false" or "yes" hide it.
        boolean visible = TextUtils.isEmpty(value) || Boolean.parseBoolean(value);
        leftIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftIconVisible(boolean isVisible) {
        leftIconView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setLeftIconContent(@DrawableRes int resId) {
        leftIconView.setImageResource(resId);
    }

    public void setLeftTextViewContent(String content) {
        // The left text is made visible on every call, even for empty content.
        leftTextView.setVisibility(VISIBLE);
        leftTextView.setText(content);
    }

    public void setLeftIconListener(View.OnClickListener listener) {
        this.leftIconClickListener = listener;
    }

    public void setCenterTvListener(View.OnClickListener listener) {
        this.centerClickListener = listener;
    }

    /**
     * Unlike the icon and the title, this listener goes straight onto the view and its clicks are
     * not tracked here.
     */
    public void setLeftTextViewListener(View.OnClickListener listener) {
        this.leftTextView.setOnClickListener(listener);
    }

    public void setCenterTextViewContent(String content) {
        titleView.setText(content);
    }

    public void setCenterTextViewColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setCenterTextViewAlpha(float alpha) {
        titleView.setAlpha(alpha);
    }

    public void setCenterTextViewVisible(boolean isVisible) {
        titleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void addViewToRightLayout(String... sign) {
        // The default padding of 6 is passed to setPadding unchanged, so it is in pixels, not dp.
        addViewToRightLayout(6, sign);
    }

    public void addViewToRightLayout(int padding, String... sign) {
        // Cleared before the empty check, so a call with no strings removes all existing
        // right-side items.
        rightLayout.removeAllViews();
        if (sign == null || sign.length <= 0) {
            return;
        }
        for (int i = 0; i < sign.length; i++) {
            String text = sign[i];
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            // Numeric strings are used as drawable resource ids and become icons; any other text
            // becomes a TextView, so ("Edit", "Save") gives two text items.
            if (NumberFormatUtils.theStringIsNumber(text)) {
                ImageView imageView = createRightIcon(Integer.parseInt(text), padding);
                // Every entry except the last array position gets a 12dp right margin; if the last
                // string is empty and skipped, the item before it still keeps its margin.
                if (i != sign.length - 1) {
                    ((LinearLayout.LayoutParams) imageView.getLayoutParams()).setMargins(0, 0, DensityUtils.dip2px
                            (context, 12.0F), 0);
                }
                rightLayout.addView(imageView);
            } else {
                TextView textView = createRightText(text, padding);
                if (i != sign.length - 1) {
                    ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, 0, DensityUtils.dip2px(context, 12.0F), 0);
                }
                rightLayout.addView(textView);
            }
        }
    }

    private ImageView createRightIcon(int resId, int padding) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(resId);
        return imageView;
    }

    private TextView createRightText(String text, int padding) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setPadding(padding, padding, padding, padding);
        // Right-side texts use a fixed dark colour at 13dp, whatever the title's style.
        textView.setTextColor(Color.parseColor("#1E1E1E"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setText(text);
        return textView;
    }

    /**
     * Listeners are matched to children by child index, not by the original string index: ("",
     * "Save") makes one child, which gets listener[0].
     */
    public void setRightLayoutListener(View.OnClickListener... listener) {
        if (listener == null || listener.length <= 0) {
            return;
        }
        int childCount = rightLayout.getChildCount();
        // With fewer listeners than children nothing is set at all, while extra listeners are
        // ignored.
        if (listener.length < childCount) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = rightLayout.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            // A null entry removes that child's click listener.
            childAt.setOnClickListener(listener[i]);
        }
    }

    public TextView getTitle(){
        return this.titleView;
    }


    /**
     * 增加通告栏目高度
     */
    public void addStatusBarHeight() {
        //通过BarUtils获取状态栏高度
        int statusBarHeight = BarUtils.getStatusBarHeight();
        RelativeLayout relativeLayout = findViewById(R.id.rl_root);
        // rl_root is a direct child of this LinearLayout, so its params are
        // LinearLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) relativeLayout.getLayoutParams();
        //给上边距增加状态栏高度
        layoutParams.topMargin += statusBarHeight;
    }


    /**
     * Black and white styles pair the title colour with the matching back-arrow drawable.
     */
    public void setBlackStyle(){
        setCenterTextViewColor(context.getResources().getColor(R.color.black));
        setLeftIconContent(R.drawable.ic_arrow_black);
    }

    public void setWhiteStyle(){
        setCenterTextViewColor(context.getResources().getColor(R.color.white));
        setLeftIconContent(R.drawable.ic_arrow_white);
    }
}
