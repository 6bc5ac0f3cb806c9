/*
 * Holds the views of the app manager page. It inflates the layout, looks up its parts and exposes
 * them through getters so another class can wire up the sort tabs, uninstall button and list. It
 * switches the loading, no-data and content areas on and off, and builds and shows three dialogs.
 * One reference per dialog is kept so the matching dismiss method and destroy can close them. init
 * must run before the getters return views.
 */
package com.quavafen.cleaner.appmanager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.dialog.UninstallConfirmDialog;
import com.quavafen.cleaner.appmanager.dialog.UninstallFinishDialog;
import com.quavafen.cleaner.model.AppCleanInfo;
import com.obraren.base.utils.AppUtils2;
import com.quavafen.cleaner.view.CommonCleanButton;

import java.util.ArrayList;

public class AppManagePageView implements AppManagePage {

    private View rootView;
    private View allContentLayout;

    private RecyclerView recyclerView;
    private View loadingView;
    private View noDataLayout;

    private TextView sortSizeTab;
    private TextView sortDateTab;
    private TextView sortFreqTab;

    private CommonCleanButton uninstallButton;

    private LinearLayout grantLayout;

    private AppInfoDialog appInfoDialog;
    private UninstallConfirmDialog uninstallConfirmDialog;
    private UninstallFinishDialog uninstallFinishDialog;

    @Override
    public View init(LayoutInflater inflater, int layoutId) {
        // Inflated with no parent, so the caller is expected to attach the returned root.
        rootView = inflater.inflate(layoutId, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        allContentLayout = rootView.findViewById(R.id.all_content_layout);
        loadingView = rootView.findViewById(R.id.page_loading);
        noDataLayout = rootView.findViewById(R.id.no_data);
        sortSizeTab = (TextView) rootView.findViewById(R.id.sort_tab_totalsize);
        sortDateTab = (TextView) rootView.findViewById(R.id.sort_tab_date);
        sortFreqTab = (TextView) rootView.findViewById(R.id.sort_tab_freq);
        uninstallButton = (CommonCleanButton) rootView.findViewById(R.id.uninstall_button);
        uninstallButton.setButtonTitle(R.string.app_manage_uninstall);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // Holds the button that sends the user to the usage access settings.
        grantLayout =(LinearLayout) rootView.findViewById(R.id.grant_permission_layout);
        grantLayout.findViewById(R.id.grant_permission_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The flag is set on AppManageActivity before the usage access settings screen is
                // opened; CleanerMainService brings the app manager back once access is granted.
                AppManageActivity.gotoSetting = true;
                // The usage listener is started before the settings screen opens, so it is already
                // running while the user is away from the app.
                CleanerMainService.startUsageListen(rootView.getContext());
                AppUtils2.gotoUsageSetting(rootView.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public LinearLayout getGrantLayout() {
        return grantLayout;
    }

    public RecyclerView  getRecyclerView() {
        return recyclerView;
    }

    public void showAppInfoDialog(AppCleanInfo appBean,
                                  Activity activity,
                                  View.OnClickListener detailListener,
                                  View.OnClickListener cancelListener,
                                  View.OnClickListener uninstallListener) {
        // A new dialog is built on every call. The field keeps only the latest one, which is the
        // one dismissAppInfoDialog closes.
        appInfoDialog = new AppInfoDialog(activity);
        // Data and listeners are set before show. The dialog stores them and binds them in its own
        // onCreate.
        appInfoDialog.setData(appBean);
        appInfoDialog.setDetailOnClickListener(detailListener);
        appInfoDialog.setCancelOnClickListener(cancelListener);
        appInfoDialog.setUninstallOnClickListener(uninstallListener);
        appInfoDialog.show();
    }

    public void dismissAppInfoDialog() {
        // The reference is cleared only if the dialog was showing. A dialog that was already
        // closed stays referenced.
        if (appInfoDialog != null && appInfoDialog.isShowing()) {
            appInfoDialog.dismiss();
            appInfoDialog = null;
        }
    }

    public void showUninstallConfirmDialog(ArrayList<AppCleanInfo> appList,
                                           Activity activity,
                                           View.OnClickListener cancelListener,
                                           View.OnClickListener confirmListener) {
        // Same pattern as the info dialog: fresh instance, data and listeners set, then show.
        uninstallConfirmDialog = new UninstallConfirmDialog(activity);
        uninstallConfirmDialog.setData(appList);
        uninstallConfirmDialog.setCancelOnClickListener(cancelListener);
        uninstallConfirmDialog.setConfirmOnClickListener(confirmListener);
        uninstallConfirmDialog.show();
    }

    public void dismissUninstallConfirmDialog() {
        if (uninstallConfirmDialog != null && uninstallConfirmDialog.isShowing()) {
            uninstallConfirmDialog.dismiss();
            uninstallConfirmDialog = null;
        }
    }

    public UninstallConfirmDialog getUninstallConfirmDialog() {
        return uninstallConfirmDialog;
    }

    public void showUninstallFinishDialog(ArrayList<AppCleanInfo> appList,
                                          Activity activity,
                                          View.OnClickListener doneListener,
                                          boolean cleanCacheLayoutVisible) {
        uninstallFinishDialog = new UninstallFinishDialog(activity);
        uninstallFinishDialog.setData(appList);
        // The flag decides whether the finish dialog shows its cache-cleaning section.
        uninstallFinishDialog.setShowCleanLayout(cleanCacheLayoutVisible);
        uninstallFinishDialog.setDoneOnClickListener(doneListener);
        uninstallFinishDialog.show();
    }

    public void dismissUninstallFinishDialog() {
        if (uninstallFinishDialog != null && uninstallFinishDialog.isShowing()) {
            uninstallFinishDialog.dismiss();
            uninstallFinishDialog = null;
        }
    }

    public UninstallFinishDialog getUninstallFinishDialog() {
        return uninstallFinishDialog;
    }

    public TextView getSortTabItemDate() {
        return sortDateTab;
    }

    public TextView getSortTabItemTotalSize() {
        return sortSizeTab;
    }

    public TextView getSortTabItemFreq() {
        return sortFreqTab;
    }

    public CommonCleanButton getUninstallButton() {
        return uninstallButton;
    }

    /**
     * Null checks let the visibility helpers be called before init without failing.
     */
    public void showAllContentLayout() {
        if (allContentLayout != null) {
            allContentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideAllContentLayout() {
        if (allContentLayout != null) {
            allContentLayout.setVisibility(View.GONE);
        }
    }

    public void showPageLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showNoDataLayout() {
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideNoDataLayout() {
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the uninstall button's click listener before dropping the reference. Afterwards, the
     * sort-size, sort-date and uninstall getters return null. Any open dialogs are dismissed last.
     */
    @Override
    public void destroy() {
        rootView = null;
        sortSizeTab = null;
        sortDateTab = null;
        if(uninstallButton != null) {
            uninstallButton.setOnClickListener(null);
            uninstallButton = null;
        }

        dismissAppInfoDialog();
        dismissUninstallConfirmDialog();
        dismissUninstallFinishDialog();
    }
}
