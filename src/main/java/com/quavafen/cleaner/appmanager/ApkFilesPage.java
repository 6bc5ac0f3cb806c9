/*
 * View holder and dialog manager for the page that lists APK files. init inflates a fixed layout
 * and looks up the content, loading, no-data, list and clean-button views. Callers switch between
 * these states with the show and hide helpers and reach the list and button through getters. Each
 * show method builds a new dialog from the given activity, data and listeners. destroy detaches
 * listeners and dismisses any dialog that is still showing.
 */
package com.quavafen.cleaner.appmanager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.data.ApkFileInfo;
import com.quavafen.cleaner.view.CommonCleanButton;

import java.util.ArrayList;

/**
 * APK文件列表页面
 */
public class ApkFilesPage implements AppManagePage {
    private View rootView;
    private View contentLayout;
    private View loadingView;
    private ListView listView;
    private View noDataLayout;
    private CommonCleanButton cleanButton;
    /**
     * Each dialog field refers to the last dialog shown; a dismiss method clears its field only
     * when that dialog is still on screen.
     */
    private ApkFileInfoDialog apkInfoDialog;
    private ApkFileConfirmDialog cleanConfirmDialog;
    private ApkFileFinishDialog cleanFinishDialog;

    @Override
    public View init(LayoutInflater inflater, int layoutResID) {
        // layoutResID is not used. This page always inflates its own layout, with no parent
        // attached.
        this.rootView = inflater.inflate(R.layout.app_manage_fragment_apkfiles, null);
        initViews();
        return this.rootView;
    }

    private void initViews() {
        this.contentLayout = this.rootView.findViewById(R.id.all_content_layout);
        this.loadingView = this.rootView.findViewById(R.id.page_loading);
        this.noDataLayout = this.rootView.findViewById(R.id.no_data);
        // The shared no-data layout gets this page's own title text.
        TextView tvTitle = (TextView)this.noDataLayout.findViewById(R.id.common_no_data_title);
        tvTitle.setText(R.string.apkfiles_no_data);
        this.listView = (ListView) this.rootView.findViewById(R.id.listview);
        this.cleanButton = (CommonCleanButton) this.rootView.findViewById(R.id.clean_button);
    }

    /**
     * 根据ApkFileInfo显示对话框
     *
     * @see com.quavafen.cleaner.appmanager.data.ApkFileInfo
     */
    public void showAPKInfoDialog(ApkFileInfo data, Activity activity,
                                  View.OnClickListener installListener, View.OnClickListener cancelClickListener,
                                  View.OnClickListener cleanClickListener) {
        // Dismisses any earlier info dialog before replacing the reference. The other show
        // methods replace their reference without dismissing it.
        this.dismissAPKInfoDialog();
        this.apkInfoDialog = new ApkFileInfoDialog(activity);
        this.apkInfoDialog.setData(data);
        this.apkInfoDialog.setInstallOnClickListener(installListener);
        this.apkInfoDialog.setCancelOnClickListener(cancelClickListener);
        this.apkInfoDialog.setCleanOnClickListener(cleanClickListener);
        this.apkInfoDialog.show();
    }

    public void dismissAPKInfoDialog() {
        if (this.apkInfoDialog != null && this.apkInfoDialog.isShowing()) {
            this.apkInfoDialog.dismiss();
            this.apkInfoDialog = null;
        }
    }

    public void showCleanAPKConfirmDialog(ArrayList<ApkFileInfo> datas, Activity activity,
                                          View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        // A new confirm dialog replaces the field each time; only the newest one can be dismissed
        // through dismissCleanAPKConfirmDialog.
        this.cleanConfirmDialog = new ApkFileConfirmDialog(activity);
        this.cleanConfirmDialog.setData(datas);
        this.cleanConfirmDialog.setCancelOnClickListener(cancelClickListener);
        this.cleanConfirmDialog.setConfirmOnClickListener(confirmClickListener);
        this.cleanConfirmDialog.show();
    }

    public void dismissCleanAPKConfirmDialog() {
        if (this.cleanConfirmDialog != null && this.cleanConfirmDialog.isShowing()) {
            this.cleanConfirmDialog.dismiss();
            this.cleanConfirmDialog = null;
        }
    }

    public void showCleanAPKFinishDialog(ArrayList<ApkFileInfo> datas, Activity activity,
                                         View.OnClickListener doneClickListener) {
        // The data and listener are set before show(). The finish dialog keeps them until its
        // onCreate runs, then fills in the views.
        this.cleanFinishDialog = new ApkFileFinishDialog(activity);
        this.cleanFinishDialog.setData(datas);
        this.cleanFinishDialog.setDoneOnClickListener(doneClickListener);
        this.cleanFinishDialog.show();
    }

    public void dismissCleanAPKFinishDialog() {
        if (this.cleanFinishDialog != null && this.cleanFinishDialog.isShowing()) {
            this.cleanFinishDialog.dismiss();
            this.cleanFinishDialog = null;
        }
    }

    public ListView getListView() {
        return this.listView;
    }

    public CommonCleanButton getCleanButton() {
        return this.cleanButton;
    }

    /**
     * The null checks let these visibility helpers be called before init without a crash.
     */
    public void showAllContentLayout() {
        if (this.contentLayout != null) {
            this.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideAllContentLayout() {
        if (this.contentLayout != null) {
            this.contentLayout.setVisibility(View.GONE);
        }
    }

    public void showPageLoading() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageLoading() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    public void showNoDataLayout() {
        if (this.noDataLayout != null) {
            this.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideNoDataLayout() {
        if (this.noDataLayout != null) {
            this.noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        // Clears the list's adapter and listeners before dropping the reference, so the list stops
        // pointing back at callers' objects.
        this.rootView = null;
        if (this.listView != null) {
            this.listView.setAdapter(null);
            this.listView.setOnItemClickListener(null);
            this.listView.setOnScrollListener(null);
            this.listView = null;
        }
        if (this.cleanButton != null) {
            this.cleanButton.setOnClickListener(null);
            this.cleanButton = null;
        }

        // Dismisses any dialogs still showing so none stays open after the page is gone.
        this.dismissAPKInfoDialog();
        this.dismissCleanAPKConfirmDialog();
        this.dismissCleanAPKFinishDialog();
    }
}
