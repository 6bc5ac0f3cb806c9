/*
 * A FrameLayout button styled by level. Its own background is a shadow image chosen by level. Its
 * title TextView gets either a level-specific drawable (updateButtonStatus) or one shared rounded
 * GradientDrawable filled with a given colour (updateButtonColor). The title view and the drawable
 * are set in onFinishInflate, so both update methods need the view inflated from XML with a
 * common_clean_button_title child.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavafen.cleaner.R;

/***
 * 可以设置颜色和渐变色两种，按钮样式统一使用该布局，不要重新写
 */
public class CommonCleanButton extends FrameLayout {
    /** 颜色分级，用于设置按钮样式 */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    /**
     * Only updateButtonStatus handles LEVEL_P2.
     */
    public static final int LEVEL_P2 = 4;

    private TextView titleView;
    private GradientDrawable backgroundDrawable;

    public CommonCleanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.common_clean_button_title);

        //圆角矩形
        int radius = getResources().getDimensionPixelOffset(R.dimen.common_clean_button_corners_radius);
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(radius);
    }

    public void setButtonTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setButtonTitle(int title) {
        if (titleView != null) {
            // The int overload treats its argument as a string resource id.
            titleView.setText(title);
        }
    }

    /**
     * 更新按钮的渐变样式
     * @param level 颜色分级
     */
    public void updateButtonStatus(int level) {
        // Any unknown level, such as 0 or 5, gets the blue style. LEVEL_P2 pairs the orange shadow
        // with its own title background.
        switch (level){
            case LEVEL_TWO:
                setBackgroundResource(R.mipmap.common_action_button_orange_shadow);
                titleView.setBackgroundResource(R.drawable.common_action_button_orange_button_bg);
                break;
            case LEVEL_THREE:
                setBackgroundResource(R.mipmap.common_action_button_red_shadow);
                titleView.setBackgroundResource(R.drawable.common_action_button_red_button_bg);
                break;
            case LEVEL_P2:
                setBackgroundResource(R.mipmap.common_action_button_orange_shadow);
                titleView.setBackgroundResource(R.drawable.common_action_button_p2_button_bg);
                break;
            case LEVEL_ONE:
            default:
                setBackgroundResource(R.mipmap.common_action_button_blue_shadow);
                titleView.setBackgroundResource(R.drawable.common_action_button_blue_button_bg);
                break;
        }
    }

    /**
     * 更新按钮的颜色样式
     * @param level 分级
     * @param colorId 按钮颜色值
     */
    public void updateButtonColor(int level,int colorId) {
        // There is no LEVEL_P2 case here, so level 4 gets the blue shadow.
        switch (level){
            case LEVEL_TWO:
                setBackgroundResource(R.mipmap.common_action_button_orange_shadow);
                break;
            case LEVEL_THREE:
                setBackgroundResource(R.mipmap.common_action_button_red_shadow);
                break;
            case LEVEL_ONE:
            default:
                setBackgroundResource(R.mipmap.common_action_button_blue_shadow);
                break;
        }
        // setColor takes a colour value, not a resource id. Each call recolours the same shared
        // drawable.
        backgroundDrawable.setColor(colorId);
        // This replaces any title background set earlier by updateButtonStatus.
        titleView.setBackground(backgroundDrawable);
    }
}
