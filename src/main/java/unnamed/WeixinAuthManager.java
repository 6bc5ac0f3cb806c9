/*
 * Singleton that starts or revokes WeChat authorization through PlatformAuthActivity and offers an
 * auto-login entry point built on it. Authorizing and revoking both resolve an Activity from the
 * given context, fall back to the current activity on the stack, and return silently when the
 * context is null or no activity is found. Auto-login checks that WeChat is installed, signals the
 * callback's start, then authorizes with a listener that maps errors and cancellation to the
 * callback's onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ToastUtils3;
import com.obraren.business.router.account.other.LoginCallback;
import com.obraren.business.utils.ActivityStackManager;
import com.obraren.business.utils.AppHelper;

/**
 * <pre>
 *     desc   : 微信授权
 * </pre>
 */
public class WeixinAuthManager implements AutoLoginCallback,WeixinAuthService {


    private WeixinAuthManager(){}

    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final WeixinAuthManager INSTANCE = new WeixinAuthManager();
    }

    public static WeixinAuthManager getInstance() {
       return InstanceHolder.INSTANCE;
    }
    /**
     * 微信授权
     */
    @Override
    public void weixinAuthorize(Context context, final WeixinShareCallback listener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
        }

        // When WeChat is missing, the listener gets an error and a toast is shown; listener is
        // dereferenced here, so it must be non-null.
        if (!AppHelper.isWeixinInstall(activity)) {
            listener.onError("未安装微信");
            ToastUtils3.showSingleToast(context, "请安装微信");
            return;
        }

        PlatformAuthActivity.authorize(activity, listener);
    }

    @Override
    public void weixinDeleteOauth(Context context, WeixinShareCallback listener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
        }

        PlatformAuthActivity.deleteOauth(activity, listener);
    }


    @Override
    public void authorizeAutoLogin(String platform, Context context, @Nullable LoginCallback callback) {

        // Returns without touching the callback when WeChat is not installed, so onStart is never
        // reported in that case.
        if (!AppHelper.isWeixinInstall(context)) {
            return;
        }

        if (callback != null) {
            callback.onStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }

        this.weixinAuthorize(context, new AbstractTaskListener() {
            @Override
            public void onComplete(UserInfo2 userInfo) {
                super.onComplete(userInfo);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if(callback != null){
                    callback.onError();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if(callback != null){
                    callback.onError();
                }
            }
        });
    }
}
