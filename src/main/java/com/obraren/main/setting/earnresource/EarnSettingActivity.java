/*
 * Runs the settings screen. initView records a page view, binds views and sets the cache size
 * label. It shows the logout row only when account login info exists and the sign-out row only for
 * nature users. Every clickable row is routed by the view binding to the one onClick, which
 * branches on the view id to go back, clear the cache, cancel the account, open the about or
 * feedback pages, or log out. Each tap also ends with a view-click tracking call.
 */
package com.obraren.main.setting.earnresource;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.base.utils.TextViewUtils;
import unnamed.ToastUtils3;
import com.obraren.base.utils.CacheUtils;
import com.obraren.business.activity.BaseTitleBarActivity;
import com.obraren.business.activity.TitleBar2;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.EventTracker;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.business.utils.RouterUtils;
import com.obraren.main.R;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import unnamed.AppSpConfig;
import unnamed.FeedbackRoutes;
import unnamed.ThreadUtils2;

/**
 * Settings screen.
 */
@Route(path = "/main/setting/SettingActivityEarn")
public class EarnSettingActivity extends BaseTitleBarActivity implements View.OnClickListener {

    public long settingTimestamp;

    @BindView(R.id.cache_size_tv)
    TextView mCacheSizeTv;

    @BindView(R.id.rl_setting_signOut)
    RelativeLayout mSignOutLayout;

    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;

    /**
     * Returns null for the base title bar; the layout has its own title (tv_title, styled in
     * initView) and back button (iv_back_close, handled in onClick).
     */
    @Nullable
    @Override
    protected TitleBar2 titleBarOptions() {
        return null;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_setting_earn;
    }

    @Override
    protected void initView() {
        EventTracker.trackPageView("\u8bbe\u7f6e\u9875");
        getIntent().putExtra("title", "\u8bbe\u7f6e");
        // Binding must happen before the findViewById styling and field use that follow.
        ButterKnife.bind(this);
        TextView title = findViewById(R.id.tv_title);
        TextViewUtils.setTextRegular(title);

        // The logout row is shown only when getWeixinLoginInfo returns non-null; otherwise it
        // keeps the layout's visibility.
        if (ServiceRouter.getInstance().getAccountProvider().getWeixinLoginInfo() != null) {
            rlLogout.setVisibility(View.VISIBLE);
        }

        // If measuring the cache throws, the label falls back to "0MB" rather than leaving the
        // screen without a value.
        try {
            mCacheSizeTv.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            mCacheSizeTv.setText("0MB");
        }

        // The account sign-out row is only made visible when AppSpConfig reports a nature user.
        if (AppSpConfig.isNatureUser()) {
            mSignOutLayout.setVisibility(View.VISIBLE);
        }
        initData();
    }

    private void initData() {

    }

    @Override
    @OnClick({R.id.rl_logout, R.id.iv_back_close, R.id.rl_setting_signOut, R.id.rl_setting_about_us, R.id.rl_feedback, R.id.rl_setting_clear_cache})
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if(i == R.id.iv_back_close){
            onBackPressed();
        }else if(i == R.id.rl_setting_clear_cache){
            EventTracker.trackAppClick("\u8bbe\u7f6e\u9875", "\u6e05\u7406\u7f13\u5b58");
            // After clearing, the label is set straight to "0MB" instead of measuring the cache
            // again.
            CacheUtils.clearAllCache(this);
            mCacheSizeTv.setText("0MB");
            ToastUtils3.showSingleToast(this, "\u7f13\u5b58\u6e05\u7406\u5b8c\u6210");

        }else if(i == R.id.rl_setting_signOut){
            // Three outcomes. A pending offline logout only shows a toast. Otherwise, when the
            // IS_NATURAL_CHANNEL preference is true (including when the key is absent, since it
            // defaults to true), the ad SDK's logout page opens. Every other case cancels the
            // account through the account provider.
            if (SceneAdSdk.checkUserLogoutOffline()) {
                ToastUtils3.showSingleToast(this, "\u60a8\u5df2\u7533\u8bf7\u6ce8\u9500\u8d26\u53f7\uff0c\u8bf7\u7b49\u5f85\u5e73\u53f0\u5904\u7406");
            } else if (PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext()).getBoolean("IS_NATURAL_CHANNEL", true)) {

                SceneAdSdk.openLogoutPage(this);
            }else{
                // Both callbacks post their toast through runInUIThread, so the toast is shown on
                // the main thread whichever thread runs the callback; the error branch shows the
                // exception's message.
                ServiceRouter.getInstance()
                        .getAccountProvider()
                        .cancelAccount(object ->
                                ThreadUtils2.runInUIThread(() ->
                                        ToastUtils3.showSingleToast(EarnSettingActivity.this, "\u6ce8\u9500\u6210\u529f")),
                                e ->
                                        ThreadUtils2.runInUIThread(() ->
                                                ToastUtils3.showSingleToast(EarnSettingActivity.this, e.getMessage())));
            }
        }else if(i == R.id.rl_setting_about_us){
            EventTracker.trackAppClick("\u8bbe\u7f6e\u9875", "\u5173\u4e8e\u6211\u4eec");
            // This path matches the @Route on EarnAboutUSActivity.
            RouterUtils.navigation("/main/setting/AboutUSActivityEarn", this);
        }else if(i == R.id.rl_feedback){
            EventTracker.trackAppClick("\u8bbe\u7f6e\u9875", "\u610f\u89c1\u53cd\u9988");
            RouterUtils.navigation(FeedbackRoutes.getFeedBackRoute(), this);
        }else if(i == R.id.rl_logout){
            EventTracker.trackAppClick("\u8bbe\u7f6e\u9875", "\u9000\u51fa\u767b\u5f55");
            // Logs out, closes the screen, then toasts through the application context because
            // this activity is already finishing.
            ServiceRouter.getInstance().getAccountProvider().wxLogout();
            finish();
            ToastUtils3.showSingleToast(getApplicationContext(), "\u5df2\u9000\u51fa\u767b\u5f55");

        }
        // Runs after every branch, including back and any unmatched id, so each tap is tracked
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void discardText(String decodeParam) {
    }

    public void dropText(String decodeParam) {
    }

    public void ignoreText(String decodeParam) {
    }

    public void skipText(String decodeParam) {
    }

    public void omitText(String decodeParam) {
    }

    public void rejectText(String decodeParam) {
    }

    public void swallowText(String decodeParam) {
    }

    public void forgetText(String decodeParam) {
    }

    public void passText(String decodeParam) {
    }

    @Override
    public void test03(String decodeParam) {
    }

    public void bypassText(String decodeParam) {
    }
}
