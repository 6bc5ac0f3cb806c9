/*
 * A two-state switch made of two inflated layouts, with exactly one shown after setChecked. A
 * click on the unchecked layout turns the switch on, and a click on the checked layout turns it
 * off. Changes go to a single listener. Subclasses can override setChecked to intercept both
 * clicks and programmatic changes.
 */
package com.quavafen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.flash.R;

/**
 * @desc SwitchButton，开关按钮组件
 */
public class SwitchButton extends LinearLayout implements View.OnClickListener {

    private RelativeLayout checkedLayout;
    private RelativeLayout uncheckedLayout;
    /**
     * Starts true, but the visible layout follows the inflated XML until setChecked is first
     * called.
     */
    private boolean checked = true;
    private SwitchCheckedListener checkedListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        inflate(context, R.layout.layout_widget_switch, this);
        checkedLayout = findViewById(R.id.rl_checked);
        uncheckedLayout = findViewById(R.id.rl_unchecked);
        checkedLayout.setOnClickListener(this);
        uncheckedLayout.setOnClickListener(this);
    }

    /**
     * The listener fires on every call, even when the state does not change.
     */
    public void setChecked(boolean checked){
        this.checked = checked;

        if(checked){
            checkedLayout.setVisibility(VISIBLE);
            uncheckedLayout.setVisibility(GONE);
        }else{
            checkedLayout.setVisibility(GONE);
            uncheckedLayout.setVisibility(VISIBLE);
        }

        if(checkedListener != null){
            checkedListener.onChanged(this.checked);
        }
    }

    public boolean isChecked(){
        return checked;
    }

    /**
     * Replaces any earlier listener instead of adding another.
     */
    public void addOnCheckedListener(SwitchCheckedListener listener){
        this.checkedListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Virtual call, so an override in a subclass such as PermissionSwitchCompat decides the
        // outcome.
        setChecked(v.getId() == R.id.rl_unchecked);
        // Analytics click tracking, run after the state change.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface SwitchCheckedListener{

        void onChanged(boolean isCheck);
    }
}
