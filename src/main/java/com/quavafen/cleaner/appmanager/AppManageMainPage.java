/*
 * Main app-manager screen with two pages: a ViewPager holds the uninstall fragment at index 0 and
 * the APK-files fragment at index 1, and a SlidingTabLayout shows one tab per page in the same
 * order. Page changes are handled when scrolling settles: the fragment and tab at currentIndex are
 * unselected, then the ones at the new index are selected. getTabItem and getFragment use the same
 * index, so tabs and fragments must stay in matching order. destroy sets a flag that makes late
 * scroll callbacks do nothing, then detaches and releases the pager, tabs, adapter and fragments.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.view.CommonActionBar;
import com.quavafen.cleaner.view.SlidingTabLayout;
import com.obraren.business.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 应用管理主页面
 */
public class AppManageMainPage implements AppManagePage {
    private Context context;
    private FragmentManager fragmentManager;
    private View rootView;
    private CommonActionBar actionBar;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private AppManageFragmentStatePagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;
    /**
     * Index of the page now treated as selected. It starts at 0 to match the uninstall fragment,
     * which is marked selected when it is created.
     */
    private int currentIndex = 0;
    /**
     * Set first thing in destroy so that page-change callbacks arriving during or after teardown
     * return at once.
     */
    private boolean destroyed = false;

    public AppManageMainPage(Context context, FragmentManager fm) {
        this.context = context.getApplicationContext();
        this.fragmentManager = fm;
    }

    @Override
    public View init(LayoutInflater inflater, int layoutResID) {
        this.rootView = inflater.inflate(layoutResID, null);
        initViews();
        return this.rootView;
    }

    private void initViews() {
        this.actionBar = (CommonActionBar) this.rootView.findViewById(R.id.main_actionbar);
        initViewPager();
        initTabs();
    }

    private void initViewPager() {
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.main_fragment_container);
        this.fragments = new ArrayList<>();
        BaseFragment fragment = new UninstallFragment();
        // Only the first fragment is marked selected at the start, matching currentIndex 0.
        fragment.setHasSelect(true);
        this.fragments.add(0, fragment);
        fragment = new APKFilesFragment();
        this.fragments.add(1, fragment);
        this.pagerAdapter = new AppManageFragmentStatePagerAdapter(this.fragmentManager);
        this.pagerAdapter.setDatas(this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
    }

    private void initTabs() {
        this.tabLayout = (SlidingTabLayout) this.rootView.findViewById(R.id.main_tabbar);
        Resources res = this.context.getResources();
        // Width 0 with the tabbar height as the height. The same params object is set on both
        // tabs.
        LinearLayout.LayoutParams paramsWeight = new LinearLayout.LayoutParams(0, res
                .getDimensionPixelSize(R.dimen.app_manage_main_tabbar_height));
        paramsWeight.gravity = Gravity.CENTER;

        final LayoutInflater inflater = LayoutInflater.from(this.context);
        ArrayList<View> customTabViews = new ArrayList<View>();
        TextView uninstallTab = (TextView) inflater.inflate(R.layout.app_manage_main_tab_item, null);
        uninstallTab.setText(R.string.app_manage_main_tab_uninstall_name);
        uninstallTab.setLayoutParams(paramsWeight);
        customTabViews.add(uninstallTab);

        TextView apkTab = (TextView) inflater.inflate(R.layout.app_manage_main_tab_item, null);
        apkTab.setText(R.string.app_manage_main_tab_apk_name);
        apkTab.setLayoutParams(paramsWeight);
        customTabViews.add(apkTab);

        this.tabLayout.setCustomTabViews(customTabViews);
        this.tabLayout.setDivideEquale(true);
        this.tabLayout.setSelectedIndicatorHeight(res
                .getDimensionPixelSize(R.dimen.app_manage_main_tabbar_selected_indicator_height));
        this.tabLayout.setBottomBorderHeight(0);
        this.tabLayout.setViewPager(viewPager);

        // The colorizer returns the same indicator and divider colors for every position.
        final int indicatorColor = Color.parseColor("#64caff");
        final int dividerColor = Color.parseColor("#dcdcdc");
        this.tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return indicatorColor;
            }

            @Override
            public int getDividerColor(int position) {
                return dividerColor;
            }
        });

        this.tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int nowIndex) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (AppManageMainPage.this.fragments == null || AppManageMainPage.this.destroyed) {
                    return;
                }
                int nowIndex = AppManageMainPage.this.viewPager.getCurrentItem();
                int nFragments = AppManageMainPage.this.fragments.size();
                for (int i = 0; i < nFragments; i++) {
                    BaseFragment fragment = AppManageMainPage.this.fragments.get(i);
                }

                // In ViewPager, state 1 is dragging and 0 is idle. The switch runs only when
                // scrolling has stopped on a different page. Example: a swipe from page 0 to page
                // 1 reports 1, then 2, then 0. At 0 the current item is 1, which differs from 0,
                // so fragment 0 and tab 0 are unselected and fragment 1 and tab 1 are selected.
                if (state != 1) {
                    if (state == 0 && nowIndex != AppManageMainPage.this.currentIndex) {
                        AppManageMainPage.this.getFragment(AppManageMainPage.this.currentIndex).onUnSelected();
                        AppManageMainPage.this.getTabItem(AppManageMainPage.this.currentIndex).setSelected(false);
                        // currentIndex must be updated between the two pairs of calls: the first
                        // pair acts on the old page and the second on the new one.
                        AppManageMainPage.this.currentIndex = nowIndex;
                        AppManageMainPage.this.getCurFragment().onSelected();
                        AppManageMainPage.this.getTabItem(AppManageMainPage.this.currentIndex).setSelected(true);
                    }
                }
            }
        });
    }

    public BaseFragment getCurFragment() {
        return this.getFragment(this.currentIndex);
    }

    /**
     * Returns null after destroy. The index must be 0 or 1, or ArrayList throws.
     */
    public BaseFragment getFragment(int index) {
        if (this.fragments == null) {
            return null;
        } else {
            return this.fragments.get(index);
        }
    }

    public View getTabItem(int index) {
        if (this.tabLayout == null) {
            return null;
        }

        // Tab views are the children of the tab strip, in the order they were added in initTabs.
        return this.tabLayout.getSlidingTabStrip().getChildAt(index);
    }

    public CommonActionBar getActionBar() {
        return this.actionBar;
    }

    @Override
    public void destroy() {
        this.destroyed = true;

        // The tab layout is unhooked from the pager before the pager's adapter is removed.
        if (this.tabLayout != null) {
            this.tabLayout.setViewPager(null);
            this.tabLayout.setOnPageChangeListener(null);
            this.tabLayout = null;
        }

        if (this.viewPager != null) {
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }

        if (this.pagerAdapter != null) {
            this.pagerAdapter.destroy();
            this.pagerAdapter = null;
        }

        if (this.fragments != null) {
            this.fragments.clear();
            this.fragments = null;
        }
        
        this.rootView = null;
        this.fragmentManager = null;
    }
}
