/*
 * Floating entrance button that forwards two taps to a GuideEntranceListener: the main button asks
 * for the guide dialog and the close button asks to hide. The listener is given at construction
 * and dropped on detach, after which taps do nothing.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

/**
 * 引导入口浮窗：点击打开权限引导弹窗，也可以手动关闭。
 */
public class HandFloatGuideEntranceView extends FrameLayout {

    private GuideEntranceListener listener;

    public HandFloatGuideEntranceView(@NonNull Context context, GuideEntranceListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own params are not applied; the
        // wrap-content params passed to addView size it instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_hand_open_progress, null);
        addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView.findViewById(R.id.btn_guide_entrance).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The null check is needed because onDetachedFromWindow clears the listener; the
                // analytics tracking call runs either way.
                if (listener != null) listener.showGuideDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.findViewById(R.id.btn_guide_entrance_close).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) listener.hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the reference keeps this view from holding the caller after it leaves the
        // window.
        listener = null;
    }

    public interface GuideEntranceListener{
        void showGuideDialog();
        void hide();
    }
}
