package com.obraren.business.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obraren.business.router.account.IAccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountManager;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class ServiceRouterTest {

    /** The router hands out the running app, and an account provider that follows the WeChat login. */
    @Test
    public void routerGivesAppAndAccountProvider() {
        assertSame(RuntimeEnvironment.getApplication(), ServiceRouter.getInstance().getAppBuildConfig().getApplicationContext());

        IAccountService account = ServiceRouter.getInstance().getAccountProvider();
        account.wxLogout();
        assertFalse(account.isLogined(RuntimeEnvironment.getApplication()));
        assertNull(account.getWeixinLoginInfo());

        UserInfo2 wx = new UserInfo2();
        wx.name = "小明";
        AccountManager.getInstance().updateWxInfo("token-1", wx);
        assertTrue(account.isLogined(RuntimeEnvironment.getApplication()));
        assertEquals("小明", account.getWeixinLoginInfo().name);

        account.wxLogout();
        assertFalse(account.isLogined(RuntimeEnvironment.getApplication()));
    }
}
