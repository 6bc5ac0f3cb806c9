/*
 * Builds the bottom tab bar of the main screen from a server-supplied list of MainTabBean and
 * keeps it in step with a ViewPager. updateTabLayoutFromNet creates, reuses or removes MainTabView
 * children by position, and clicks on a tab or EventBus events then move the pager. onSelected
 * repaints the previous and the new tab. The view registers with EventBus when it is constructed
 * and on attach, and unregisters on detach or on the application-destroy event. setViewPager and
 * updateTabLayoutFromNet must both run before any click or event arrives.
 */
package com.obraren.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.base.utils.DensityUtils;
import unnamed.ToastUtils3;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.PreferenceHelper;
import com.quavafen.cleaner.view.DelayClickListener;
import com.obraren.main.R;
import com.obraren.main.dialog.WheelDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.EventRecorder2;
import unnamed.MainTabBean;
import unnamed.StringPayload;
import unnamed.WheelEvent;

public class MainTabLayout extends LinearLayout {

    private static final String LOTTERY_TAB_TITLE = "抽手机";
    private static final String MINE_TAB_TITLE = "我的";

    /**
     * Starts at 0, so the first onSelected call repaints child 0 as the previous tab.
     */
    private int currentIndex;

    private int unselectedTextColor;
    private int selectedTextColor;

    private ViewPager viewPager;

    /**
     * These two maps are shared by reference with every MainTabView this layout creates.
     */
    private HashMap<Integer, Drawable> unselectedIconCache;
    private HashMap<Integer, Drawable> selectedIconCache;

    /**
     * Stays null until the first updateTabLayoutFromNet; selectMainTab and onSelected read it.
     */
    private List<MainTabBean> tabBeans;

    /**
     * -1 means no tab with that title has been seen. These indices are only set in
     * updateTabLayoutFromNet and are reset at the start of each update.
     */
    private int lotteryTabIndex = -1;
    private int mineTabIndex = -1;

    /**
     * Comes from the first bean only, yet it is applied to every tab.
     */
    private boolean useAroundStyle = false;

    public MainTabLayout(Context context) {
        super(context);

        initialize();
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private void initialize() {
        //设置未选中的Tab文字颜色
        unselectedTextColor = getResources().getColor(R.color.color_a5abbb);
        //设置选中状态的Tab文字颜色
        selectedTextColor = getResources().getColor(R.color.color_0090ff);

        unselectedIconCache = new HashMap<>();
        selectedIconCache = new HashMap<>();

        // Every constructor registers the view. It is unregistered on detach or in
        // handleApplicationDestroyEvent, and registered again on attach.
        EventBus.getDefault().register(this);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Existing children are reused by position and only missing ones are created. For example,
     * with 5 old children and 4 beans, children 0 to 3 are refilled and child 4 is removed.
     */
    public void updateTabLayoutFromNet(List<MainTabBean> tabBeans) {

        this.tabBeans = tabBeans;
        lotteryTabIndex = -1;
        mineTabIndex = -1;

        // The first bean marked default-selected wins; if none is marked, tab 0 is selected.
        int selectIndex = 0;
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean tabBean = tabBeans.get(i);
            if (tabBean.tabDefaultSelected) {
                selectIndex = i;
                break;
            }
        }

        if (tabBeans.size() > 0) {
            //设置首个 tab icon 的特殊处理
            MainTabBean tabBean = tabBeans.get(0);
            this.useAroundStyle = tabBean.aroundStyle == 1;
        }

        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean tabBean = tabBeans.get(i);
            MainTabView mainTabView;
            // A child is missing only past the current child count, and createTabView appends, so
            // the new view lands at index i.
            if (getChildAt(i) == null) {
                mainTabView = createTabView(tabBean);
            } else {
                mainTabView = (MainTabView) getChildAt(i);
            }
            // The click handler reads this tag as the pager page to show.
            mainTabView.setTag(i);
            mainTabView.setTextColor(unselectedTextColor, selectedTextColor);
            mainTabView.setData(tabBean, i == selectIndex, useAroundStyle);

            // The center flag is a string, and only "true" in any letter case counts as true.
            boolean isCenter = Boolean.parseBoolean(tabBean.center);
            if(isCenter) {
                //当前的 tablayout 是中间图片较大的显示样式
                mainTabView.setIconSize();
                mainTabView.setSpecialIconBgVisibility(true);
            }

            if (LOTTERY_TAB_TITLE.equals(tabBean.title)) {
                lotteryTabIndex = i;
            } else if (MINE_TAB_TITLE.equals(tabBean.title)) {
                mineTabIndex = i;
            }
        }

        int newTabCount = tabBeans.size();
        int oldTabCount = getChildCount();
        if (newTabCount < oldTabCount) {
            // Removing from the end keeps the lower indices stable while the loop runs.
            for (int i = oldTabCount - 1; i >= newTabCount; i--) {
                removeViewAt(i);
            }
        }
    }

    /**
     * 自动跳转到抽奖页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWheelEvent(WheelEvent event) {
        // The event is ignored when the list had no 抽手机 tab.
        if(event != null && lotteryTabIndex != -1) {
            viewPager.setCurrentItem(lotteryTabIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleApplicationDestroyEvent(EventRecorder2 event) {
        if(event != null) {
            // The view is registered again on its next attach.
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMainTab(StringPayload event) {
        if(event == null) {
            return;
        }

        // Each bean whose title matches moves the pager to bean.index, which is the bean's own
        // field and not its position in the list.
        for(MainTabBean bean : tabBeans) {
            if(event.getData().equals(bean.title)) {
               viewPager.setCurrentItem(bean.index);
            }
        }
    }

    /**
     * Passing null beans to setData keeps each view's stored bean, so only the selection state and
     * the icon change.
     */
    public void onSelected(int index) {
        int lastTabIndex = this.currentIndex;
        this.currentIndex = index;

        MainTabBean tabBean = tabBeans.get(index);
        if(tabBean == null) {
            return;
        }

        //尝试将 Activity 标题设为当前 tab 标题
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.setTitle(tabBean.title);
        }

        //设置选中
        if (lastTabIndex != index) {
            // getChildAt returns null for an out-of-range index, which the null check covers.
            View view = getChildAt(lastTabIndex);
            if (view != null) {
                ((MainTabView) view).setData(null, false, useAroundStyle);
            }
        }
        View viewSelected = getChildAt(currentIndex);
        if (viewSelected != null) {
            ((MainTabView) viewSelected).setData(null, true, useAroundStyle);
        }
    }

    private MainTabView createTabView(MainTabBean tabBean) {

        MainTabView view = new MainTabView(getContext());
        view.setIconMap(unselectedIconCache, selectedIconCache);
        addView(view, createTabLayoutParams(tabBean));

        view.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                // Tab switching is blocked while the new-user red packet is still pending.
                if (hasPendingRedpack()){
                    ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请领取新人奖励");
                    return;
                }

                // 神策埋点：进入抽奖页面
                trackLotteryEntry(view);

                int tagIndex = (int) v.getTag();
                viewPager.setCurrentItem(tagIndex);

                // The wheel dialog opens only when a lottery tab exists, the tapped tab is the 我的
                // tab and the IS_SHOW_WHEEL preference is true.
                if (lotteryTabIndex != -1) {
                    if (mineTabIndex == tagIndex) {
                        boolean show = PreferenceHelper.getDefaultSharedPreference(getContext())
                                .getBoolean("IS_SHOW_WHEEL", false);
                        if (show) {
                            WheelDialog.showWheelDialog(getContext());
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * 跟踪神策事件：抽奖页面
     */
    private void trackLotteryEntry(MainTabView view) {
        if (view.getTabBean().title.equals(LOTTERY_TAB_TITLE)) {
            LogUtils.e("进入抽奖活动页面");
            try {
                JSONObject rotaryActivityEntry = new JSONObject();
                rotaryActivityEntry.put("entry_click", "tab");
                SensorsDataAPI.sharedInstance().track("rotary_activity_entry", rotaryActivityEntry);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    private boolean hasPendingRedpack(){
        // The red packet check applies only to product ID 29030; every other product returns
        // false.
        if (!AppConfig.PRODUCT_ID.equals("29030")){
            return false;
        }

        Context context = AppHelper.getApplicationContext();
        // The flag is stored as a string, so only "true" in any letter case blocks tabs, and a
        // missing key reads as "false".
        String isLoadingRedpack = PreferenceHelper.getDefaultWebViewPreference(context)
                .getString("WEB_KEY_VALUE-loadingRedpack", "false");
        return Boolean.parseBoolean(isLoadingRedpack);
    }

    private LinearLayout.LayoutParams createTabLayoutParams(MainTabBean bean) {
        // A zero width with weight 1 splits the bar equally among the tabs; a center tab is 78dp
        // tall instead of wrapping its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        boolean isCenter = Boolean.parseBoolean(bean.center);

        if(isCenter) {
            layoutParams.height = DensityUtils.dip2px(78);
        }

        return layoutParams;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // EventBus throws if an object is registered twice, so registration from the constructor
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Only this layout's references are dropped here; each tab view clears its own on its own
        // detach.
        unselectedIconCache = null;
        selectedIconCache = null;
    }
}
