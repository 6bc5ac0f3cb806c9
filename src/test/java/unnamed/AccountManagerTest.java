package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static unnamed.TestSupport.await;

import android.app.Activity;
import android.app.Application;

import com.obraren.business.net.ApiUrlHelper;
import com.obraren.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account: login against the server, the WeChat sign-in and the kept WeChat login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountManagerTest {

    private UserInfo loggedIn;
    private String error;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.resetData();
        AccountManager.onDestory();
    }

    private LoginCallback2 callback() {
        return new LoginCallback2() {
            @Override
            public void success(UserInfo userInfo) {
                loggedIn = userInfo;
            }

            @Override
            public void error(String msg) {
                error = String.valueOf(msg);
            }
        };
    }

    @Test
    public void loginKeepsTheUserAndHisWeixinBindingAcrossARestart() throws Exception {
        AccountManager.getInstance().accountLogin(callback());
        await(() -> loggedIn != null || error != null);

        assertNull(error);
        assertEquals("10001", loggedIn.userId);
        assertEquals("小明", loggedIn.getWxInfo().name);
        assertEquals("o-1", loggedIn.getWxInfo().openid);
        AccountManager.onDestory();
        assertEquals("10001", AccountManager.getInstance().getUserInfo().userId);
    }

    @Test
    public void aFailedLoginReachesTheErrorCallbackAndKeepsNoUser() throws Exception {
        StubServer.DATA.put("accountUser", "not json");
        AccountManager.getInstance().accountLogin(callback());
        await(() -> loggedIn != null || error != null);

        assertNotNull(error);
        assertNull(loggedIn);
        assertNull(AccountManager.getInstance().getUserInfo());
    }

    @Test
    public void weixinSignInWithoutWeixinInstalledReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] result = new String[1];
        AccountManager.getInstance().weixinAuthorize(activity, new WeixinShareCallback() {
            @Override
            public void onComplete(UserInfo2 userInfo) {
                result[0] = "complete";
            }

            @Override
            public void onError(String msg) {
                result[0] = msg;
            }

            @Override
            public void onCancel() {
                result[0] = "cancel";
            }
        });

        assertEquals("未安装微信", result[0]);
    }

    @Test
    public void theWeixinLoginSurvivesARestartUntilLogout() {
        UserInfo2 info = new UserInfo2();
        info.name = "小明";
        info.openid = "o-1";
        AccountManager.getInstance().updateWxInfo("tk-1", info);
        AccountManager.onDestory();

        UserInfo2 kept = AccountManager.getInstance().getWxInfo();
        assertEquals("o-1", kept.openid);
        assertEquals("tk-1", kept.getServeAccessToken());
        assertEquals("tk-1", ApiUrlHelper.getAccessToken());

        AccountManager.getInstance().wxLogout();
        AccountManager.onDestory();
        assertNull(AccountManager.getInstance().getWxInfo());
        assertNull(ApiUrlHelper.getAccessToken());
    }
}
