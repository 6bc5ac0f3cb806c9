package com.quavafen.cleaner.appmanager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obraren.base.utils.AppUtils2;
import com.obraren.business.fragment.BaseFragment;
import com.obraren.business.utils.AppHelper;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.data.ApkFileInfo;
import com.quavafen.cleaner.view.APKFileListItem;
import com.quavafen.cleaner.view.AppSizeComparator;
import com.quavafen.cleaner.view.CommonCleanButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The APK files tab: the APK files found on the shared storage, largest first; selected files are
 * deleted through the confirm dialog, and the finish dialog tells what was freed.
 */
public class APKFilesFragment extends BaseFragment {

    private ApkFilesPage page;
    private ApkListAdapter adapter;
    private ApkFileLoader loader;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (page != null && msg.what == ApkFileLoader.WHAT_LOAD_END) {
                showApks((ArrayList<ApkFileInfo>) msg.obj);
            }
        }
    };

    @Override
    public void firstInit() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page = new ApkFilesPage();
        View root = page.init(inflater, R.layout.app_manage_fragment_apkfiles);

        adapter = new ApkListAdapter();
        page.getListView().setAdapter(adapter);
        page.getListView().setOnItemClickListener((parent, view, position, id) -> showApkInfo(adapter.datas.get(position)));
        page.getCleanButton().updateButtonStatus(CommonCleanButton.LEVEL_ONE);
        page.getCleanButton().setOnClickListener(v -> {
            ArrayList<ApkFileInfo> selected = new ArrayList<>();
            for (ApkFileInfo info : adapter.datas) {
                if (adapter.selected.contains(info)) {
                    selected.add(info);
                }
            }
            confirmClean(selected);
        });

        page.hideAllContentLayout();
        page.showPageLoading();
        loader = ApkFileLoader.getInstance(inflater.getContext());
        loader.addCallBackHandler(handler);
        loader.loadAPKFiles(true);
        return root;
    }

    private void showApks(ArrayList<ApkFileInfo> apks) {
        page.hidePageLoading();
        adapter.datas = apks;
        Collections.sort(adapter.datas, new AppSizeComparator());
        adapter.selected.retainAll(apks);
        adapter.notifyDataSetChanged();
        if (apks.isEmpty()) {
            page.hideAllContentLayout();
            page.showNoDataLayout();
        } else {
            page.hideNoDataLayout();
            page.showAllContentLayout();
        }
    }

    private void confirmClean(final ArrayList<ApkFileInfo> apks) {
        if (apks.isEmpty()) {
            return;
        }
        page.showCleanAPKConfirmDialog(apks, getActivity(),
                v -> page.dismissCleanAPKConfirmDialog(),
                v -> {
                    page.dismissCleanAPKConfirmDialog();
                    clean(apks);
                });
    }

    private void clean(ArrayList<ApkFileInfo> apks) {
        ArrayList<ApkFileInfo> deleted = new ArrayList<>();
        for (ApkFileInfo info : apks) {
            if (new File(info.getPath()).delete()) {
                deleted.add(info);
            }
        }
        ArrayList<ApkFileInfo> left = new ArrayList<>(adapter.datas);
        left.removeAll(deleted);
        showApks(left);
        page.showCleanAPKFinishDialog(deleted, getActivity(), v -> page.dismissCleanAPKFinishDialog());
    }

    private void showApkInfo(final ApkFileInfo info) {
        final Activity activity = getActivity();
        page.showAPKInfoDialog(info, activity,
                v -> {
                    page.dismissAPKInfoDialog();
                    AppHelper.installApk(info.getPath(), activity);
                },
                v -> page.dismissAPKInfoDialog(),
                v -> {
                    page.dismissAPKInfoDialog();
                    ArrayList<ApkFileInfo> apks = new ArrayList<>();
                    apks.add(info);
                    confirmClean(apks);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loader != null) {
            loader.cleanCallBackHandler(handler);
        }
        page.destroy();
        page = null;
    }

    private class ApkListAdapter extends BaseAdapter {
        private ArrayList<ApkFileInfo> datas = new ArrayList<>();
        private final ArrayList<ApkFileInfo> selected = new ArrayList<>();

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public ApkFileInfo getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            APKFileListItem item = (APKFileListItem) convertView;
            if (item == null) {
                item = (APKFileListItem) LayoutInflater.from(parent.getContext()).inflate(R.layout.app_manage_list_item, parent, false);
            }
            final ApkFileInfo info = datas.get(position);
            item.getIcon().setImageDrawable(AppUtils2.getAppIcon(parent.getContext(), info.getPath()));
            item.getName().setText(new File(info.getPath()).getName());
            item.getVersion().setText(info.getPath());
            item.getSize().setText(info.getSizeString());
            item.getMB().setText(null);
            item.getCheck().setOnCheckedChangeListener(null);
            item.getCheck().setChecked(selected.contains(info));
            item.getCheck().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    selected.add(info);
                } else {
                    selected.remove(info);
                }
            });
            return item;
        }
    }
}
