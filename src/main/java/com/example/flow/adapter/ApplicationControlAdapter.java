/*
 * Binds each app entry in a list to a row showing its label, icon, combined mobile and Wi-Fi
 * traffic, and the share of a quota still left. In edit mode the row swaps its arrow for a
 * checkbox. The checkbox drawable follows the item's select flag, and taps on it go to the
 * adapter's child-click listener.
 */
package com.example.flow.adapter;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.flow.R;
import com.example.flow.bean.ApplicationPackAgeBean;
import com.obraren.base.utils.NetworkStatsHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.text.DecimalFormat;

import unnamed.CommonUtils;

public class ApplicationControlAdapter extends BaseQuickAdapter<ApplicationPackAgeBean, BaseViewHolder> {

    public ApplicationControlAdapter() {
        super(R.layout.adapter_application_control);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationPackAgeBean item) {
        ImageView iv_right_arrow = helper.getView(R.id.iv_right_arrow);
        ImageView iv_check = helper.getView(R.id.iv_check);
        // The edit flag decides which of the two right-hand icons is shown, so exactly one of them
        // is visible per row.
        if(item.isEdit()) {

            iv_right_arrow.setVisibility(View.GONE);
            iv_check.setVisibility(View.VISIBLE);
        }else {
            iv_right_arrow.setVisibility(View.VISIBLE);
            iv_check.setVisibility(View.GONE);
        }
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_check_sel);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_check_nor_sel);
        }
        helper.setText(R.id.tv_app_name,item.getPackageInfo().applicationInfo.loadLabel(mContext.getPackageManager()));
        ImageView iv_head_img = helper.getView(R.id.iv_head_img);
        Glide.with(mContext).load(item.getPackageInfo().applicationInfo.loadIcon(mContext.
                getPackageManager())).into(iv_head_img);
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) mContext.getSystemService(Context.NETWORK_STATS_SERVICE);
        // Total traffic is the sum of four NetworkStatsHelper queries on the app's uid: mobile
        // receive and transmit, which also take the context, plus Wi-Fi receive and transmit.
        long traffic = NetworkStatsHelper.getInstance(
                networkStatsManager).getPackageRxBytesMobile(mContext, item.getPackageInfo().applicationInfo.uid)
                + NetworkStatsHelper.getInstance(networkStatsManager)
                        .getPackageTxBytesMobile(mContext, item.getPackageInfo().applicationInfo.uid)
                + NetworkStatsHelper.getInstance(networkStatsManager)
                        .getPackageRxBytesWifi(item.getPackageInfo().applicationInfo.uid)
                + NetworkStatsHelper.getInstance(networkStatsManager)
                        .getPackageTxBytesWifi(item.getPackageInfo().applicationInfo.uid);
        helper.setText(R.id.tv_used_traffic,CommonUtils.
                FormetFileSize(traffic));
        LogUtils.loge("ApplicationControlAdapter",traffic+"  traffic:"+item.getTraffic());
        // The quota from getTraffic is scaled by 1024^3, so it is treated as gigabytes. The int
        // product 1073741824 is multiplied by a float, so it does not overflow; for example, 2
        // gives 2147483648 bytes.
        float quotaBytes = 1024*1024*1024*item.getTraffic();
        DecimalFormat df = new DecimalFormat("0.00");
        String remainingPercent;
        // A zero quota shows "0.00" instead of dividing by zero.
        if (quotaBytes == 0) {
            remainingPercent = "0.00";
        } else {
            // For example, 536870912 bytes used of a 1 GB quota gives 50, so "50.00" remains. Use
            // above 100 percent is clamped to "0.00" rather than shown as a negative number.
            float usedPercent = traffic / quotaBytes * 100;
            remainingPercent = usedPercent > 100 ? "0.00" : df.format(100 - usedPercent);
        }
        remainingPercent = remainingPercent + "%";
        helper.setText(R.id.tv_surplus_traffic,remainingPercent);
        // Registering the checkbox lets the click handler toggle the item's select flag and rebind
        // the row.
        helper.addOnClickListener(R.id.iv_check);
    }

}
