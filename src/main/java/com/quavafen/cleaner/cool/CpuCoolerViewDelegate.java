/*
 * Inflates the CPU cooler layout and holds its views for CPUCoolerActivity. init must run first;
 * until then every getter returns null and the show and hide methods do nothing because of their
 * null checks. Show and hide switch between VISIBLE and GONE, so hidden parts take no space.
 */
package com.quavafen.cleaner.cool;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.AppManagePage;
import com.quavafen.cleaner.view.CleanerScaningView;
import com.quavafen.cleaner.view.CommonActionBar;
import com.quavafen.cleaner.view.CommonCleanButton;

/**
 * CPU降温
 */
public class CpuCoolerViewDelegate implements AppManagePage {

    private View rootView;

    private CommonActionBar actionBar;

    private TextView cpuTemp;

    private TextView cpuStatusDesc;

    private CleanerScaningView scanView;

    private View goodConditionLayout;

    private ListView listView;

    private CommonCleanButton coolDownButton;

    @Override
    public View init(LayoutInflater inflater, int resource) {
        // Inflated without a root, so the returned view is unattached and ready for
        // setContentView.
        rootView = inflater.inflate(resource, null);

        // Looks up views by id; a cast fails if the layout's view types differ.
        initViews();
        return rootView;
    }

    private void initViews() {
        actionBar = (CommonActionBar) rootView.findViewById(R.id.main_actionbar);
        cpuTemp = (TextView) rootView.findViewById(R.id.cpu_temp);
        cpuStatusDesc = (TextView) rootView.findViewById(R.id.cpu_status_desc);
        scanView = (CleanerScaningView) rootView.findViewById(R.id.scan_view);
        goodConditionLayout = rootView.findViewById(R.id.good_condition_layout);
        listView = (ListView) rootView.findViewById(R.id.listview);
        coolDownButton = (CommonCleanButton) rootView.findViewById(R.id.cooldown_button);
        // The button title is set once, here.
        coolDownButton.setButtonTitle(R.string.cpu_cooler_cool_down);
    }

    @Override
    public void destroy() {
    }

    /**
     * Getters return the views found in initViews, or null before init.
     */
    public CommonActionBar getActionBar() {
        return actionBar;
    }

    public TextView getCPUTemp() {
        return cpuTemp;
    }

    public TextView getCPUStatusDesc() {
        return cpuStatusDesc;
    }

    public CleanerScaningView getScanView() {
        return scanView;
    }

    public ListView getListView() {
        return listView;
    }

    public CommonCleanButton getCoolDownButton() {
        return coolDownButton;
    }

    public void showListView() {
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void hideListView() {
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    public void showGoodConditionLayout() {
        if (goodConditionLayout != null) {
            goodConditionLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideGoodConditionLayout() {
        if (goodConditionLayout != null) {
            goodConditionLayout.setVisibility(View.GONE);
        }
    }
}
