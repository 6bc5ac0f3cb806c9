/*
 * Button-style view that inflates a layout holding a Lottie ripple animation and a text label. The
 * label's text and color come from XML attributes read once in the constructor. The animation is
 * loaded and set to loop forever, but it plays only between calls to startAnim and stopAnim.
 * getTvBtn exposes the label so callers can change it directly.
 */
package com.quavafen.cleaner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.cleaner.R;

/**
 * 按钮带动画
 */
public class RippleButtonView extends LinearLayout {
    private LottieAnimationView lottieView;
    private TextView textView;
    private View rootView;
    private float density;
    private String text;
    private int textColor;

    public RippleButtonView(@NonNull Context context) {
        this(context, null);
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the children here, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ripple_buttom_view, this);
        density = context.getResources().getDisplayMetrics().density;
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RippleButtonView);
        // The default -1 is opaque white as an ARGB int. With null attrs the defaults apply,
        // giving a null text and a white color.
        textColor = typedArray.getColor(R.styleable.RippleButtonView_rbv_text_color, -1);
        text = typedArray.getString(R.styleable.RippleButtonView_rbv_text);
        // The TypedArray must be recycled once the values have been copied into fields.
        typedArray.recycle();
    }

    private void initViews() {
        lottieView = rootView.findViewById(R.id.lav_ripple);

        textView = rootView.findViewById(R.id.tv_btn);
        textView.setText(text);
        textView.setTextColor(textColor);

        // The animation is loaded from the assets path and set to loop with restart, but it does
        // not play until startAnim is called.
        lottieView.setAnimation("lottie/common_ripple_btn.json");
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        lottieView.setRepeatMode(ValueAnimator.RESTART);
    }

    public void startAnim() {
        lottieView.playAnimation();
    }

    public void stopAnim() {
        // cancelAnimation stops playback, and a later startAnim call plays it again.
        lottieView.cancelAnimation();
    }

    public TextView getTvBtn() {
        return textView;
    }
}
