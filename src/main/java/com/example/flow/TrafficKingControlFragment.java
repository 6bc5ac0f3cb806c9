package com.example.flow;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.example.flow.activity.ApplicationControlActivity;
import com.example.flow.activity.ApplicationPackageListActivity;
import com.example.flow.activity.CourseSettingActivity;
import com.example.flow.adapter.ApplicationControlAdapter;
import com.example.flow.bean.ApplicationPackAgeBean;
import com.example.flow.weight.SelfRelativeLayout;
import com.example.flow.weight.TrafficPermissionDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.obraren.base.utils.AppUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.SpUtils;

/**
 * Traffic main screen: this month's and today's mobile and Wi-Fi usage, what is left of the data
 * plan until the billing day, the last seven days as a chart, and the apps under traffic control.
 * Everything is read again on each resume, so the settings screens show at once.
 */
@Route(path = "/flow/TrafficKingControlFragment")
public class TrafficKingControlFragment extends Fragment {

    private static final long GB = 1024L * 1024 * 1024;

    @BindView(R.id.tv_mobile_traffic_name)
    TextView tvMobileTrafficName;
    @BindView(R.id.tv_mobile_traffic_end)
    TextView tvMobileTrafficEnd;
    @BindView(R.id.tv_user_traffic_num)
    TextView tvUserTrafficNum;
    @BindView(R.id.tv_wifi_month_traffic_num)
    TextView tvWifiMonthTrafficNum;
    @BindView(R.id.rv_control_app)
    RecyclerView rv_control_app;
    @BindView(R.id.iv_add_application)
    ImageView iv_add_application;
    @BindView(R.id.tv_day_traffic_num)
    TextView tvDayTrafficNum;
    @BindView(R.id.tv_month_traffic_num)
    TextView tvMonthTrafficNum;
    @BindView(R.id.iv_left_triangle)
    ImageView ivLeftTriangle;
    @BindView(R.id.iv_right_triangle)
    ImageView ivRightTriangle;
    @BindView(R.id.rl_mobile_situation)
    RelativeLayout rlMobileSituation;
    @BindView(R.id.rl_wifi_situation)
    RelativeLayout rlWifiSituation;
    @BindView(R.id.ll_application_list)
    LinearLayout llApplicationList;
    @BindView(R.id.ll_application_authorize)
    LinearLayout llApplicationAuthorize;
    @BindView(R.id.tv_paid_month_date)
    TextView tvPaidMonthDate;
    @BindView(R.id.tv_surplus_day_num)
    TextView tvSurplusDayNum;
    @BindView(R.id.tv_net_type)
    TextView tvNetType;
    @BindView(R.id.tv_authorize)
    TextView tvAuthorize;
    @BindView(R.id.chart1)
    BarChart chart;
    @BindView(R.id.tv_traffic_is_set)
    TextView tvTrafficIsSet;
    @BindView(R.id.tv_traffic_surplus)
    TextView tvTrafficSurplus;
    @BindView(R.id.tv_day_wifi_traffic_name)
    TextView tvDayWifiTrafficName;
    @BindView(R.id.tv_open_traffic)
    TextView tvOpenTraffic;
    @BindView(R.id.tv_is_open_traffic)
    TextView tvIsOpenTraffic;
    @BindView(R.id.tv_wifi_surplus_day_num)
    TextView tvWifiSurplusDayNum;
    @BindView(R.id.srl_mobile)
    SelfRelativeLayout srlMobile;

    private ApplicationControlAdapter mAdapter;
    private boolean showMobile = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_king_control, container, false);
        ButterKnife.bind(this, view);
        mAdapter = new ApplicationControlAdapter();
        rv_control_app.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        Context context = getContext();
        long monthStart = startOfMonth();
        long dayStart = startOfDay(0);
        long now = System.currentTimeMillis();
        long mobileMonth = usage(ConnectivityManager.TYPE_MOBILE, monthStart, now);
        long wifiMonth = usage(ConnectivityManager.TYPE_WIFI, monthStart, now);
        tvUserTrafficNum.setText(CommonUtils.FormetFileSize(mobileMonth));
        tvMonthTrafficNum.setText(CommonUtils.FormetFileSize(mobileMonth));
        tvDayTrafficNum.setText(CommonUtils.FormetFileSize(usage(ConnectivityManager.TYPE_MOBILE, dayStart, now)));
        tvWifiMonthTrafficNum.setText(CommonUtils.FormetFileSize(wifiMonth));
        tvNetType.setText(NetworkUtils.isWifiConnected() ? "WiFi" : NetworkUtils.isConnected() ? "移动数据" : "无网络连接");
        tvIsOpenTraffic.setText(NetworkUtils.getMobileDataEnabled() ? "移动数据已开启" : "移动数据未开启");

        Object plan = SpUtils.get(CommonUtils.COURSE_SETTING);
        if (plan == null) {
            tvTrafficIsSet.setText("去设置");
            tvTrafficSurplus.setText("--");
        } else {
            tvTrafficIsSet.setText("已设置");
            float left = (Float) plan - (float) mobileMonth / GB;
            tvTrafficSurplus.setText(String.format(Locale.CHINA, "%.2fGB", Math.max(left, 0)));
        }
        Object day = SpUtils.get(CommonUtils.TRAFFIC_REDUCE_DAY);
        if (day == null || (Integer) day == 0) {
            tvPaidMonthDate.setText("--");
            tvSurplusDayNum.setText("--");
            tvWifiSurplusDayNum.setText("--");
        } else {
            String daysLeft = daysUntil((Integer) day) + "天";
            tvPaidMonthDate.setText("每月" + day + "号");
            tvSurplusDayNum.setText(daysLeft);
            tvWifiSurplusDayNum.setText(daysLeft);
        }

        boolean authorized = AppUtils2.haveRequestPermission(context);
        llApplicationAuthorize.setVisibility(authorized ? View.GONE : View.VISIBLE);
        llApplicationList.setVisibility(authorized ? View.VISIBLE : View.GONE);
        List<ApplicationPackAgeBean> apps = new ArrayList<>();
        if (SpUtils.contains(CommonUtils.TRAFFIC_CONTROL_LIST)) {
            apps.addAll((List<ApplicationPackAgeBean>) SpUtils.get(CommonUtils.TRAFFIC_CONTROL_LIST));
        }
        mAdapter.setNewData(apps);
        showChart();
    }

    /**
     * The last seven days of the selected network, one bar a day, today last (in MB).
     */
    private void showChart() {
        int type = showMobile ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            long start = startOfDay(-i);
            long end = i == 0 ? System.currentTimeMillis() : startOfDay(-i + 1);
            entries.add(new BarEntry(6 - i, usage(type, start, end) / 1024f / 1024f));
        }
        chart.setData(new BarData(new BarDataSet(entries, showMobile ? "移动数据" : "WiFi")));
        chart.invalidate();
        ivLeftTriangle.setVisibility(showMobile ? View.VISIBLE : View.INVISIBLE);
        ivRightTriangle.setVisibility(showMobile ? View.INVISIBLE : View.VISIBLE);
        rlMobileSituation.setVisibility(showMobile ? View.VISIBLE : View.GONE);
        rlWifiSituation.setVisibility(showMobile ? View.GONE : View.VISIBLE);
    }

    /**
     * Bytes received and sent by the whole device on that network between the two times; 0 when
     * the statistics cannot be read (no usage access).
     */
    @SuppressLint("MissingPermission")
    private long usage(int networkType, long start, long end) {
        try {
            Context context = requireContext();
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            String subscriberId = null;
            if (networkType == ConnectivityManager.TYPE_MOBILE && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            }
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(networkType, subscriberId, start, end);
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    private static long startOfDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long startOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(0));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Days from today to the next billing day (today counts as 0); a day past the month's end
     * falls on its last day.
     */
    static int daysUntil(int billingDay) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(startOfDay(0));
        Calendar next = (Calendar) today.clone();
        next.set(Calendar.DAY_OF_MONTH, Math.min(billingDay, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (next.before(today)) {
            next.set(Calendar.DAY_OF_MONTH, 1);
            next.add(Calendar.MONTH, 1);
            next.set(Calendar.DAY_OF_MONTH, Math.min(billingDay, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return (int) Math.round((next.getTimeInMillis() - today.getTimeInMillis()) / 86_400_000.0);
    }

    @OnClick(R.id.iv_add_application)
    public void onAddApplicationClick() {
        startActivity(new Intent(getContext(), ApplicationPackageListActivity.class));
    }

    @OnClick(R.id.ll_application_list)
    public void onBottomLinearClick() {
        startActivity(new Intent(getContext(), ApplicationControlActivity.class));
    }

    @OnClick(R.id.tv_authorize)
    public void onAuthorizeClick() {
        new TrafficPermissionDialog(getActivity()).show(getChildFragmentManager(), "traffic_permission");
    }

    @OnClick(R.id.tv_traffic_is_set)
    public void onTrafficSetClick() {
        startActivity(new Intent(getContext(), CourseSettingActivity.class));
    }

    @OnClick(R.id.tv_open_traffic)
    public void onTrafficDetailClick() {
        startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }

    @OnClick(R.id.srl_mobile)
    public void onMobileClick() {
        showMobile = true;
        showChart();
    }

    @OnClick(R.id.srl_wifi)
    public void onWifiClick() {
        showMobile = false;
        showChart();
    }

    @OnClick(R.id.tv_mobile_traffic_setting)
    public void onSettingClick() {
        startActivity(new Intent(getContext(), CourseSettingActivity.class));
    }
}
