/*
 * Builds the "about" screen: initView fills in the app name and version, the Android ID and a
 * slogan, and shows a test button only in debug builds. ButterKnife.bind in initView fills the
 * view fields and routes taps to the @OnClick handlers, so it must run before any field is used.
 * Taps on the title count down a hidden counter and then reveal a line of channel and device
 * details. Tapping that line or the ID line copies text to the clipboard, and two text links open
 * the privacy policy and user agreement through RouterUtils.
 */
package com.obraren.main.setting.earnresource;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.song.search.ui.activity.SongDemoActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.activity.BaseTitleBarActivity;
import com.obraren.business.activity.TitleBar2;
import com.obraren.business.utils.DeviceUtils;
import com.obraren.business.utils.RouterUtils;
import com.obraren.main.R;

import java.util.Locale;

import unnamed.AppSpConfig;
import unnamed.ChannelReader;
import unnamed.FeedbackRoutes;
import unnamed.ToastUtils3;

/**
 * This route path is the string EarnSettingActivity passes to RouterUtils.navigation to open this
 * screen.
 */
@Route(path = "/main/setting/AboutUSActivityEarn")
public class EarnAboutUSActivity extends BaseTitleBarActivity {

    @BindView(R.id.activity_aboutus_logo)
    ImageView mImageView;
    @BindView(R.id.activity_aboutus_title)
    TextView mAppTitle;
    @BindView(R.id.activity_aboutus_version)
    TextView mAppVersion;
    @BindView(R.id.activity_aboutus_device_id)
    TextView mDeviceId;
    @BindView(R.id.btn_xmoss)
    TextView mBtnXmoss;
    @BindView(R.id.activity_info_title)
    TextView mInfoTitle;

    public long aboutTimestamp;

    // Taps on the title left before the channel info is revealed
    private int mShowChannelTipCount = 8;

    @Nullable
    @Override
    protected TitleBar2 titleBarOptions() {
        // The title bar's title is a fixed string literal.
        return TitleBar2.newTitleBar("\u5173\u4e8e\u6211\u4eec");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_us_earn;
    }

    @Override
    protected void initView() {
        // Looks up the generated EarnAboutUSActivity_ViewBinding, which assigns every @BindView
        // field and attaches the click listeners; the setText calls below would hit null fields
        // without it.
        ButterKnife.bind(this);
        // Fills "%s v%s" with the app name resource and the version name, e.g. "Foo" and "1.2.3"
        // give "Foo v1.2.3".
        mAppVersion.setText(String.format(Locale.CHINA, "%s v%s", getString(R.string.app_name), AppUtils.getAppVersionName()));
        mDeviceId.setText(String.format(Locale.CHINA, "ID: %s", DeviceUtils.getAndroidId(this)));

        mAppTitle.setText(getString(R.string.slogan));
        // The test button is only made visible here, for debug builds; otherwise it keeps whatever
        // visibility the layout gives it.
        if (DebugUtils.isDebug()) {
            mBtnXmoss.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.activity_aboutus_title)
    public void onAboutUsTitle(View view) {
        // Counter trace from 8: taps 1–4 bring it to 4 silently, taps 5–8 toast 3, 2, 1 and 0, and
        // from the ninth tap on the details line is shown. Each later tap refills the text.
        if (mShowChannelTipCount == 0) {
            mInfoTitle.setVisibility(View.VISIBLE);
            // Fills the five %s slots in order with the APK channel name, the APK channel, the
            // stored activity channel, the Android ID and a fixed SDK version string.
            mInfoTitle.setText(String.format("\u6e20\u9053\uff1a%s==%s \u6d3b\u52a8\u6e20\u9053\uff1a%s \u8bbe\u5907:%s sdk\u7248\u672c:%s", ChannelReader.getChannelNameFromApk(this), ChannelReader.getChannelFromApk(this), AppSpConfig.getActivityChannel(), DeviceUtils.getAndroidId(this), "2.4.0.6"));
        } else {
            mShowChannelTipCount--;
            // Only the last four steps (3 down to 0) show a countdown toast, so early taps give no
            // feedback.
            if (mShowChannelTipCount <= 3) {
                toast(String.format("\u8fd8\u6709%d\u6b21\u5c55\u793a\u6e20\u9053", mShowChannelTipCount));
            }
        }
    }

    @OnClick(R.id.tv_privacy_policy)
    public void onSettingPrivacyPolicyClick(View view) {
        // The privacy policy route comes from FeedbackRoutes and is opened through the shared
        // router helper.
        RouterUtils.navigation(FeedbackRoutes.getPrivacyPolicyUrl4ARouter(), this);
    }

    @OnClick(R.id.tv_main_user_agreement)
    public void onUserAgreementClick(View view) {
        RouterUtils.navigation(FeedbackRoutes.getUserAgreementUrl(), this);
    }

    @OnClick(R.id.btn_xmoss)
    public void onXmoss(View view) {
        // Only reachable through the debug-only button made visible in initView.
        startActivity(new Intent(this, SongDemoActivity.class));
    }

    @OnClick(R.id.activity_info_title)
    public void onInfoTitle(View view) {
        // Copies whatever text the details line holds at that moment, which is the revealed
        // channel string once the title countdown has finished.
        DeviceUtils.copyText(this, mInfoTitle.getText().toString());
        toast("\u590d\u5236\u6210\u529f");
    }

    @OnClick(R.id.activity_aboutus_device_id)
    public void onDeviceId(View view) {
        // Re-reads the Android ID rather than copying mDeviceId's text, so the "ID: " prefix is
        // not copied.
        DeviceUtils.copyText(this, DeviceUtils.getAndroidId(this));
        toast("\u590d\u5236\u6210\u529f");
    }

    private void toast(String text) {
        // Uses the application context rather than this activity for the toast.
        ToastUtils3.showSingleToast(getApplicationContext(), text);
    }

    public void discardText(String s) {
    }

    public void dropText(String s) {
    }

    public void ignoreText(String s) {
    }

    public void skipText(String s) {
    }

    public void omitText(String s) {
    }

    public void rejectText(String s) {
    }

    public void swallowText(String s) {
    }

    public void forgetText(String s) {
    }

    @Override
    public void test03(String s) {
    }

    public void passText(String s) {
    }

    public void bypassText(String s) {
    }

}
