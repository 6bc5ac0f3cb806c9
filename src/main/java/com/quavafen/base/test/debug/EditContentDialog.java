/*
 * Shows a centred, title-less dialog with a title, a text box and a save button, and hands the
 * typed text to a listener. The constructor inflates the layout, sizes the window, binds the
 * views, sets default texts and listeners, then applies the caller's title. Pressing save passes
 * the current text to the listener and dismisses, while the close icon only dismisses. Both clicks
 * are reported to the Sensors Data auto-track helper after dismissing.
 */
package com.quavafen.base.test.debug;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.R;

public class EditContentDialog extends Dialog {
    /** 弹窗布局 */
    private View contentView;
    /** 标题 */
    private TextView titleView;
    /** 关闭按钮 */
    private ImageView closeButton;
    /** 编辑框 */
    private EditText contentEdit;
    /** 保存按钮 */
    private TextView saveButton;
    /** 回调 */
    private OnEditContentListener listener;

    /** 监听修改回调 */
    public interface OnEditContentListener {
        /** 修改回调 */
        void editContentChange(String content);
    }

    /**
     * Must be set before the user can press save, since the save handler calls the listener
     * without a null check.
     */
    public void setEditContentListener(OnEditContentListener editContentListener) {
        this.listener = editContentListener;
    }

    public EditContentDialog(Context context, String title) {
        super(context, R.style.NormalDialogStyle);

        // 去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.contentView = View.inflate(context, R.layout.dialog_edit_item, null);
        final Window window = getWindow();
        // Zero decor padding together with WRAP_CONTENT sizing lets the dialog take the size of
        // the inflated layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setContentView(contentView, attributes);

        bindViews();

        // Defaults run before the caller's title is set, so the passed title replaces the default
        // one.
        setDefaultTexts();
        setListeners();
        titleView.setText(title);
    }

    private void bindViews() {
        titleView = contentView.findViewById(R.id.tv_title);
        closeButton = contentView.findViewById(R.id.iv_close);
        contentEdit = contentView.findViewById(R.id.et_content);
        saveButton = contentView.findViewById(R.id.tv_save);

        /* 设置编辑框最大高度：屏幕宽度的一半 */
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point screenPoint = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //可以获取包括虚拟键高度的实际屏幕宽高
                wm.getDefaultDisplay().getRealSize(screenPoint);
            } else {
                wm.getDefaultDisplay().getSize(screenPoint);
            }

            // For example, a 1080-pixel-wide screen caps the text box at 540 pixels tall.
            contentEdit.setMaxHeight(screenPoint.x / 2);
        }
    }

    /* 设置默认文本*/
    private void setDefaultTexts() {
        titleView.setText("默认标题");
        contentEdit.setHint("请输入");
        saveButton.setText("保存");
    }

    private void setListeners() {
        /* 点击关闭 */
        closeButton.setOnClickListener(this::onCloseClick);
        /* 点击保存按钮 */
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The text is passed even when empty, and dismiss comes after, so the listener
                // runs while the dialog is still showing.
                listener.editContentChange(contentEdit.getText().toString());
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
