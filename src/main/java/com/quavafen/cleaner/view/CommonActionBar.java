/*
 * An action bar that finds its back button, title, action icon, menu text and menu container among
 * its inflated children. It sizes an optional status-bar spacer through ua59. Some setters do
 * nothing when their child is missing. setTextColor, isShowActionItem and setActionItemBg have no
 * null check, so they need the matching child ids to exist. For the title, they also must not be
 * called after destroy().
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.base.view.DoubleClickView;
import com.quavafen.cleaner.R;
import com.obraren.sceneadsdk.adcore.utils.graphics.ua59;

public class CommonActionBar extends DoubleClickView {

    private ImageView backButton;
    private TextView title;
    private ImageView actionItem;

    private TextView menuText;
    private LinearLayout menuContainer;

    public CommonActionBar(Context context) {
        super(context);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null for ids missing from the layout, and the guarded setters then
        // do nothing.
        backButton = (ImageView) findViewById(R.id.back_button);
        title = (TextView) findViewById(R.id.title);
        actionItem = (ImageView) findViewById(R.id.action_item);
        menuText = (TextView) findViewById(R.id.menu_text);
        menuContainer = (LinearLayout) findViewById(R.id.action_bar_menu_container);
        View statusBar = findViewById(R.id.view_status_bar);
        // The status-bar spacer is optional; ua59 is called only when the layout contains it.
        if (null != statusBar) {
            ua59.setFadeStatusBarHeight(getContext(), statusBar);
        }
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    public void setBackButtonOnClickListener(OnClickListener listener){
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }

    public void setBackButtonImg(int resId){
        if (backButton != null) {
            backButton.setImageResource(resId);
        }
    }

    public ImageView getBackButton(){
        return backButton;
    }

    /**
     * Replaces only the stored reference. Later setters act on the new view, and the old button's
     * listener is left as it was.
     */
    public void setBackButton(ImageView backButton){
        this.backButton = backButton;
    }

    public TextView getTitle(){
        return this.title;
    }

    public void setTitle(String text){
        if (title != null) {
            this.title.setText(text);
        }
    }

    public void setTitle(TextView title){
        this.title = title;
    }

    /**
     * The value goes straight to TextView.setTextColor(int), which takes a colour value rather
     * than a resource id.
     */
    public void setTextColor(int resId){
        title.setTextColor(resId);
    }

    /**
     * Hidden means GONE, so the icon takes no space.
     */
    public void isShowActionItem(boolean show){
        actionItem.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Setting an image also makes the icon visible.
     */
    public void setActionItemBg(int resId){
        actionItem.setImageResource(resId);
        actionItem.setVisibility(VISIBLE);
    }

    public void setActionItemOnClickListener(OnClickListener listener){
        if (null != actionItem) {
            actionItem.setOnClickListener(listener);
        }
    }

    /**
     * Clears the back listener and drops the back and title references. Afterwards,
     * setTitle(String) does nothing and setTextColor cannot be used.
     */
    public void destroy(){
        if (null != backButton) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        title = null;
    }
}
