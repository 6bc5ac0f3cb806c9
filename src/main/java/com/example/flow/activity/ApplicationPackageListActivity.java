/*
 * Lists installed packages, loading them on a background thread and handing them to the adapter
 * through a main-thread `Handler`. Tapping a row opens `AppTrafficSetDialog` with that row's bean.
 * When the dialog is confirmed, the entered amount is stored on the bean and the bean is set as
 * result 2. The bean is then merged into the list saved under `"traffic_control_list"` before the
 * activity finishes.
 */
package com.example.flow.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.flow.R;
import com.example.flow.adapter.ApplicationPackageAdapter;
import com.example.flow.bean.ApplicationPackAgeBean;
import com.example.flow.weight.AppTrafficSetDialog;
import com.quavafen.base.ui.BaseActivity;
import com.obraren.base.utils.AppUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.SpUtils;

public class ApplicationPackageListActivity extends BaseActivity {

    @BindView(R.id.rv_application_list)
    RecyclerView rvApplicationList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    LinearLayout ImgBack;
    private ApplicationPackageAdapter mAdapter;
    private Context mContext;
    /**
     * Message code the loader thread sends once all beans are in `mlist`.
     */
    private static final int ADD_LIST_DATA_SUCCESS = 1;
    /**
     * Background loader created at most once per activity in `initList`; `onDestroy` interrupts it
     * and clears the reference.
     */
    private Thread mThread;
    /**
     * Filled by the loader thread and passed to the adapter only when the handler receives
     * `ADD_LIST_DATA_SUCCESS`.
     */
    private List<ApplicationPackAgeBean> mlist = new ArrayList<>();
    private AppTrafficSetDialog mDialog;

    /**
     * Created during activity construction, so the no-argument `Handler` uses that thread's
     * looper, and `handleMessage` runs where adapter updates are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ADD_LIST_DATA_SUCCESS){
                mAdapter.setNewData(mlist);
            }
        }
    };
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_application_pack_list;
    }

    @Override
    protected void initView() {
        mContext = this;
        ButterKnife.bind(this);
        tvTitle.setText("应用列表");
        initList();
    }

    private void initList(){
        if (mAdapter == null){
            mAdapter = new ApplicationPackageAdapter();
        }
        rvApplicationList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvApplicationList.setAdapter(mAdapter);
        // The null check keeps a second `initList` call from starting another loader that would
        // append duplicates to `mlist`.
        if (mThread == null){
            // 后台加载已安装应用列表，完成后通知主线程刷新
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    List<PackageInfo> installed = AppUtils2.getPkgList(mContext);
                    // Each `PackageInfo` is wrapped in one bean, so the row count equals the
                    // number of packages `getPkgList` returned.
                    List<PackageInfo> packages = new ArrayList<>(installed);
                    for (int i = 0; i < packages.size(); i++) {
                        ApplicationPackAgeBean appInfo=new ApplicationPackAgeBean();
                        appInfo.setPackageInfo(packages.get(i));
                        mlist.add(appInfo);
                    }
                    // The message is sent only after the loop ends, so the adapter receives the
                    // complete list in one `setNewData` call.
                    handler.sendEmptyMessage(ADD_LIST_DATA_SUCCESS);
                    Thread thread = mThread;
                    if (thread != null) {
                        thread.interrupt();
                    }
                }
            });
            mThread.start();
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One dialog instance is reused across taps, and its confirm listener is replaced
                // on each tap.
                if (mDialog == null){
                    mDialog = new AppTrafficSetDialog();
                }
                mDialog.setOnClickListener(new AppTrafficSetDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String trfficNum, ApplicationPackAgeBean appControl) {
                        Intent intent =new Intent();
                        // `Float.valueOf` throws `NumberFormatException` for text that is not a
                        // number; for example, "1.5" becomes 1.5f.
                        appControl.setTraffic(Float.valueOf(trfficNum));
                        intent.putExtra("packInfo", appControl);
                        setResult(2, intent);

                        if (SpUtils.contains("traffic_control_list")) {
                            // The stored collection is copied into a new `ArrayList`, so inserting
                            // at index 0 works whatever collection type `SpUtils` returned.
                            List<ApplicationPackAgeBean> appList = new ArrayList<>((Collection<ApplicationPackAgeBean>) SpUtils.get("traffic_control_list"));
                            boolean isAdd = false;
                            for (int i = 0; i < appList.size(); i++) {
                                // Entries are matched by application uid, and every match gets the
                                // new info and traffic. Example: stored [X uid 10001]; confirming
                                // uid 10001 with 300 updates X, while uid 10002 is inserted at
                                // index 0, giving [new, X].
                                if (appList.get(i).getApplicationInfo().uid == appControl.getApplicationInfo().uid) {
                                    appList.get(i).setApplicationInfo(appControl.getApplicationInfo());
                                    appList.get(i).setTraffic(appControl.getTraffic());
                                    isAdd = true;
                                }
                            }
                            if (!isAdd) {
                                appList.add(0, appControl);
                            }
                            SpUtils.put("traffic_control_list", appList);
                        } else {
                            List<ApplicationPackAgeBean> appList = new ArrayList<>();
                            appList.add(appControl);
                            SpUtils.put("traffic_control_list", appList);
                        }
                        mDialog.dismiss();
                        finish();
                    }
                });
                // The dialog is shown before `setData` hands it the tapped row's bean.
                mDialog.show(getSupportFragmentManager()," ");
                mDialog.setData(mAdapter.getData().get(position));
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onBackClick(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Interrupting and nulling `mThread` here means a later `initList` on a new instance starts
     * fresh.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThread != null){
            mThread.interrupt();
            mThread = null;
        }

    }
}
