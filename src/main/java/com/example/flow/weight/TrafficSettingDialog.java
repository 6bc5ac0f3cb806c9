/*
 * Shows a full-width input dialog anchored to the bottom of the screen, for entering one traffic
 * number, configured by setType before it is shown. The type picks the title and, for type 1 only,
 * the GB unit; the current number prefills the field. Confirm hands the non-empty text and the
 * type to an OnConfirmListener, and cancel dismisses the dialog. The type and number survive
 * recreation through the saved instance state, but the listener does not.
 */
package com.example.flow.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.flow.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import unnamed.ToastUtils3;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class TrafficSettingDialog extends DialogFragment {
    /**
     * The prefill value. Because it is a float, 5 shows as "5.0" in the field.
     */
    private float mCurrentNum = 0;

    /**
     * Receives the raw field text, not parsed here, together with the dialog type.
     */
    public interface OnConfirmListener {
        void onConfirm(String value, int dialType);
    }

    private Context mContext;

    private TextView tvCancel;
    private TextView tvConfirm;
    private EditText etTrafficNum;
    private TextView tvTitleText;

    private OnConfirmListener onConfirmClick;

    /**
     * Selects the title in onViewCreated. Types 1, 3 and 4 are handled; any other value leaves the
     * layout's own title and unit.
     */
    private int mDialogType;
    private TextView tvUnit;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog window has been shown, so the full-width,
        // wrap-height size is applied to the live window.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = inflater.getContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so back press and outside touches dismiss the dialog without calling the
        // listener.
        this.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_traffic_setting, container, false);
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the window to the bottom edge at full width.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return view;

    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Only type 1 changes the unit; types 3 and 4 keep the layout's unit text.
        switch (mDialogType) {
            case 1:
                tvTitleText.setText("流量套餐");
                tvUnit.setText("GB");
                break;
            case 4:
                tvTitleText.setText("流量预警");
                break;
            case 3:
                tvTitleText.setText("流量校对");
                break;
        }
        LogUtils.loge("TrafficSettingDialog", "" + mCurrentNum);
        // View state is restored after onViewCreated and would replace the text set next. With
        // saving off, the field always shows mCurrentNum, which onCreate restores.
        etTrafficNum.setSaveEnabled(false);
        etTrafficNum.setText(mCurrentNum + "");
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setOnConfirmClickListener(OnConfirmListener listener) {
        this.onConfirmClick = listener;

    }
    private void initView(View view){
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        etTrafficNum = view.findViewById(R.id.et_traffic_num);
        tvTitleText = view.findViewById(R.id.tv_dialog_title_text);
        tvUnit = view.findViewById(R.id.tv_unit);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only an empty field is refused, with a toast. Any non-empty text is passed on
                // without further checks in this class.
                if (TextUtils.isEmpty(etTrafficNum.getText().toString())) {
                    ToastUtils3.showSingleToast(mContext, "输入栏不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Without a listener, for example after the dialog is recreated, confirm does
                // nothing. Confirm does not close the dialog.
                if (onConfirmClick != null) {
                    onConfirmClick.onConfirm(etTrafficNum.getText().toString(), mDialogType);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Call this before showing, because onViewCreated reads both values. The number is written to
     * the field only when the view is created, so a later call does not change a dialog already on
     * screen.
     */
    public void setType(int type,float currentNum) {
        this.mDialogType = type;
        this.mCurrentNum=currentNum;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated dialog has saved state. The defaults given to getInt and getFloat keep
        // setType's values if a key is missing.
        if (savedInstanceState != null) {
            mDialogType = savedInstanceState.getInt("traffic_dialog_type", mDialogType);
            mCurrentNum = savedInstanceState.getFloat("traffic_dialog_num", mCurrentNum);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads. The listener is not saved.
        outState.putInt("traffic_dialog_type", mDialogType);
        outState.putFloat("traffic_dialog_num", mCurrentNum);
    }

    /**
     * These overrides only forward lifecycle and visibility changes to FragmentTrackHelper for
     * page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
