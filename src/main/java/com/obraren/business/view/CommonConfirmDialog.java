/*
 * A confirmation dialog with a title, a subtitle and up to two buttons, A and B. The setters only
 * store values; onCreate sizes the window, then applyTexts copies those values into the layout, so
 * values set after creation are not shown. A missing title or button text hides that view. Clicks
 * on either button go through onClick to the single ButtonClickListener.
 */
package com.obraren.business.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.R;
import com.obraren.business.dialog.BaseDialog;

public class CommonConfirmDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Callback for the two buttons; onClick chooses which method fires by view id.
     */
    public interface ButtonClickListener {
        void onBtnAClick();
        void onBtnBClick();
    }

    private ButtonClickListener btnClickListener;
    /**
     * A null value hides the matching view when the dialog is created; for subTitle, null shows an
     * empty line instead.
     */
    private String titleText;
    private String subTitle;
    private String btnAText;
    private String btnBText;

    public CommonConfirmDialog(Activity activity) {
        super(activity, R.layout.business_common_confirm_dialog_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Resources resources = getContext().getResources();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width comes from a fixed dimension while the height wraps the content, so the dialog
        // grows with its texts.
        layoutParams.width = resources.getDimensionPixelOffset(R.dimen.business_common_confirm_dialog_width);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Texts are applied only here, once per creation; setters called afterwards have no
        // visible effect until onCreate runs again.
        applyTexts();
    }

    private void applyTexts() {
        TextView titleView = findViewById(R.id.business_common_confirm_title);
        TextView subTitleView = findViewById(R.id.business_common_confirm_subTitle);
        TextView btnAView = findViewById(R.id.business_common_confirm_dialog_btn_a);
        TextView btnBView = findViewById(R.id.business_common_confirm_dialog_btn_b);
        // Both buttons share this dialog as their listener, and onClick tells them apart by id.
        btnAView.setOnClickListener(this);
        btnBView.setOnClickListener(this);
        if (titleText != null) {
            titleView.setText(titleText);
        } else {
            ViewUtils.hideView(titleView);
        }
        // The subtitle view is never hidden; a null subtitle becomes an empty string.
        subTitleView.setText(subTitle == null ? "" : subTitle);
        if (btnAText != null) {
            btnAView.setText(btnAText);
        } else {
            ViewUtils.hideView(btnAView);
        }
        if (btnBText != null) {
            btnBView.setText(btnBText);
        } else {
            ViewUtils.hideView(btnBView);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setBtnAText(String btnAText) {
        this.btnAText = btnAText;
    }

    public void setBtnBText(String btnBText) {
        this.btnBText = btnBText;
    }

    /**
     * Optional: with no listener set, button taps are still tracked but trigger nothing else.
     */
    public void setBtnClickListener(ButtonClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.business_common_confirm_dialog_btn_a) {
            if (btnClickListener != null) {
                btnClickListener.onBtnAClick();
            }
        } else if (viewId == R.id.business_common_confirm_dialog_btn_b) {
            if (btnClickListener != null) {
                btnClickListener.onBtnBClick();
            }
        }
        // Tracking runs for every click that reaches this listener, whichever button it was.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
