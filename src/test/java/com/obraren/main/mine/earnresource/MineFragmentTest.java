package com.obraren.main.mine.earnresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.main.R;
import com.obraren.main.mine.earnresource.viewmodel.MineViewModel;
import com.obraren.main.setting.earnresource.EarnSettingActivity;
import com.obraren.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.function.BooleanSupplier;

import unnamed.AppSpConfig;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Out of review mode, so the banner ad loads.
        AppSpConfig.setIsReview(false);
        StubServer.resetData();
        StubServer.start();
    }

    @After
    public void tearDown() {
        AppSpConfig.setIsReview(true);
        StubServer.resetData();
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on it). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private MineFragment show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The main screen's mine tab, as its route gives it.
        MineFragment fragment = (MineFragment) ARouter.getInstance().build("/main/tab/wifi/MineFragmentEarn").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheServersCoinsEarnListCountdownAndBanner() throws Exception {
        MineFragment fragment = show();
        View view = fragment.getView();
        TextView coins = view.findViewById(R.id.tv_welfare_cash_bean_total);
        RecyclerView list = view.findViewById(R.id.recyclerView);

        waitFor(() -> "25000".equals(coins.getText().toString()));
        assertEquals("≈2.50元", ((TextView) view.findViewById(R.id.tv_welfare_cash_total)).getText().toString());

        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_coin_wifi).getVisibility());

        // A new user waits for the withdraw: the countdown replaces the withdraw button.
        waitFor(() -> view.findViewById(R.id.ll_tv_withdraw_counter).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.tv_withdraw_money).getVisibility());
        String time = ((TextView) view.findViewById(R.id.tv_withdraw_counter_time)).getText().toString();
        assertTrue(time, time.matches("(10:00|09:5\\d)"));

        // Not logged in: the login prompt and the tourist name.
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_login_desc).getVisibility());
        assertEquals("游客", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());

        FrameLayout banner = view.findViewById(R.id.flow_ad_container);
        waitFor(() -> banner.getChildCount() > 0);
    }

    @Test
    public void withdrawOpenAtOnceShowsTheWithdrawButton() throws Exception {
        StubServer.DATA.put("withdrawOpensAt", System.currentTimeMillis() - 1000);
        MineFragment fragment = show();
        View view = fragment.getView();
        TextView coins = view.findViewById(R.id.tv_welfare_cash_bean_total);
        waitFor(() -> "25000".equals(coins.getText().toString()));
        MineViewModel model = new ViewModelProvider(fragment).get(MineViewModel.class);
        waitFor(() -> model.counterBeanLive.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.ll_tv_withdraw_counter).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_withdraw_money).getVisibility());
    }

    /** The page's view made anew (as the tabs do) asks for the withdraw data again: the countdown still goes a second a second. */
    @Test
    public void theCountdownKeepsItsPaceWhenItsDataComesAgain() throws Exception {
        MineFragment fragment = show();
        waitFor(() -> fragment.getView().findViewById(R.id.ll_tv_withdraw_counter).getVisibility() == View.VISIBLE);
        // The withdraw now opens in 5 minutes.
        StubServer.DATA.put("withdrawOpensAt", System.currentTimeMillis() + 300_000L);
        fragment.requireFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.requireFragmentManager().beginTransaction().attach(fragment).commitNow();
        TextView time = fragment.getView().findViewById(R.id.tv_withdraw_counter_time);
        waitFor(() -> time.getText().toString().matches("(05:00|04:5\\d)"));
        int shown = LocalTime.parse("00:" + time.getText()).toSecondOfDay();

        // Ten ticks, the next one half a second off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500));
        assertEquals(shown - 10, LocalTime.parse("00:" + time.getText()).toSecondOfDay());
    }

    /** The login prompt signs in with WeChat through the login SDK; its failure is told and the prompt stays. */
    @Test
    public void theLoginPromptSignsInWithWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        View view = show().getView();
        view.findViewById(R.id.no_login_desc).performClick();
        waitFor(() -> "登录错误~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_login_desc).getVisibility());
    }

    @Test
    public void theSettingButtonOpensTheSettings() {
        MineFragment fragment = show();
        fragment.getView().findViewById(R.id.iv_setting).performClick();
        assertEquals(EarnSettingActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
