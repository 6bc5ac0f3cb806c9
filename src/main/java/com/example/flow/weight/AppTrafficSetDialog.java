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
import com.example.flow.bean.ApplicationPackAgeBean;

import unnamed.ToastUtils3;

/**
 * Bottom dialog for one app's traffic quota in GB; confirm hands the text and the app to the
 * listener.
 */
public class AppTrafficSetDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(String trafficNum, ApplicationPackAgeBean bean);
    }

    private Context mContext;
    private EditText etTrafficNum;
    private TextView tvTitleText;
    private OnConfirmListener onConfirmListener;
    private ApplicationPackAgeBean mBean;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = inflater.getContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_traffic_setting, container, false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etTrafficNum = view.findViewById(R.id.et_traffic_num);
        tvTitleText = view.findViewById(R.id.tv_dialog_title_text);
        ((TextView) view.findViewById(R.id.tv_unit)).setText("GB");
        showBean();
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etTrafficNum.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils3.showSingleToast(mContext, "输入栏不能为空");
                    return;
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(text, mBean);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * The app whose quota is set; may come before or after the view is created.
     */
    public void setData(ApplicationPackAgeBean bean) {
        this.mBean = bean;
        if (tvTitleText != null) {
            showBean();
        }
    }

    private void showBean() {
        if (mBean == null) {
            return;
        }
        tvTitleText.setText(mBean.getApplicationInfo().loadLabel(mContext.getPackageManager()));
        etTrafficNum.setText(mBean.getTraffic() + "");
    }
}
