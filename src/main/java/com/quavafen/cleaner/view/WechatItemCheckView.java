/*
 * RelativeLayout row with a check icon and left and right labels, inflated from
 * wechat_item_check_view. The checked state lives only in the icon's selected flag, which setCheck
 * and isCheck write and read. During construction, XML attributes from the WechatItemCheckView
 * styleable set the initial image, checked state and texts. setOnClickListener wraps the caller's
 * listener so each click toggles the check, then calls the listener, then records the click for
 * analytics.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.util.ViewUtils2;

public class WechatItemCheckView extends RelativeLayout {

    private ImageView checkIcon;
    private TextView leftText;
    private TextView rightText;

    public WechatItemCheckView(Context context) {
        this(context, null);
    }

    public WechatItemCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatItemCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View rootView =
                LayoutInflater.from(context).inflate(R.layout.wechat_item_check_view, null);
        // Inflated with a null parent, so the XML root's params are dropped. The row is therefore
        // added with explicit MATCH_PARENT width and WRAP_CONTENT height.
        this.addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        checkIcon = (ImageView) rootView.findViewById(R.id.iv_check);
        leftText = (TextView) rootView.findViewById(R.id.tv_left_text);
        rightText = (TextView) rootView.findViewById(R.id.tv_right_text);
        ViewUtils2.resetIfCache(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WechatItemCheckView);
        if (ta != null) {
            int indexCount = ta.getIndexCount();
            // The loop visits only the attributes actually set in XML. Anything unset keeps the
            // value from the inflated layout.
            for (int i = 0; i < indexCount; i++) {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.WechatItemCheckView_item_checkImg) {
                    int resId = ta.getResourceId(attr, -1);
                    // -1 is the default for a missing resource, so the layout's own image is kept.
                    if (resId != -1) {
                        checkIcon.setImageResource(resId);
                    }
                } else if (attr == R.styleable.WechatItemCheckView_item_check) {
                    boolean isCheck = ta.getBoolean(attr, false);
                    checkIcon.setSelected(isCheck);
                } else if (attr == R.styleable.WechatItemCheckView_item_leftText) {
                    String text = ta.getString(attr);
                    // An empty or absent string leaves the layout's text in place.
                    if (!TextUtils.isEmpty(text)) {
                        leftText.setText(text);
                    }
                } else if (attr == R.styleable.WechatItemCheckView_item_rightText) {
                    String text = ta.getString(attr);
                    if (!TextUtils.isEmpty(text)) {
                        rightText.setText(text);
                    }
                }
            }
            // After recycle the TypedArray goes back to the pool and must not be read again.
            ta.recycle();
        }
    }

    public void setCheck(boolean isCheck) {
        checkIcon.setSelected(isCheck);
    }

    public boolean isCheck() {
        return checkIcon.isSelected();
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public CharSequence getLeftText() {
        return leftText.getText();
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public CharSequence getRightText() {
        return rightText.getText();
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener listener) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The toggle happens before the caller's listener runs, so isCheck() inside that
                // listener already returns the new state.
                boolean isCheck = checkIcon.isSelected();
                checkIcon.setSelected(!isCheck);
                if (listener != null) {
                    listener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
