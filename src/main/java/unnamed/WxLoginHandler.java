/*
 * Runs WeChat login in two stages: authorization through AccountServiceImp with the application
 * context, then a bind request through the idiom activity service. Only when that request succeeds
 * does it store the server token and user info in AccountManager, set the ad SDK user identity and
 * report onComplete to the caller on the UI thread. Authorization errors and cancellation pass
 * straight through.
 */
package unnamed;

import com.obraren.account.router.AccountServiceImp;
import com.obraren.business.router.ServiceRouter;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

public class WxLoginHandler implements WxLoginService {
    public long lastLoginAt;


    @Override
    public void wxLogin(final WeixinShareCallback callback) {
        new AccountServiceImp().weixinAuthorize(ServiceRouter.getInstance().getAppBuildConfig().getApplicationContext(), new WeixinShareCallback() {
            public long mLastNotifyExceptionTime;

            @Override
            public void onComplete(final UserInfo2 userInfo) {
                // An exception thrown while starting the bind request is logged, then reported to
                // the caller as onError on the UI thread with the exception text appended.
                try {
                    ServiceRouter.getInstance()
                            .getIdiomActivityService()
                            .withdrawToolBindWechat(
                                    userInfo,
                                    jsonObject -> {
                                        LogUtils.i("登录成功：" + jsonObject);
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        // The token stays empty when the response has no data
                                        // object. optString also gives an empty string for a
                                        // missing token, so updateWxInfo can receive an empty
                                        // token.
                                        String token = "";
                                        if (data != null) {
                                            token = data.optString("token");
                                        }
                                        final String finalToken = token;
                                        // Only the caller notification is posted to the UI thread.
                                        // The account and SDK updates below run on the current
                                        // thread, so this code does not fix their order relative
                                        // to the callback.
                                        ThreadUtils2.runInUIThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        callback.onComplete(userInfo);
                                                    }
                                                });
                                        AccountManager.getInstance().updateWxInfo(finalToken, userInfo);
                                        // The ad SDK gets the WeChat access token from userInfo,
                                        // not the server token stored just above.
                                        SceneAdSdk.updateUserIdentify(userInfo.accessToken);
                                    },
                                    volleyError -> {
                                        LogUtils.e("微信登录上报异常");
                                        ThreadUtils2.runInUIThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        callback.onError("微信登录上报异常");
                                                    }
                                                });
                                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("微信登录异常:" + e);
                    ThreadUtils2.runInUIThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError("微信登录异常:" + e);
                                }
                            });
                }
            }

            // Unlike the success path, errors and cancellation are forwarded on the thread the
            // authorization callback uses, with no post to the UI thread.
            @Override
            public void onError(String errorMessage) {
                LogUtils.e("微信登录失败:" + errorMessage);
                callback.onError("微信登录失败:" + errorMessage);
            }

            @Override
            public void onCancel() {
                LogUtils.i("取消微信登录");
                callback.onCancel();
            }

            public void discardText(String text) {
            }
            public void ignoreText(String text) {
            }
            public void skipText(String text) {
            }
            public void dropText(String text) {
            }
            public void consumeText(String text) {
            }
            public void acceptText(String text) {
            }
            public void releaseText(String text) {
            }
            public void passText(String text) {
            }
            // Overrides test03 with an empty body, so this callback ignores it.
            @Override
            public void test03(String text) {
            }
            public void holdText(String text) {
            }
            public void clearText(String text) {
            }

        });
    }

    public void discardText(String text) {
    }
    public void ignoreText(String text) {
    }
    public void skipText(String text) {
    }
    public void dropText(String text) {
    }
    public void consumeText(String text) {
    }
    public void acceptText(String text) {
    }
    public void releaseText(String text) {
    }
    public void passText(String text) {
    }
    /**
     * The WxLoginService test03 is likewise a no-op here.
     */
    @Override
    public void test03(String text) {
    }
    public void holdText(String text) {
    }
    public void clearText(String text) {
    }
}
