/*
 * Shows a titled card whose task list is filled from a ModuleConfig.ModuleItem. The constructor
 * wires the views and the adapter once per holder. bindData can then be called repeatedly to swap
 * the title, the icon and the item list. A tap on a child view inside a task item opens that
 * item's jumpUrl and then reports a tracking event with the item's name.
 */
package com.obraren.main.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.business.holder.BaseViewHolder;
import com.obraren.business.utils.ImageLoadUtils;
import com.obraren.business.utils.LoginStatistics;
import com.obraren.business.utils.RouterUtils;
import com.obraren.main.R;
import com.obraren.main.mine.adapter.MineTasksToWinRewardsAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import unnamed.ModuleConfig;

/**
 * 我的页面 任务赚赏金 holder
 */
public class MineTasksToWinRewardsHolder extends BaseViewHolder {

    private final Context context;
    private TextView tvTitle;
    private ImageView ivTitleIcon;
    private RecyclerView recyclerContent;
    private MineTasksToWinRewardsAdapter mineTasksToWinRewardsAdapter;

    public MineTasksToWinRewardsHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        tvTitle = itemView.findViewById(R.id.tv_title);
        ivTitleIcon = itemView.findViewById(R.id.iv_title_icon);
        recyclerContent = itemView.findViewById(R.id.recycler_content);

        // Vertical scrolling is turned off so this inner list never scrolls on its own. The
        // enclosing list takes the scroll gestures.
        recyclerContent.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mineTasksToWinRewardsAdapter = new MineTasksToWinRewardsAdapter();
        mineTasksToWinRewardsAdapter.bindToRecyclerView(recyclerContent);
        // item 中按钮的点击
        mineTasksToWinRewardsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the list last passed to setNewData in bindData, so click
            // positions line up with what bindData supplied.
            List<ModuleConfig.ModuleItem.ContentItem> dataList = mineTasksToWinRewardsAdapter.getData();
            ModuleConfig.ModuleItem.ContentItem contentItem = dataList.get(position);
            // 跳转至对应任务
            String jumpUrl = contentItem.jumpUrl;
            // Navigation happens before the tracking block, so a JSON failure below cannot stop
            // the jump.
            RouterUtils.navigation(jumpUrl, view.getContext());
            // 埋点-点击活动
            JSONObject jsonObject = new JSONObject();
            try {
                // The event records contentName under activity_name, together with a fixed
                // page_entry of "banner".
                jsonObject.put("activity_name", contentItem.contentName);
                jsonObject.put("page_entry", "banner");
                LoginStatistics.track("ActivityShow", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public void bindData(ModuleConfig.ModuleItem moduleItem) {
        // For a null module nothing is reset, so a recycled holder keeps whatever title, icon and
        // list it showed before.
        if (moduleItem == null) {
            return;
        }
        String moduleName = moduleItem.moduleName;
        tvTitle.setText(moduleName);
        String moduleImg = moduleItem.moduleImg;
        ImageLoadUtils.updateImg(context, ivTitleIcon, moduleImg);
        List<ModuleConfig.ModuleItem.ContentItem> contentList = moduleItem.contentList;
        // Replaces the adapter's whole data set, and with it the items the click handler reads.
        mineTasksToWinRewardsAdapter.setNewData(contentList);
    }
}
