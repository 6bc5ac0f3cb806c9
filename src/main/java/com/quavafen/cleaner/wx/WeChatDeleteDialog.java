/*
 * A two-button confirm dialog whose layout is inflated in the constructor and set as content in
 * onCreate. The one-argument constructor uses a fixed theme and layout and fills in the confirm
 * texts. deleteSuccess switches to result texts and sets deleted, which the confirm listener then
 * receives. show and dismiss swallow any exception.
 */
package com.quavafen.cleaner.wx;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.utils.FileSizeUtils;
import com.obraren.sceneadsdk.R;

public class WeChatDeleteDialog extends Dialog implements View.OnClickListener {

    private Context context;
    protected View rootView;
    /**
     * Becomes true in deleteSuccess and is passed to the confirm listener so it can tell which
     * state was confirmed.
     */
    private boolean deleted;

    private TextView confirmText;
    private TextView cancelText;
    private TextView titleText;
    private TextView contentText;

    private OnConfirmListener confirmListener;

    public WeChatDeleteDialog(@NonNull Context context) {
        this(context, R.style.SceneSdkCustomDialog, com.quavafen.cleaner.R.layout.wechat_delete_dialog);
        // Only this constructor binds the text views. deleteSuccess and onClick's listeners need
        // them, so the three-argument form leaves them unset.
        initViews();

    }

    public WeChatDeleteDialog(@NonNull Context context, int theme, @LayoutRes int layoutResID) {
        super(context, theme);
        this.context = context;
        // Inflated without a parent; it is attached only when onCreate calls setContentView.
        rootView = LayoutInflater.from(context).inflate(layoutResID, null);
    }

    private void initViews() {
        titleText = rootView.findViewById(com.quavafen.cleaner.R.id.title);
        cancelText = rootView.findViewById(com.quavafen.cleaner.R.id.cancel);
        cancelText.setOnClickListener(this);

        confirmText = rootView.findViewById(com.quavafen.cleaner.R.id.confirm);
        confirmText.setOnClickListener(this);
        contentText = rootView.findViewById(com.quavafen.cleaner.R.id.content);

        titleText.setText("确认清理？");
        contentText.setText("文件删除后将无法恢复");
        confirmText.setText("清理");
        cancelText.setText("取消");
    }

    public void deleteSuccess(long size) {
        deleted = true;
        titleText.setText("清理成功");
        SpannableStringBuilder builder = new SpannableStringBuilder("已清理" + FileSizeUtils.computeFileSize(size));
        // The span covers index 3 to the current end, which is exactly the size text after the
        // three-character prefix. Being exclusive, it does not extend over the suffix appended
        // next.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE981C")), 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("空间");
        contentText.setText(builder);
        confirmText.setText("确定");
        cancelText.setText("继续删除");
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }

    public View getContentView(){
        return rootView;
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is ignored, so a dismiss that fails leaves no
        // error for the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Confirm calls the listener with the deleted flag when one is set; any other click only
        // falls through to dismiss.
        if (confirmListener != null && v.getId() == com.quavafen.cleaner.R.id.confirm) {
            confirmListener.onConfirmClick(deleted);
        } else if (deleted) {
            // any other click only closes the dialog
        }
        // Dismisses after every click, after the listener has run.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnConfirmListener {
        void onConfirmClick(boolean deleted);
    }
}
