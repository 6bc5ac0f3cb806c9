/*
 * A focusable drop-down window lists action items as text rows. Its width is fixed from a
 * dimension resource and its height wraps its content. The constructor inflates the content layout
 * once. setData then clears that layout and adds one TextView per item, each routing its action
 * through ARouter on click. showAsDropDown and dismiss are wrapped, so an exception from the
 * window system is printed rather than thrown to the caller.
 */
package com.obraren.business.web.actionbarmenu.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.business.R;

import java.util.ArrayList;

import unnamed.ActionItem;

/**
 * webView中actionBar的下拉菜单
 */
public class ActionBarSettingPopup extends PopupWindow {

    private final Context context;
    private ViewGroup contentView;
    /**
     * Set in initViews to full width and a fixed row height from resources, and shared by every
     * row.
     */
    private ViewGroup.LayoutParams itemLayoutParams;

    public ActionBarSettingPopup(Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // Focusable so the window receives key events, which lets the back key close it.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        initViews();
    }

    private void initViews() {
        Resources res = context.getResources();
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                res.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));

        // Inflated with a null parent; rows are added straight into this root, so the layout's
        // root must be a ViewGroup for the cast to hold.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(contentView);
    }

    public void setData(ArrayList<ActionItem> list) {
        // Old rows are removed first, so a null list leaves the popup empty instead of keeping
        // earlier rows.
        contentView.removeAllViews();
        if (list == null || itemLayoutParams == null) {
            return;
        }
        Resources res = context.getResources();
        for (ActionItem item : list) {
            TextView itemView = new TextView(context);
            // The unit is raw pixels because getDimension has already converted the resource value
            // to pixels.
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.business_pop_setting_title_text_size));
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setTextColor(res.getColor(R.color.common_action_title_text_color));
            contentView.addView(itemView, itemLayoutParams);
            itemView.setText(item.getName());
            // A failed navigation is ignored so the click is still tracked.
            itemView.setOnClickListener(v -> {
                try {
                    ARouter.getInstance().build(Uri.parse(item.getAction())).navigation();
                } catch (Exception ignore) {

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
