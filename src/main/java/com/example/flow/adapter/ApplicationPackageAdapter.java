package com.example.flow.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.flow.R;
import com.example.flow.bean.ApplicationPackAgeBean;

/**
 * One installed app per row: its icon and name.
 */
public class ApplicationPackageAdapter extends BaseQuickAdapter<ApplicationPackAgeBean, BaseViewHolder> {

    public ApplicationPackageAdapter() {
        super(R.layout.adapter_application_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationPackAgeBean item) {
        helper.setText(R.id.tv_app_name, item.getApplicationInfo().loadLabel(mContext.getPackageManager()));
        ImageView icon = helper.getView(R.id.iv_head_img);
        icon.setImageDrawable(item.getApplicationInfo().loadIcon(mContext.getPackageManager()));
    }
}
