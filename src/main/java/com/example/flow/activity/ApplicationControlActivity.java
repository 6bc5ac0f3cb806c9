/*
 * Shows the app entries stored under `"traffic_control_list"` and lets the user mark rows and
 * delete them. The first tap on the edit label puts every row into edit mode. The second tap
 * removes the selected rows, saves the remaining list, returns result code 5 and finishes.
 * `onResume` reloads the stored list, so entries added from `ApplicationPackageListActivity`
 * appear on return. The back button also finishes with result 5.
 */
package com.example.flow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.flow.R;
import com.example.flow.adapter.ApplicationControlAdapter;
import com.example.flow.bean.ApplicationPackAgeBean;
import com.quavafen.base.ui.BaseActivity;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpUtils;

public class ApplicationControlActivity extends BaseActivity {

    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.rv_application_list)
    RecyclerView rvApplicationList;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_app_add)
    TextView tvAppAdd;
    /**
     * `isEdit` flips on every edit tap: true means rows are in edit mode, false means normal
     * display.
     */
    private ApplicationControlAdapter mAdapter;
    private boolean isEdit = false;

    /**
     * The list handed to the adapter in `initView`; deletions remove entries from it, and it is
     * what gets written back to storage.
     */
    private List<ApplicationPackAgeBean> mList;

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_application_control;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // 控制列表 app 信息
        mList = new ArrayList<>();
        if (mAdapter == null) {
            mAdapter = new ApplicationControlAdapter();
        }
        rvApplicationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvApplicationList.setAdapter(mAdapter);
        // 获取控制列表 App 的标识
        if (SpUtils.contains("traffic_control_list")) {
            // The stored value is cast straight to a list of beans; anything else stored under
            // this key would fail here at runtime.
            List<ApplicationPackAgeBean> list = (List<ApplicationPackAgeBean>) SpUtils.get("traffic_control_list");
            mList.addAll(list);
        }
        // When nothing is stored, the adapter gets the empty `mList`, so the screen starts blank
        // rather than failing.
        mAdapter.setNewData(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the iv_check child change the row. Each tap flips the row's
                // selected flag and redraws that row alone.
                if (view.getId() == R.id.iv_check) {
                    mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

    }


    @OnClick(R.id.img_back)
    public void onBackClick() {
        setResult(5);
        finish();
    }

    @OnClick(R.id.tv_app_add)
    public void onAddClick() {
        Intent intent = new Intent(this, ApplicationPackageListActivity.class);
        startActivity(intent);
    }

    /**
     * Toggles between edit mode and commit. Example: rows A, B, C with only B selected; the first
     * tap marks all three as editing, and the second tap removes B, saves [A, C], returns result 5
     * and finishes.
     */
    @OnClick(R.id.tv_edit)
    public void onEditClick() {
        isEdit = !isEdit;
        if (isEdit) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setEdit(true);
            }
            mAdapter.notifyDataSetChanged();
            // While editing, the label switches to "删除", so the next tap on it commits the
            // deletion.
            tvEdit.setText("删除");
        } else {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setEdit(false);
            }
            // Edit flags are cleared before removing rows so surviving beans are saved with edit
            // mode off.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isSelect()) {
                    mList.remove(mAdapter.getData().get(i));
                }
            }
            // 存储删除后的数据
            SpUtils.put("traffic_control_list", mList);
            mAdapter.notifyDataSetChanged();
            tvEdit.setText("编辑");
            setResult(5);
            finish();
        }
    }


    /**
     * Runs on every return to the screen. When the adapter exists and a stored list exists, it
     * replaces `mList`'s contents with that list and gives the adapter the stored list object
     * itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null && SpUtils.contains("traffic_control_list")) {
            List<ApplicationPackAgeBean> list = (List<ApplicationPackAgeBean>) SpUtils.get("traffic_control_list");
            LogUtils.loge("ApplicationControl", list.size() + "");
            mList.clear();
            mList.addAll(list);
            mAdapter.setNewData(list);
        }
    }
}
