/*
 * An action bar built on DoubleClickView that finds its back button, title, menu text and menu
 * container once inflation finishes, and exposes them through a few helpers.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.base.view.DoubleClickView;
import com.obraren.business.R;

/**
 * 通用ActionBar控件
 */
public class CommonActionBar extends DoubleClickView {

    private ImageView backButton;
    private TextView titleView;
    private TextView menuText;
    private LinearLayout menuContainer;
    public long lastClickTime;

    public CommonActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonActionBar(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        // The child lookups happen here, so the fields are null before inflation completes, and
        // the null-guarded helpers below do nothing until then.
        super.onFinishInflate();
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title);
        menuText = findViewById(R.id.menu_text);
        menuContainer = findViewById(R.id.action_bar_menu_container);
    }

    public void setBackButtonOnClickListener(OnClickListener onClickListener) {
        if(backButton != null){
            backButton.setOnClickListener(onClickListener);
        }
    }

    public void setTitle(String title) {
        if(titleView != null){
            titleView.setText(title);
        }
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setBackButton(ImageView backButton) {
        this.backButton = backButton;
    }

    public TextView getTitle() {
        return titleView;
    }

    /**
     * Unlike setTitle(String), this replaces the stored view reference and changes no text.
     */
    public void setTitle(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getMenu() {
        return menuText;
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    /**
     * Removes the back button's listener and drops the back and title references, so later helper
     * calls do nothing; the menu references are kept.
     */
    public void destroy(){
        if(backButton != null){
            backButton.setOnClickListener(null);
            backButton = null;
        }
        titleView = null;
    }
}
