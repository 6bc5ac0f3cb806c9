/*
 * Drives the earn/withdraw tab: a header with the logged-in user or a guest placeholder, a coin
 * balance converted to yuan, a list of link entries, a banner ad and a withdraw countdown.
 * onViewCreated finds the views, subscribes to three LiveData streams of MineViewModel and then
 * fires the initial requests, while onResume checks login again and refreshes the coin info on
 * every return. When the counter data qualifies, showCounter starts a self-reposting Runnable on a
 * main-looper Handler that updates the clock and tip once a second. At zero it swaps in the
 * withdraw button and raises needShowDialog, so a one-time dialog activity opens at once if the
 * page is visible or on the next resume. Login goes through the account provider, which reports
 * back through the WeixinShareCallback methods below.
 */
package com.obraren.main.mine.earnresource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.base.utils.ImageLoadUtils;
import unnamed.ToastUtils3;
import com.obraren.business.fragment.LazyAndroidXFragment;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.EventTracker;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.business.utils.RouterUtils;
import com.obraren.main.R;
import com.obraren.main.mine.earnresource.viewmodel.MineViewModel;
import com.obraren.main.setting.earnresource.EarnSettingActivity;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AdConfig;
import unnamed.LinkMineBean;
import unnamed.UserInfo2;
import unnamed.WeixinShareCallback;

@Route(path = "/main/tab/wifi/MineFragmentEarn")
public class MineFragment extends LazyAndroidXFragment implements View.OnClickListener, WeixinShareCallback {

    private ImageView mSettingBtn;
    private TextView mUserName;
    private ImageView mHeadImg;
    private FrameLayout mAdContainer;
    private TextView tv_welfare_cash_bean_total;
    private TextView tv_welfare_cash_total;
    private RecyclerView recyclerView;
    private RelativeLayout cl_coin_wifi;
    private TextView tv_withdraw_money;
    private LinearLayout ll_tv_withdraw_counter;
    private TextView tv_withdraw_counter_time;
    private TextView tv_withdraw_money_tips;

    private boolean pageIsVisible;
    private TextView no_login_desc;

    private MineViewModel mineViewModel;

    private Handler handler;
    /**
     * Seconds still to count; showCounter sets it and each counter tick decrements it.
     */
    private long seconds;
    private volatile long mCountdownMin = 10;
    /**
     * Set to true only when the countdown reaches zero and never reset here; it decides whether
     * tapping the countdown shows a toast or opens WithdrawActivity.
     */
    private volatile boolean isCountdownEnd = false;

    /**
     * Remaining-time phrase from the last tick, reused in the click toast; it stays empty until a
     * tick runs while counter data is present.
     */
    private String toastTipHead = "";
    /**
     * Pending-dialog flag: raised when the countdown ends and cleared by showWithdrawDialog, so a
     * countdown that ends while the page is hidden still gets its dialog on the next onResume.
     */
    private boolean needShowDialog = false;

    /**
     * One countdown tick. With seconds = 125 it shows "02:05" and the tip "2分钟后可提现"; with seconds
     * = 45 it shows "00:45" and "45秒…". At seconds = 0 neither branch matches, so toastTipHead
     * keeps its previous phrase.
     */
    private final Runnable counter = new Runnable() {
        @Override
        @SuppressLint("DefaultLocale")
        public void run() {
            final long minutes = seconds / 60;
            final long secondsOfMinute = seconds % 60;

            // Floored at 1, so a countdown under one minute still gives 1, never 0.
            mCountdownMin = minutes > 0 ? minutes : 1;

            tv_withdraw_counter_time.setText(String.format("%02d:%02d", minutes, secondsOfMinute));
            // The tip appears only once the counter data has arrived, since the phrase concerns
            // that withdrawal.
            if (mineViewModel.counterBeanLive.getValue() != null) {
                if (minutes > 0) {
                    toastTipHead = minutes + "分钟";
                } else if (minutes == 0 && secondsOfMinute > 0) {
                    toastTipHead = secondsOfMinute + "秒";
                }
                showTips(toastTipHead + "后可提现");
            }

            // While time is left the Runnable reposts itself one second later, so a start value of
            // N produces N + 1 ticks and the last one shows "00:00".
            if (seconds > 0) {
                seconds--;
                handler.postDelayed(this, 1000);
            } else {
                // Final tick: reload the balance, mark the end, show the withdraw button in place
                // of the counter, and hide the tip. The dialog opens now only if the page is
                // visible, otherwise needShowDialog holds it for onResume.
                mineViewModel.reqMyInfo();
                isCountdownEnd = true;
                hideCounter();
                hideTips();
                needShowDialog = true;
                if (pageIsVisible) {
                    showWithdrawDialog();
                }
            }
        }
    };

    @Override
    protected int layoutResID() {
        return R.layout.mine_holder_tastelink_wifi;
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        mSettingBtn.setOnClickListener(this);
        no_login_desc.setOnClickListener(this);
        ll_tv_withdraw_counter.setOnClickListener(this);
        tv_withdraw_money.setOnClickListener(this);
    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before showWithdrawDialog can run, so a countdown ending from here on shows its
        // dialog immediately.
        pageIsVisible = true;
        checkLogin();
        mineViewModel.reqMyInfo();
        if (needShowDialog) {
            showWithdrawDialog();
        }

        EventTracker.trackPageView("提现");
    }

    @Override
    public void onPause() {
        super.onPause();
        pageIsVisible = false;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The ViewModel is created first because the observers below and onResume both use it.
        mineViewModel = (new ViewModelProvider(this)).get(MineViewModel.class);
        recyclerView = view.findViewById(R.id.recyclerView);
        ll_tv_withdraw_counter = view.findViewById(R.id.ll_tv_withdraw_counter);
        tv_withdraw_money = view.findViewById(R.id.tv_withdraw_money);
        no_login_desc = view.findViewById(R.id.no_login_desc);
        tv_withdraw_money_tips = view.findViewById(R.id.tv_withdraw_money_tips);
        tv_withdraw_counter_time = view.findViewById(R.id.tv_withdraw_counter_time);
        cl_coin_wifi = view.findViewById(R.id.cl_coin_wifi);
        tv_welfare_cash_bean_total = view.findViewById(R.id.tv_welfare_cash_bean_total);
        tv_welfare_cash_total = view.findViewById(R.id.tv_welfare_cash_total);
        mSettingBtn = view.findViewById(R.id.iv_setting);
        mUserName = view.findViewById(R.id.tv_name);
        mHeadImg = view.findViewById(R.id.iv_img);
        mAdContainer = view.findViewById(R.id.flow_ad_container);
        super.onViewCreated(view, savedInstanceState);

        //初始化 link  数据
        mineViewModel.linkMineBeanLive.observe(this, linkMineBean -> {
            // Only the first module is shown, and a new adapter and layout manager are installed
            // on every emission. A null bean or an empty module list hides the whole section.
            if (linkMineBean != null && linkMineBean.getModuleList().size() > 0) {
                cl_coin_wifi.setVisibility(View.VISIBLE);
                LinkMineBean.ModuleBean moduleBean = linkMineBean.getModuleList().get(0);
                EarnListAdapter adapter = new EarnListAdapter(moduleBean.getContentList());
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(adapter);
            } else {
                cl_coin_wifi.setVisibility(View.GONE);
            }
        });

        mineViewModel.myInfoBeanLive.observe(this, signInfo -> {
            if (signInfo != null) {
                // A zero or negative balance leaves both texts as they were. Worked example: 12345
                // coins shows "12345" and, divided by 10000, "≈1.23元".
                if (signInfo.getCoin() > 0) {
                    tv_welfare_cash_bean_total.setText(String.format("%d", signInfo.getCoin()));
                    tv_welfare_cash_total.setText(String.format("≈%.2f元", (float) (signInfo.getCoin() / 10000f)));
                }
            }
        });

        mineViewModel.counterBeanLive.observe(this, withdrawInfo -> {
            // The countdown shows only for a new user whose withdraw entry has a positive coin
            // amount and positive countdown seconds. Any other value hides it, which also stops a
            // running tick chain.
            if (withdrawInfo != null
                    && withdrawInfo.getNewUser()
                    && (withdrawInfo.getJbbWithdrawAb() != null
                    && withdrawInfo.getJbbWithdrawAb().getCoin() > 0
                    && withdrawInfo.getJbbWithdrawAb().getCountDownSecs() > 0)) {
                showCounter(withdrawInfo.getJbbWithdrawAb().getCountDownSecs());
            } else {
                hideCounter();
            }
        });
        // The requests go out after the observers are registered, and their results reach the
        // screen through those observers.
        mineViewModel.reqMineCoinWifi();
        mineViewModel.reqUserWithdrawCounter();

        initFlow();
    }

    /**
     * Builds a banner ad request that renders into mAdContainer and asks the ad config to load and
     * show it automatically. Its listener does nothing beyond the base callbacks.
     */
    private void initFlow() {
        AdWorkerParams bannerAdWorkerParams = new AdWorkerParams();
        bannerAdWorkerParams.setBannerContainer(mAdContainer);//放 banner 广告的容器

        AdConfig.AdRequestParams bannerAdRequestParams = new AdConfig.AdRequestParams.Builder()
                .adWorkerParams(bannerAdWorkerParams)
                .iAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                    }
                })
                .productId("2350")
                .build();

        AdConfig.getDefault().adRequestAutoPlay(getActivity(), bannerAdRequestParams);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removes a pending tick so counter cannot touch this fragment's views after they are
            // destroyed. handler is null if no countdown was ever shown.
            handler.removeCallbacks(counter);
        }
    }

    /**
     * The handler is created lazily on the main looper, so ticks run on the UI thread. Removing
     * pending ticks before posting makes a repeated counter emission restart the countdown.
     * Otherwise two chains would run and each would decrement seconds, counting twice as fast.
     */
    public void showCounter(final long seconds) {
        ll_tv_withdraw_counter.setVisibility(View.VISIBLE);
        tv_withdraw_money.setVisibility(View.GONE);

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(counter);
        this.seconds = seconds;
        handler.post(counter);
    }

    /**
     * Besides swapping the visible button, this cancels any scheduled tick so the countdown stops.
     */
    public void hideCounter() {
        ll_tv_withdraw_counter.setVisibility(View.GONE);
        tv_withdraw_money.setVisibility(View.VISIBLE);

        if (handler != null) {
            handler.removeCallbacks(counter);
        }
    }

    public void showTips(final String tips) {
        tv_withdraw_money_tips.setVisibility(View.VISIBLE);
        tv_withdraw_money_tips.setText(tips);
    }

    public void hideTips() {
        tv_withdraw_money_tips.setVisibility(View.GONE);
    }

    // 检测是否登录
    private void checkLogin() {
        final UserInfo2 userInfo = ServiceRouter.getInstance().getAccountProvider().getWeixinLoginInfo();
        if (userInfo != null) {
            // 已经登录
            refreshUserInfo(userInfo);
        } else {
            // 未登录
            no_login_desc.setVisibility(View.VISIBLE);
            mUserName.setText(getString(R.string.tourist_mine));
            mHeadImg.setImageResource(R.drawable.icon_default_avatar);
        }
    }

    /**
     * The flag is cleared before the activity check, so a request made while detached is dropped
     * rather than retried. The stored preference limits the dialog to one showing while that
     * preference is kept. The dialog needs counter data and is passed the money from its withdraw
     * entry.
     */
    private void showWithdrawDialog() {
        if (!needShowDialog) {
            return;
        }
        needShowDialog = false;
        if (getActivity() == null) {
            return;
        }

        final PreferenceHelper preferenceHelper = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());

        if (!preferenceHelper.getBoolean("HAS_SHOW_WITHDRAW_DIALOG", false) && mineViewModel.counterBeanLive.getValue() != null) {
            WithdrawDialogActivity.startActivity(getActivity(), mineViewModel.counterBeanLive.getValue().getJbbWithdrawAb().getMoney());
            preferenceHelper.putBoolean("HAS_SHOW_WITHDRAW_DIALOG", true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the clicked view id. The Sensors Data click tracking at the end runs for
        // every branch, including ids not matched here.
        final int id = v.getId();
        if (R.id.iv_setting == id) {
            startActivity(new Intent(getContext(), EarnSettingActivity.class));
        } else if (R.id.no_login_desc == id) {
            EventTracker.trackAppClick("提现tab", "去登录");
            wxLogin();
        } else if (R.id.ll_tv_withdraw_counter == id) {
            EventTracker.trackAppClick("提现tab", "倒计时提现按钮");
            // Before the countdown ends, the toast reuses the last remaining-time phrase; if no
            // tick with counter data has run yet, that phrase is empty.
            if (!isCountdownEnd) {
                ToastUtils3.showSingleCentreToast(getContext(), "请" + toastTipHead + "后再来~", false);
            } else {
                gotoWithdrawActivity();
            }
        } else if (R.id.tv_withdraw_money == id) {
            EventTracker.trackAppClick("提现tab", "立即提现按钮");
            gotoWithdrawActivity();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void gotoWithdrawActivity() {
        final Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, WithdrawActivity.class));
        }
    }

    private void wxLogin() {
        ServiceRouter.getInstance().getAccountProvider().wxLogin(this);
    }

    @Override
    public void onComplete(UserInfo2 userInfo) {
        refreshUserInfo(userInfo);
        EventTracker.trackLogin("微信", true);
    }

    @Override
    public void onError(String msg) {
        // Failure and cancel both show a toast and record an unsuccessful login.
        ToastUtils3.showSingleToast(getContext(), "登录错误~");
        EventTracker.trackLogin("微信", false);
    }

    @Override
    public void onCancel() {
        ToastUtils3.showSingleToast(getContext(), "取消登录~");
        EventTracker.trackLogin("微信", false);
    }

    /**
     * Hides the login prompt and fills the name and avatar from the login record.
     */
    private void refreshUserInfo(UserInfo2 userInfo) {
        no_login_desc.setVisibility(View.GONE);
        mUserName.setText(userInfo.name);
        ImageLoadUtils.loadImageView(mHeadImg, userInfo.iconUrl);
    }

    /**
     * Adapter over the content list of the first module. It keeps the list reference it is given,
     * and the item count follows that list's size.
     */
    static class EarnListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        List<LinkMineBean.ModuleBean.ContentBean> items;

        public EarnListAdapter(List<LinkMineBean.ModuleBean.ContentBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_mine_earn_list, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final LinkMineBean.ModuleBean.ContentBean contentBean = items.get(position);
            holder.tv_content.setText(contentBean.getContentSubName());
            holder.tv_answer.setText(contentBean.getContentButtonText());
            Glide.with(holder.itemView.getContext()).load(contentBean.getContentImg()).into(holder.iv_logo);
            // Backslashes are stripped from the name, and the rest is rendered as HTML. API 24+
            // uses the overload with a mode flag; older versions use the single-argument form.
            String originText = contentBean.getContentName().replace("\\", "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tv_title.setText(Html.fromHtml(originText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tv_title.setText(Html.fromHtml(originText));
            }

            // A new listener is set on every bind, replacing the recycled holder's old one, so
            // each click uses the contentBean of the current position. The jump type "h5" opens
            // the common web activity with the jump URL; any other type goes to RouterUtils.
            holder.tv_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EventTracker.trackAppClick("提现tab", holder.tv_title.getText().toString());
                    if ("h5".equals(contentBean.getJumpType())) {
                        ARouter.getInstance().build("/web/CommonWebViewActivity")
                                .withString("title", "")
                                .withString("htmlUrl", contentBean.getJumpUrl())
                                .navigation();
                    } else {
                        RouterUtils.navigation(contentBean.getJumpUrl(), v.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The four fields are filled by ButterKnife.bind in the constructor, which uses the matching
     * generated binding class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_answer)
        TextView tv_answer;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
