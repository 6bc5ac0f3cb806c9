package com.quavafen.cleaner.appmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.base.utils.AppUtils2;
import com.obraren.business.fragment.BaseFragment;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.model.AppCleanInfo;
import com.quavafen.cleaner.util.AppManager;
import com.quavafen.cleaner.view.APKFileListItem;
import com.quavafen.cleaner.view.CommonCleanButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The uninstall tab: the installed apps with their sizes, sorted by size, install time or last
 * use; selected apps are uninstalled through the confirm dialog, and the finish dialog tells what
 * was removed.
 */
public class UninstallFragment extends BaseFragment {

    private AppManagePageView pageView;
    private AppListAdapter adapter;
    private AppManager appManager;
    private Comparator<AppCleanInfo> comparator = new AppSizeComparator();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (pageView == null) {
                return;
            }
            switch (msg.what) {
                case 20101:
                    // null when the load failed
                    showApps((ArrayList<AppCleanInfo>) msg.obj);
                    break;
                case 20801:
                    // the last-used times are filled in on the same objects
                    sortApps();
                    break;
                case 20601:
                    ArrayList<AppCleanInfo> uninstalled = (ArrayList<AppCleanInfo>) msg.obj;
                    adapter.datas.removeAll(uninstalled);
                    adapter.notifyDataSetChanged();
                    if (!uninstalled.isEmpty()) {
                        pageView.showUninstallFinishDialog(uninstalled, getActivity(),
                                v -> pageView.dismissUninstallFinishDialog(), msg.arg1 == 1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void firstInit() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageView = new AppManagePageView();
        View root = pageView.init(inflater, R.layout.app_manage_fragment_uninstall);

        adapter = new AppListAdapter();
        RecyclerView recyclerView = pageView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);

        initSortTab(pageView.getSortTabItemTotalSize(), new AppSizeComparator());
        initSortTab(pageView.getSortTabItemDate(), new InstallTimeComparator());
        initSortTab(pageView.getSortTabItemFreq(), new LastUsedTimeComparator());
        pageView.getSortTabItemTotalSize().setSelected(true);

        pageView.getUninstallButton().updateButtonStatus(CommonCleanButton.LEVEL_ONE);
        pageView.getUninstallButton().setOnClickListener(v -> {
            ArrayList<AppCleanInfo> selected = new ArrayList<>();
            for (AppCleanInfo info : adapter.datas) {
                if (info.isSelect()) {
                    selected.add(info);
                }
            }
            confirmUninstall(selected);
        });

        pageView.hideAllContentLayout();
        pageView.showPageLoading();
        appManager = AppManager.getInstance(inflater.getContext());
        appManager.addCallBackHandler(handler);
        appManager.loadInstallApp(false, true, false, true);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean granted = AppUtils2.haveRequestPermission(getContext());
        pageView.getGrantLayout().setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    private void initSortTab(final TextView tab, final Comparator<AppCleanInfo> tabComparator) {
        tab.setOnClickListener(v -> {
            pageView.getSortTabItemTotalSize().setSelected(false);
            pageView.getSortTabItemDate().setSelected(false);
            pageView.getSortTabItemFreq().setSelected(false);
            tab.setSelected(true);
            comparator = tabComparator;
            sortApps();
        });
    }

    private void showApps(ArrayList<AppCleanInfo> apps) {
        pageView.hidePageLoading();
        if (apps == null || apps.isEmpty()) {
            pageView.hideAllContentLayout();
            pageView.showNoDataLayout();
            return;
        }
        pageView.hideNoDataLayout();
        pageView.showAllContentLayout();
        adapter.datas = apps;
        sortApps();
    }

    private void sortApps() {
        Collections.sort(adapter.datas, comparator);
        adapter.notifyDataSetChanged();
    }

    private void confirmUninstall(final ArrayList<AppCleanInfo> apps) {
        if (apps.isEmpty()) {
            return;
        }
        pageView.showUninstallConfirmDialog(apps, getActivity(),
                v -> pageView.dismissUninstallConfirmDialog(),
                v -> {
                    boolean cleanJunk = pageView.getUninstallConfirmDialog().getClearCheck().isChecked();
                    pageView.dismissUninstallConfirmDialog();
                    appManager.uninstallApps(apps, cleanJunk);
                });
    }

    private void showAppInfo(final AppCleanInfo app) {
        final Activity activity = getActivity();
        pageView.showAppInfoDialog(app, activity,
                v -> {
                    pageView.dismissAppInfoDialog();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + app.getPackageName()));
                    AppUtils2.startActivitySafely(activity, intent);
                },
                v -> pageView.dismissAppInfoDialog(),
                v -> {
                    pageView.dismissAppInfoDialog();
                    ArrayList<AppCleanInfo> apps = new ArrayList<>();
                    apps.add(app);
                    confirmUninstall(apps);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (appManager != null) {
            appManager.cleanCallBackHandler(handler);
        }
        pageView.destroy();
        pageView = null;
    }

    private class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<AppCleanInfo> datas = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_manage_list_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AppCleanInfo info = datas.get(position);
            APKFileListItem item = (APKFileListItem) holder.itemView;
            Context context = item.getContext();
            item.getIcon().setImageDrawable(AppUtils2.getAppIcon(context, info.getPackageName()));
            item.getName().setText(info.getAppName());
            item.getVersion().setText(info.getVersionName());
            String[] size = info.getAppSizeStrings();
            item.getSize().setText(size != null ? size[0] : null);
            item.getMB().setText(size != null ? size[1] : null);
            item.getCheck().setOnCheckedChangeListener(null);
            item.getCheck().setChecked(info.isSelect());
            item.getCheck().setOnCheckedChangeListener((buttonView, isChecked) -> info.setSelect(isChecked));
            item.setOnClickListener(v -> showAppInfo(info));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
