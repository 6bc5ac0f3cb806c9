package com.obraren.main.setting.earnresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.main.R;
import com.obraren.stubserver.StubServer;
import com.obraren.web.CommonWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountManager;
import unnamed.AppSpConfig;
import unnamed.UserInfo2;

/** The settings rows that act on the account: cancel account, feedback, log out. */
@RunWith(RobolectricTestRunner.class)
public class EarnSettingRowsTest {

    @After
    public void tearDown() {
        AppSpConfig.setNatureUser(false);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAccountAsksTheServerOrTheSdkPageAndThenWaits() throws Exception {
        StubServer.resetData();
        StubServer.start();
        AppSpConfig.setNatureUser(true);
        PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(RuntimeEnvironment.getApplication());
        sp.putBoolean("IS_NATURAL_CHANNEL", false);
        sp.commitImmediate();
        EarnSettingActivity activity = Robolectric.buildActivity(EarnSettingActivity.class).setup().get();
        View cancelRow = activity.findViewById(R.id.rl_setting_signOut);
        assertEquals(View.VISIBLE, cancelRow.getVisibility());

        // Not a natural-channel install: the server cancels the account.
        click(cancelRow);
        waitForToast("注销成功");
        assertEquals(true, StubServer.DATA.get("accountCancelled"));

        // Natural channel: the SDK's page files the application, after which a tap only tells to wait.
        sp.putBoolean("IS_NATURAL_CHANNEL", true);
        sp.commitImmediate();
        click(cancelRow);
        AlertDialog sdkPage = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        sdkPage.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(cancelRow);
        assertEquals("您已申请注销账号，请等待平台处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensTheFeedbackPage() throws Exception {
        EarnSettingActivity activity = Robolectric.buildActivity(EarnSettingActivity.class).setup().get();
        click(activity.findViewById(R.id.rl_feedback));
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("htmlUrl").endsWith("/feedback"));
    }

    @Test
    public void logOutDropsTheWeChatLoginAndCloses() {
        AccountManager.getInstance().updateWxInfo("tk-wx", new UserInfo2());
        EarnSettingActivity activity = Robolectric.buildActivity(EarnSettingActivity.class).setup().get();
        View logout = activity.findViewById(R.id.rl_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        click(logout);
        assertNull(ApiUrlHelper.getAccessToken());
        assertNull(AccountManager.getInstance().getWxInfo());
        assertTrue(activity.isFinishing());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
    }
}
