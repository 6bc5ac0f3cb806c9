package com.obraren.business.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obraren.base.utils.DensityUtils;

/**
 * A page under a title bar: titleBarOptions() names the bar (null for none, when the layout has its
 * own), layoutResID() the content; initView() runs once both are in place.
 */
public abstract class BaseTitleBarActivity extends BaseActivity {

    @Nullable
    protected abstract TitleBar2 titleBarOptions();

    protected abstract int layoutResID();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar2 titleBar = titleBarOptions();
        if (titleBar != null) {
            root.addView(createTitleBar(titleBar), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 48)));
        }
        FrameLayout content = new FrameLayout(this);
        LayoutInflater.from(this).inflate(layoutResID(), content, true);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initView();
    }

    /** A bar with a back button that closes the page and the title in the middle. */
    private FrameLayout createTitleBar(TitleBar2 titleBar) {
        FrameLayout bar = new FrameLayout(this);
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back, new FrameLayout.LayoutParams(DensityUtils.dip2px(this, 48),
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView title = new TextView(this);
        title.setText(titleBar.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }

    public void test03(String s) {
    }
}
