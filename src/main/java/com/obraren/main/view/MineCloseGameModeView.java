/*
 * Builds a settings section from an inflated layout and wires each row to its action: a fixed
 * toast for the exchange text, the app market for rating, cache clearing, feedback and about
 * routes, a push switch kept in default preferences, and account sign-out. The constructor must
 * inflate before initViews looks up the children, and initViews must run before initListeners
 * because the listeners use the fields it fills. Sign-out takes one of three paths. On the
 * account-cancel path, the success and error callbacks are passed to runInUIThread before a toast
 * is shown.
 */
package com.obraren.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.base.utils.AppUtils2;
import com.obraren.base.utils.CacheUtils;
import com.obraren.base.utils.MarketUtils;
import unnamed.ToastUtils3;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.business.utils.RouterUtils;
import com.obraren.main.R;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

import unnamed.AppSpConfig;
import unnamed.FeedbackRoutes;
import unnamed.ThreadUtils2;

/**
 * 我的页面闭关模式View
 */
public class MineCloseGameModeView extends FrameLayout {

    private TextView cacheSizeText;
    private RelativeLayout clearCacheItem;
    /**
     * Kept from the constructor and used for toasts, routing, the version lookup and the Activity
     * cast in signOut.
     */
    private final Context context;
    private RelativeLayout aboutUsItem;
    private RelativeLayout contactItem;
    private RelativeLayout giveGoodItem;
    private RelativeLayout signOutItem;
    private TextView versionText;
    private SwitchCompat pushSwitch;
    private TextView exchangeText;
    /**
     * Default shared preferences holding the push switch state under PUSH_BTN_STATUS.
     * setSwitchBtnStatus reads it and the switch listener writes it.
     */
    private PreferenceHelper preferences;
    private RelativeLayout versionItem;

    public MineCloseGameModeView(@NonNull Context context) {
        this(context, null);
    }

    public MineCloseGameModeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineCloseGameModeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Attaches the layout with this FrameLayout as root, so the findViewById calls in
        // initViews resolve against it.
        LayoutInflater.from(context).inflate(R.layout.mine_close_game_mode_layout, this);

        initViews();
        initListeners();
    }

    private void initViews() {
        exchangeText = findViewById(R.id.tv_exchange);
        giveGoodItem = findViewById(R.id.rl_setting_give_good);
        clearCacheItem = findViewById(R.id.rl_setting_clear_cache);
        cacheSizeText = findViewById(R.id.cache_size_tv);
        contactItem = findViewById(R.id.rl_setting_contact);
        aboutUsItem = findViewById(R.id.rl_setting_about_us);
        versionItem = findViewById(R.id.current_version_item);
        versionText = findViewById(R.id.current_version_text);
        pushSwitch = findViewById(R.id.switch_btn);
        signOutItem = findViewById(R.id.rl_setting_signOut);
        // Must be set before setSwitchBtnStatus below, which reads it.
        preferences = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());

        // Runs before initListeners attaches the switch listener, so restoring the saved state
        // here does not write it back.
        setSwitchBtnStatus();

        // Prefixes the version name with v, so a name of 1.2.0 shows as v1.2.0.
        versionText.setText("v" + AppUtils2.getAppVersionName(context, context.getPackageName()));
        // If the cache size cannot be computed, the label falls back to 0MB instead of failing
        // construction.
        try {
            cacheSizeText.setText(CacheUtils.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
            cacheSizeText.setText("0MB");
        }
    }

    /**
     * Public so a host can refresh the switch from preferences; a missing key reads as off. Once
     * listeners exist, a change of checked state here fires the switch listener, which writes the
     * same value back.
     */
    public void setSwitchBtnStatus(){
        pushSwitch.setChecked(preferences.getBoolean("PUSH_BTN_STATUS", false));
    }

    private void initListeners() {

        exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Shows the same fixed toast on every tap; no balance is checked here.
                ToastUtils3.showSingleToast(context, "当前趣豆不足");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        giveGoodItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Opening the market can throw when nothing handles it, and the catch turns that
                // into a toast.
                try {
                    MarketUtils.gotoMarket(context, context.getPackageName());
                } catch (Exception e) {
                    ToastUtils3.showSingleToast(context, "您的手机上没有安装Android应用市场");
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        clearCacheItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The label is set to 0MB straight after clearing instead of measuring the cache
                // again.
                CacheUtils.clearAllCache(context);
                cacheSizeText.setText("0MB");
                ToastUtils3.showSingleToast(context, "缓存清理完成");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        contactItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The route comes from FeedbackRoutes and uses getContext(), while the other rows
                // pass the stored context.
                RouterUtils.navigation(FeedbackRoutes.getFeedBackRoute(),getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        aboutUsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                RouterUtils.navigation("/main/setting/AboutUSActivityEarn", context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is committed at once, so the saved state matches the switch even if
                // the view goes away right after.
                preferences.putBoolean("PUSH_BTN_STATUS", isChecked);
                preferences.commitImmediate();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        signOutItem.setOnClickListener(this::signOut);

    }

    @SensorsDataInstrumented
    private void signOut(View view) {
        // Checked first: a pending logout request wins over both other paths, and the user only
        // gets a waiting message.
        boolean logoutOffline = SceneAdSdk.checkUserLogoutOffline();

        if (logoutOffline){
            ToastUtils3.showSingleToast(context, "您已申请注销账号，请等待平台处理");
        }else if(AppSpConfig.isNatureUser()){
            SceneAdSdk.openLogoutPage((Activity) context);
        }else {
            //先请求注销方法
            ServiceRouter.getInstance().getAccountProvider()
                    .cancelAccount(this::onCancelAccountSuccess, this::onCancelAccountError);
        }
        // Tracking runs on all three branches, after the chosen action has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 注销账户接口返回成功
     */
    private void onCancelAccountSuccess(JSONObject result) {
        // The toast is posted through runInUIThread, so it is shown on the UI thread whichever
        // thread delivers the callback.
        ThreadUtils2.runInUIThread(this::showLogoutSuccess);
    }

    private void showLogoutSuccess() {
        ToastUtils3.showSingleToast(context, "注销成功");
    }

    /**
     * 注销账户接口返回失败
     */
    private void onCancelAccountError(VolleyError error) {
        // Captures the error in a lambda so its message can be shown on the UI thread.
        ThreadUtils2.runInUIThread(() -> showErrorToast(error));
    }

    private void showErrorToast(VolleyError error) {
        ToastUtils3.showSingleToast(context, error.getMessage());
    }

}
