/*
 * Shows a bottom sheet with report, copy-link and cancel actions. Callers create it, set a
 * ShareListener, then call setCopyLinkVisible or setReportVisible, each of which stores its flag
 * and also shows the dialog. The first show runs onCreate, where initViews applies the stored
 * flags to the views. Report and copy-link call the listener and then dismiss, and dismiss clears
 * the listener, so it must be set again before the dialog is reused.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.R;

public class ShareDialog extends Dialog {
    private ShareListener shareListener;
    private View cancelView;
    private TextView cancelTextView;
    private LinearLayout reportLayout;
    private LinearLayout copyLinkLayout;
    private boolean copyLinkVisible = true;
    private boolean reportVisible = true;

    public static ShareDialog create(Context context) {
        return new ShareDialog(context);
    }

    public ShareDialog(@NonNull Context context) {
        this(context, 0);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * The style passed to Dialog is fixed; themeResId is not used.
     */
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ttdp_draw_share_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ttdp_draw_share_layout);
        if (getWindow() != null) {
            try {
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable e) {
            }
        }
        // Touching outside or pressing back closes the dialog through the same dismiss path that
        // clears the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    private void initViews() {
        cancelView = findViewById(R.id.ttdp_share_layout_cancel1);
        cancelTextView = findViewById(R.id.ttdp_share_layout_cancel2);
        reportLayout = findViewById(R.id.ttdp_share_layout_btn_report);
        copyLinkLayout = findViewById(R.id.ttdp_share_layout_btn_copylink);
        // Applies values set through setCopyLinkVisible and setReportVisible before the views existed.
        copyLinkLayout.setVisibility(copyLinkVisible ? View.VISIBLE : View.GONE);
        reportLayout.setVisibility(reportVisible ? View.VISIBLE : View.GONE);

        cancelView.setOnClickListener(dismissClickListener);
        cancelTextView.setOnClickListener(dismissClickListener);
        // The listener is called before dismiss, because dismiss sets it to null.
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onReport();
                }
                dismiss();
            }
        });

        copyLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onCopyLink();
                }
                dismiss();
            }
        });
    }

    /**
     * Updates the layout right away if the views exist; otherwise initViews applies the flag
     * later. Either way the dialog is shown.
     */
    public void setCopyLinkVisible(boolean copyLinkVisible) {
        this.copyLinkVisible = copyLinkVisible;
        if (copyLinkLayout != null) {
            copyLinkLayout.setVisibility(copyLinkVisible ? View.VISIBLE : View.GONE);
        }
        show();
    }

    public void setReportVisible(boolean reportVisible) {
        this.reportVisible = reportVisible;
        if (reportLayout != null) {
            reportLayout.setVisibility(reportVisible ? View.VISIBLE : View.GONE);
        }
        show();
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(params);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        shareListener = null;
    }

    private View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public interface ShareListener {
        void onReport();

        void onCopyLink();
    }
}
