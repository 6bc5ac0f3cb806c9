package com.bytedance.sdk.dp.proguard.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChartData2;
import unnamed.ConfigManager;
import unnamed.DisplayUtils;

/**
 * The news widget with channel tabs: one tab per channel of the feed settings, each a NewsFragment
 * of that category, shown when its tab is selected.
 */
public class NewsTabsFragment extends BaseFragment {

    private DPWidgetNewsParams params;
    private final List<NewsFragment> pages = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private int selected = -1;

    public void setParams(@NonNull DPWidgetNewsParams params) {
        this.params = params;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_news_tabs;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The channel list is filled when the feed settings are loaded.
        if (ConfigManager.getInstance().getCategories().isEmpty()) {
            ConfigManager.getInstance().refresh();
        }
    }

    @Override
    protected void initView(View view) {
        LinearLayout tabBar = (LinearLayout) findView(R.id.ttdp_news_tabs);
        List<ChartData2.ChartEntry> categories = ConfigManager.getInstance().getCategories();
        for (int i = 0; i < categories.size(); i++) {
            NewsFragment page = new NewsFragment();
            if (params != null) {
                page.setParams(params);
            }
            page.setCategoryName(categories.get(i).getCategory());
            pages.add(page);
            TextView tab = new TextView(getContext());
            tab.setText(categories.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dpToPx(12.0F);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        select(0);
    }

    /** Shows the index-th channel's feed; the other channels keep theirs, hidden. */
    public void select(int index) {
        if (index == selected || index < 0 || index >= pages.size()) {
            return;
        }
        FragmentTransaction transaction = getFragment().getChildFragmentManager().beginTransaction();
        if (selected >= 0) {
            transaction.hide(pages.get(selected).getFragment());
            tabs.get(selected).setTextColor(Color.parseColor(ConfigManager.getInstance().getSourceColor()));
        }
        Fragment page = pages.get(index).getFragment();
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.ttdp_news_tab_container, page);
        }
        transaction.commitAllowingStateLoss();
        tabs.get(index).setTextColor(Color.parseColor(ConfigManager.getInstance().getTitleColor()));
        selected = index;
    }

    @Override
    public void refresh() {
        if (selected >= 0) {
            pages.get(selected).refresh();
        }
    }

    @Override
    public void scrollToTop() {
        if (selected >= 0) {
            pages.get(selected).scrollToTop();
        }
    }
}
