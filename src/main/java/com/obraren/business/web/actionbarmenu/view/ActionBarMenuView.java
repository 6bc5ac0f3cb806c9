/*
 * Builds the icon row of a web page's action bar from a JSON config: each entry of the normal list
 * becomes a clickable icon that routes through ARouter, and a non-empty hidden list adds one more
 * icon that opens an ActionBarSettingPopup drop-down. initMenu clears and rebuilds the container
 * on every call. The popup is kept in a field and reused across calls, so its rows stay those of
 * the first config that had a hidden list.
 */
package com.obraren.business.web.actionbarmenu.view;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionBarConfig;
import unnamed.ActionBarHideInfo;
import unnamed.ActionItem;

/**
 * webView actionBar菜单视图
 */
public class ActionBarMenuView {

    private final Context context;
    /**
     * One params instance is shared by every icon: wrap-content size, a 10dp right margin
     * converted to pixels, and vertical centering.
     */
    private final LinearLayout.LayoutParams itemLayoutParams;
    private ActionBarSettingPopup actionBarPopup;

    public ActionBarMenuView(Context context) {
        this.context = context;
        itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.rightMargin = DensityUtils.dip2px(10.0f);
        itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
    }

    /**
     * 初始化菜单选项
     * @param container 存放item的容器
     * @param jsonStr json数据
     */
    public void initMenu(LinearLayout container, String jsonStr) {
        if (container == null) {
            return;
        }
        // Clearing happens before the null checks, so a null JSON string still leaves the
        // container empty rather than showing stale icons.
        container.removeAllViews();
        if (jsonStr == null || itemLayoutParams == null) {
            return;
        }
        ActionBarConfig actionBarConfig = JSON.parseObject(jsonStr, ActionBarConfig.class);
        List<ActionItem> actionBarNormalList = actionBarConfig.getAction_bar_normal_list();
        //初始化app固定item
        for (ActionItem item : actionBarNormalList) {
            ImageView imageView = new ImageView(context);
            container.addView(imageView, itemLayoutParams);
            // Routing errors, such as an action that ARouter cannot resolve, are swallowed, so the
            // click is still reported to Sensors analytics.
            imageView.setOnClickListener(v -> {
                try {
                    ARouter.getInstance().build(Uri.parse(item.getAction())).navigation();
                } catch (Exception ignore) {

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            Glide.with(context)
                    .load(item.getIcon())
                    .into(imageView);
        }
        ActionBarHideInfo actionBarHideInfo = actionBarConfig.getAction_bar_hide_info();
        if (actionBarHideInfo == null || actionBarHideInfo.getAction_bar_hide_list() == null) {
            return;
        }
        ArrayList<ActionItem> actionBarHideList = actionBarHideInfo.getAction_bar_hide_list();
        if (actionBarHideList.isEmpty()) {
            return;
        }

        // The overflow icon is added after the loop, so it is always the container's last child.
        ImageView imageView = new ImageView(context);
        container.addView(imageView, itemLayoutParams);
        //popup只创建一次，数据仅在创建时设置
        if (actionBarPopup == null) {
            actionBarPopup = new ActionBarSettingPopup(context);
            actionBarPopup.setData(actionBarHideList);
        }
        imageView.setOnClickListener(v -> {
            // Shifts the popup left by its own width and back right by 80% of the icon's width, so
            // its right edge lands inside the icon; e.g. a 300px popup under a 60px icon gives
            // xoff = -300 + 48 = -252.
            actionBarPopup.showAsDropDown(imageView, -actionBarPopup.getWidth() + (int) (imageView.getWidth() * 0.8f), 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Glide.with(context)
                .load(actionBarHideInfo.getIcon())
                .into(imageView);
    }
}
