/*
 * A list footer that shows one of four load-more states: normal, loading, no more items and error.
 * setLoadStatus hides all three child views, then shows the one that matches the status. The
 * normal and error states share the failure view with different prompt text. Children are looked
 * up in onFinishInflate, so the view must be inflated from a layout with those ids.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.business.R;

public class CommonFooterView extends FrameLayout {

    /**
     * These four constants are the only values setLoadStatus acts on.
     */
    public static final int LOAD_MORE_STATUS_NORMAL = 0; //正常可点击状态
    public static final int LOAD_MORE_STATUS_LOADING = 1; //正在加载
    public static final int LOAD_MORE_STATUS_NO_MORE = 2; //没有更多
    public static final int LOAD_MORE_STATUS_ERROR = 3; //加载失败
    private View loadingView;
    private View loadFailView;
    private TextView failPromptText;
    private View loadEndView;

    public CommonFooterView(Context context) {
        super(context);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.load_more_loading_view);
        loadFailView = findViewById(R.id.load_more_load_fail_view);
        failPromptText = findViewById(R.id.tv_fail_prompt);
        loadEndView = findViewById(R.id.load_more_load_end_view);
    }

    public void setLoadStatus(int loadStatus) {
        // All state views are hidden first so that only one stays visible; an unknown status
        // leaves all three hidden.
        loadingView.setVisibility(GONE);
        loadFailView.setVisibility(GONE);
        loadEndView.setVisibility(GONE);

        if (loadStatus == LOAD_MORE_STATUS_NORMAL) {
            // The normal state reuses the failure view only to show this prompt.
            failPromptText.setText("你松手试试？");
            loadFailView.setVisibility(VISIBLE);
        } else if (loadStatus == LOAD_MORE_STATUS_LOADING) {
            loadingView.setVisibility(VISIBLE);
        } else if (loadStatus == LOAD_MORE_STATUS_NO_MORE) {
            loadEndView.setVisibility(VISIBLE);
        } else if (loadStatus == LOAD_MORE_STATUS_ERROR) {
            failPromptText.setText("——— 网络错误 ———");
            loadFailView.setVisibility(VISIBLE);
        }

    }

    /**
     * Overloads setBackground with an int that is treated as a colour and passed to
     * setBackgroundColor.
     */
    public void setBackground(int color){
        setBackgroundColor(color);
    }
}
