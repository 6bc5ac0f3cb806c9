/*
 * Drives the header card of the "mine" page: avatar, nickname, login hints, coin totals and a cash
 * estimate. The constructor looks up the views, wires a scan button, a logout or cancel-account
 * row and a wallet row that opens the withdraw center. It chooses once between the wallet layout
 * and the close-game-mode layout from the ad config. After that, setData feeds each response into
 * setUserInfoData, which picks values or defaults and toggles the login hints.
 */
package com.obraren.main.mine.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.base.utils.TextViewUtils;
import unnamed.ToastUtils3;
import com.obraren.base.utils.NumberFormatUtils;
import com.obraren.business.dialog.BaseLoadingDialog;
import com.obraren.business.holder.BaseViewHolder;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.qrcode.QrCodeScanner;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.business.utils.RouterUtils;
import com.obraren.business.view.RoundImageView;
import com.obraren.main.R;
import com.obraren.main.view.MineCloseGameModeView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import unnamed.FeedbackRoutes;
import unnamed.ModuleConfig;
import unnamed.MineInfoResponse;
import unnamed.ThreadUtils2;

/**
 * desc   : 基础信息
 */
public class MineBasicInfoHolder extends BaseViewHolder {
    /**
     * Request code passed, together with mActivity, to the QR scanner.
     */
    private static final int SCAN_REQUEST_CODE = 4;
    /**
     * Taken from itemView; used for toasts and cast to Activity in the logout branch.
     */
    Context context;
    private View mTmpTopView;//tmp 标题
    private RoundImageView mIvImg;  //头像
    private TextView mTvName;   //昵称
    private TextView mTvLoginDesc;  //已登录提示
    private TextView mTvNoLoginDesc;//未登录提示
    private Activity mActivity;
    private ViewGroup mLlWelfareWalletInfoLayout;
    private ImageView ivSetting;
    private TextView mTvWelfareCashBeanTotal;//金币总数
    private TextView mTvWelfareCashBeanToday;//今天金币数
    private TextView mTvWelfareCashTotal;//提现金额
    private FrameLayout mFlWalletInfoLayout;//提现开的时候布局
    private MineCloseGameModeView mLayoutCloseGameMode;//提现关的时候布局
    private Dialog loadingDialog;
    private RelativeLayout layoutSetting;

    /**
     * initView must run before initListener, because the listener is attached to a layout that
     * initView looks up.
     */
    public MineBasicInfoHolder(View itemView, Activity activity) {
        super(itemView);
        this.context = itemView.getContext();
        mActivity = activity;


        initView();
        initListener();

    }


    private void initView() {
        mTmpTopView = itemView.findViewById(R.id.tmp_top_view);
        mIvImg = itemView.findViewById(R.id.iv_img);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvLoginDesc = itemView.findViewById(R.id.login_desc);
        mTvNoLoginDesc = itemView.findViewById(R.id.no_login_desc);

        mFlWalletInfoLayout = itemView.findViewById(R.id.fl_wallet_info_layout);
        mLayoutCloseGameMode = itemView.findViewById(R.id.layout_close_game_mode);

        //福利红包钱包信息布局
        mLlWelfareWalletInfoLayout = itemView.findViewById(R.id.ll_welfare_wallet_info_layout);
        mTvWelfareCashBeanTotal = itemView.findViewById(R.id.tv_welfare_cash_bean_total);
        mTvWelfareCashBeanToday = itemView.findViewById(R.id.tv_welfare_cash_bean_today);
        mTvWelfareCashTotal = itemView.findViewById(R.id.tv_welfare_cash_total);

        layoutSetting = itemView.findViewById(R.id.rl_setting_signOut);
        TextViewUtils.setTextAlternateFont(mTvWelfareCashBeanTotal);
        TextViewUtils.setTextAlternateFont(mTvWelfareCashTotal);

        mLlWelfareWalletInfoLayout.setVisibility(View.VISIBLE);

        //扫码
        ivSetting = itemView.findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(v -> {
            QrCodeScanner.getInstance().request(mActivity, SCAN_REQUEST_CODE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mFlWalletInfoLayout.setVisibility(View.GONE);

        // The layout is chosen only at construction; later changes to the ad config are not
        // reflected until the holder is recreated.
        if (AdConfigManager.getInstance().isCloseAD()) {
            mFlWalletInfoLayout.setVisibility(View.GONE);
            mLayoutCloseGameMode.setVisibility(View.VISIBLE);
        } else {
            mFlWalletInfoLayout.setVisibility(View.VISIBLE);
            mLayoutCloseGameMode.setVisibility(View.GONE);
        }

        layoutSetting.setOnClickListener(v -> {
            // There are three outcomes. A pending logout only shows a toast. If the
            // natural-channel flag is set, or missing because it defaults to true, the SDK logout
            // page opens. Otherwise the account is cancelled directly, and both the success and
            // error results are moved to the UI thread before toasting.
            if (SceneAdSdk.checkUserLogoutOffline()) {
                ToastUtils3.showSingleToast(context, "您已申请注销账号，请等待平台处理");
            } else if (PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext()).getBoolean("IS_NATURAL_CHANNEL", true)) {
                // This cast requires the item view's context to be the Activity itself; a wrapped
                // context would throw ClassCastException.
                SceneAdSdk.openLogoutPage((Activity) context);
            } else {
                ServiceRouter.getInstance().getAccountProvider().cancelAccount(o -> {
                    ThreadUtils2.runInUIThread(() -> ToastUtils3.showSingleToast(context, "注销成功"));
                }, error -> {
                    ThreadUtils2.runInUIThread(() -> ToastUtils3.showSingleToast(context, error.getMessage()));
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initListener() {
        //进入提现页面
        mLlWelfareWalletInfoLayout.setOnClickListener(v -> {
            uploadSensorsData("我的页面-点击提现按钮");
            RouterUtils.navigation(FeedbackRoutes.getWithdrawCenterUrl(), itemView.getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void showLoadingDialog() {//========================== loading==========================
        if (loadingDialog == null) {
            loadingDialog = new BaseLoadingDialog(itemView.getContext());
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }

    private boolean isLoadingDialogShow() {
        final Activity activity = ActivityUtils.getActivityByContext(itemView.getContext());
        if (activity == null || activity.isDestroyed()) {
            return false;
        }
        return loadingDialog != null && loadingDialog.isShowing();
    }

    private void hideLoadingDialog() {
        if (isLoadingDialogShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * For a non-null response, moduleListBean and its user must be non-null, because they are
     * dereferenced without checks. Today's coins are shown raw, so 1234 shows as "1234".
     */
    public void setData(MineInfoResponse mineInfoResponse) {//========================== setData ==========================
        if (mineInfoResponse == null) {
            setUserInfoData(null);
        } else {
            setUserInfoData(mineInfoResponse.moduleListBean.user);
            NumberFormatUtils.setAmounts(mTvWelfareCashBeanTotal, mineInfoResponse.moduleListBean.user.coin);
            long todayCoin = mineInfoResponse.moduleListBean.user.todayCoin;
            mTvWelfareCashBeanToday.setText(String.valueOf(todayCoin));
        }
    }

    private void setUserInfoData(ModuleConfig.UserInfo user) {//========================== setUserInfoData ==========================
        mTvNoLoginDesc.setText("立即登录");

        // Default name is "用户" plus the last five characters of the phone id. A 9-character id
        // "abcdef123" gives substring(4), so the name is "用户ef123". Ids of five characters or
        // fewer are appended whole, and an empty id leaves just "用户".
        String wechatId = ApiUrlHelper.getPhoneId(AppHelper.getApplicationContext());
        String defaultNickName = "用户";

        if (!TextUtils.isEmpty(wechatId)) {
            if (wechatId.length() > 5) {
                defaultNickName += wechatId.substring(wechatId.length() - 5);
            } else {
                defaultNickName += wechatId;
            }
        }

        // Set before the null check so that a null user still shows the default; a logged-in
        // user's name replaces it below.
        mTvName.setText(defaultNickName);

        if (user == null) {
            mIvImg.setImageResource(R.drawable.my_head_image_tmp);
            // For a null user, mTvLoginDesc keeps whatever text an earlier bind gave it.
            mTvWelfareCashTotal.setText("≈0元");
        } else {
            mTvName.setText(TextUtils.isEmpty(user.userName) ? defaultNickName : user.userName);
            // An empty user id clears the text instead of showing "ID: ".
            mTvLoginDesc.setText(TextUtils.isEmpty(user.userid) ? "" : "ID: " + user.userid);

            // Placeholder and error share the default avatar, so a missing or failing image URL
            // still shows it.
            Glide.with(itemView.getContext())
                    .load(user.headImg)
                    .placeholder(R.drawable.my_head_image_tmp)
                    .error(R.drawable.my_head_image_tmp)
                    .into(mIvImg);

            // Coins of zero or less show "≈0元"; positive values are formatted by
            // formatNumberGoldRMB and prefixed with "≈".
            mTvWelfareCashTotal.setText(String.format("≈%s", user.coin > 0 ? NumberFormatUtils.formatNumberGoldRMB(user.coin) : "0元"));
        }

        // Shows the logged-in hint when logged in, and the login prompt when logged out.
        if (ServiceRouter.getInstance().getAccountProvider().isLogined(itemView.getContext())) {
            mTvLoginDesc.setVisibility(View.VISIBLE);
            mTvNoLoginDesc.setVisibility(View.GONE);
        } else {
            mTvLoginDesc.setVisibility(View.GONE);
            mTvNoLoginDesc.setVisibility(View.VISIBLE);
        }

        //按钮状态更新
        if (mLayoutCloseGameMode.getVisibility() == View.VISIBLE) {
            mLayoutCloseGameMode.setSwitchBtnStatus();
        }
    }

    private void uploadSensorsData(final String eventName) {
    }

}
