package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * WeChat authorization through the share SDK: the profile it returns becomes a UserInfo2.
 */
public class PlatformAuthActivity {

    public static void authorize(Activity activity, WeixinShareCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new Listener(callback) {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                UserInfo2 info = new UserInfo2();
                info.uid = data.get("uid");
                info.openid = data.get("openid");
                info.name = data.get("name");
                info.iconUrl = data.get("iconurl");
                info.gender = data.get("gender");
                info.accessToken = data.get("accessToken");
                info.refreshToken = data.get("refreshToken");
                info.expiration = data.get("expiration");
                info.city = data.get("city");
                info.country = data.get("country");
                info.prvinice = data.get("province");
                callback.onComplete(info);
            }
        });
    }

    public static void deleteOauth(Activity activity, WeixinShareCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new Listener(callback) {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                callback.onComplete(null);
            }
        });
    }

    private abstract static class Listener implements UMAuthListener {

        private final WeixinShareCallback callback;

        Listener(WeixinShareCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable t) {
            callback.onError(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int action) {
            callback.onCancel();
        }
    }
}
