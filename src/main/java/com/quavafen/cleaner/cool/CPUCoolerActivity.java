/*
 * Screen that shows the CPU temperature and the running apps, and cools down on a button press.
 * onCreate registers CoolerHandler with BoostManager, then asks it for the temperature and the
 * running-app list. The results come back as messages 30301 and 30102, which update the
 * temperature display and the adapter's grid. The cool button stops the listed apps, records the
 * time, starts the cool-down animation with the last temperature, posts ActionEvent(1) and
 * finishes. onDestroy unregisters the handler and drops its pending messages.
 */
package com.quavafen.cleaner.cool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.anim.AnimateManager;
import com.quavafen.cleaner.appmanager.data.BoostAppInfo;
import com.quavafen.cleaner.appmanager.data.CpuMemorySizeComparator;
import com.quavafen.cleaner.appmanager.BoostManager;
import com.quavafen.cleaner.permissonActivity.PermissionActivity;
import com.quavafen.cleaner.util.CoolDownTimeUtil;
import com.quavafen.cleaner.util.StatisticsUtil;
import com.quavafen.cleaner.util.PreferenceUtil;
import com.quavafen.cleaner.util.StatusBarUtil;
import com.quavafen.cleaner.view.CleanerScaningView;
import com.quavafen.cleaner.view.CommonActionBar;
import com.quavafen.cleaner.view.CommonCleanButton;
import com.test.rommatch.util.AutoPermissionManager;
import com.obraren.business.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;

/**
 * CPU降温
 */
@Route(path = "/boost/CPUCoolerActivity")
public class CPUCoolerActivity extends BaseActivity {

    /**
     * Created in the constructor on the main looper, so it exists before onCreate registers it and
     * posts the delayed permission request.
     */
    private CoolerHandler mCallbackHandler;
    private BoostManager mBoostManager;

    private CpuCoolerViewDelegate mViewDelegate;
    private AppListAdapter mListAdapter;
    private CpuMemorySizeComparator mCPUMemorySizeComparator;

    @Autowired
    public String source;
    private String fromPage = "";
    /**
     * Id from toOpenPermission, handed back to handlePermissionResult when request 1000 returns
     * OK.
     */
    private  Integer mSinglePermissionId;

    /**
     * 页面恢复时的时间戳，单位：毫秒
     */
    private long mTime;
    /**
     * Last temperature shown, 0.0 until the first 30301 message; passed to the cool-down
     * animation.
     */
    private double mTemp;

    public CPUCoolerActivity() {
        super();

        mCallbackHandler = new CoolerHandler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewDelegate = new CpuCoolerViewDelegate();

        // The delegate inflates the layout and finds the views; this must run before initView,
        // which reads the views from it.
        setContentView(mViewDelegate.init(LayoutInflater.from(this), R.layout.activity_cpu_cooler));

        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        mCPUMemorySizeComparator = new CpuMemorySizeComparator();
        initView();

        mBoostManager = BoostManager.getInstance(this);
        // Registered before the two requests so their result messages reach this handler.
        mBoostManager.addCallBackHandler(mCallbackHandler);
        mBoostManager.getCPUTemperature();
        mBoostManager.loadRunningAppInfos();

        // When the need_permission extra is true, the permission screen opens with request code
        // 1000 after 600 ms; it is posted on mCallbackHandler, so onDestroy cancels it if the
        // screen closes first.
        if(getIntent().hasExtra("need_permission") && getIntent().getBooleanExtra("need_permission", false)){
            final CPUCoolerActivity that = this;
            mCallbackHandler
                    .postDelayed(
                            () -> {
                                mSinglePermissionId = PermissionActivity.toOpenPermission(that, 1000) ;
                            },600
                    );
        }
        fromPage = PreferenceUtil.getString(getApplicationContext(), "cooldown_from_page");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AutoPermissionManager.foreStopBack(true);

        // Only successful results count; 1000 is the code used in onCreate, and data must also be
        // non-null.
        if(Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1000:
                    if (null != data) {
                        PermissionActivity.handlePermissionResult(this, mSinglePermissionId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        mTime = System.currentTimeMillis();
        super.onResume();
        // Marks CPU cool-down as the current animation type on every resume.
        BoostAnimationManager.getInstance(getApplicationContext()).setAnimationType(AnimateService.FLOAT_VIEW_CPU_COOLDOWN);
    }

    private void initView() {
        CommonActionBar actionBar = mViewDelegate.getActionBar();
        actionBar.setTitle(getString(R.string.cpu_cooler_title));
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ListView listView = mViewDelegate.getListView();
        mListAdapter = new AppListAdapter(this.getApplicationContext());
        listView.setAdapter(mListAdapter);

        final CPUCoolerActivity that = this;
        CommonCleanButton coolButton = mViewDelegate.getCoolDownButton();
        coolButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mListAdapter is set in initView; if it is missing, the click is only tracked.
                if(that.mListAdapter == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Context context = that.getApplicationContext();

                ArrayList<BoostAppInfo> appInfos = that.mListAdapter.getDatas();
                // Cools down only when the running-app list is non-empty; otherwise it shows a
                // toast and the screen stays open.
                if(appInfos != null && !appInfos.isEmpty()) {
                    // Cools down, then stops every app in the displayed list.
                    that.mBoostManager.doCoolDown();
                    // 降温后自动一键停止应用
                    that.mBoostManager.stopApp(appInfos, false);
                    // Stores the cool-down time through CoolDownTimeUtil.
                    CoolDownTimeUtil.updatePreCPUTime(System.currentTimeMillis());

                    ArrayList<String> pkgArray = new ArrayList<>();
                    // The animation's package list holds the single marker "cpu_boost", not the
                    // stopped apps' names.
                    pkgArray.add("cpu_boost");
                    // mTemp is the last temperature shown, or 0.0 if none has arrived yet.
                    AnimateManager.openCPUCoolDown(that, pkgArray, that.mTemp);

                    BoostManager.getInstance(that.getApplicationContext()).notifyBoostActivityExit();

                    StatisticsUtil.statisticsEvent(that.getApplicationContext(), 1);
                    // Other EventBus subscribers learn of the cool-down through action code 1.
                    EventBus.getDefault().post(new ActionEvent(1));
                    // finish comes last, after the animation has been started from this activity.
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }else {
                    Toast.makeText(context, R.string.boost_good_condition_tips, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });

        // Initial state until the running-app message arrives: list hidden, good-condition layout
        // shown.
        mViewDelegate.hideListView();
        mViewDelegate.showGoodConditionLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BoostManager.getInstance(this).cleanCallBackHandler(mCallbackHandler);
        // A null token removes all messages and runnables, including a pending permission request.
        mCallbackHandler.removeCallbacksAndMessages(null);
    }

    private void handlerLoadRunningAppFinish(Message msg) {
        if(mListAdapter == null) return;

        ArrayList<BoostAppInfo> result = null;
        if(msg.obj != null) {
            // Unchecked cast; the 30102 payload is expected to be an ArrayList of BoostAppInfo.
            result = (ArrayList<BoostAppInfo>) msg.obj;
        }

        if(result != null && !result.isEmpty()) {
            // Sorted with CpuMemorySizeComparator before display; a null or empty list is passed
            // on unsorted and the adapter shows no rows.
            Collections.sort(result, mCPUMemorySizeComparator);
        }
        mListAdapter.setDatas(result);
        mListAdapter.notifyDataSetChanged();
    }

    private void updateCPUViewByData(Message msg) {
        if(mViewDelegate == null) return;

        TextView cpuTemp = mViewDelegate.getCPUTemp();
        TextView cpuStatusDesc = mViewDelegate.getCPUStatusDesc();
        CleanerScaningView scanView = mViewDelegate.getScanView();
        double temperature = 0;
        if(msg != null && msg.obj != null) {
            // A missing payload leaves 0, which falls into the good-condition band.
            temperature = (Double)msg.obj;
        }
        mTemp = temperature;
        String format = getString(R.string.cpu_cooler_cpu_temp_celsius_format);
        // Rounded half-up to one decimal: 45.25 becomes "45.3", 38 becomes "38.0".
        String degree = BigDecimal.valueOf(temperature).setScale(1, RoundingMode.HALF_UP).toString();
        String cpuTempText = String.format(format, degree);
        // Enlarges the number inside the formatted text to 40 dp; indexOf picks its first
        // occurrence.
        int index = cpuTempText.indexOf(degree);
        SpannableString spanText = new SpannableString(cpuTempText);
        spanText.setSpan(new AbsoluteSizeSpan(40, true), index, index + degree.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        cpuTemp.setText(spanText);

        Resources res = CPUCoolerActivity.this.getResources();
        // Three bands: below 40, 40 up to but not including 60, and 60 or more; each sets the text
        // colour, status text, scan background and button status 1, 2 or 3. For example 45.3 lands
        // in the second band with status 2.
        if(temperature < 40) {
            cpuTemp.setTextColor(res.getColor(R.color.common_level_one_color));
            cpuStatusDesc.setText(R.string.boost_cpu_good_condition);
            scanView.setBgColor(res.getColor(R.color.common_level_one_color));
            mViewDelegate.getCoolDownButton().updateButtonStatus(1);
        } else if (temperature < 60) {
            cpuTemp.setTextColor(res.getColor(R.color.common_level_two_color));
            cpuStatusDesc.setText(R.string.boost_cpu_little_hot);
            scanView.setBgColor(res.getColor(R.color.common_level_two_color));
            mViewDelegate.getCoolDownButton().updateButtonStatus(2);
        } else {
            cpuTemp.setTextColor(res.getColor(R.color.common_level_three_color));
            cpuStatusDesc.setText(R.string.boost_cpu_overheating);
            scanView.setBgColor(res.getColor(R.color.common_level_three_color));
            mViewDelegate.getCoolDownButton().updateButtonStatus(3);
        }
    }

    private boolean hasData() {
        return (mListAdapter != null && mListAdapter.hasData());
    }

    private class CoolerHandler extends Handler {
        public CoolerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Skips messages that arrive before onCreate creates the delegate.
            if(mViewDelegate == null) return;
            switch (msg.what) {
                // CPU温度获取完成
                case 30301: {
                    updateCPUViewByData(msg);
                }
                break;
                // 运行中应用加载完成
                case 30102: {
                    handlerLoadRunningAppFinish(msg);
                    // Hides both views first, then shows exactly one, depending on whether the
                    // adapter now has a non-empty list.
                    mViewDelegate.hideListView();
                    mViewDelegate.hideGoodConditionLayout();
                    if (hasData()) {
                        mViewDelegate.showListView();
                    } else {
                        mViewDelegate.showGoodConditionLayout();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
