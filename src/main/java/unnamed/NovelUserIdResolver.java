/*
 * Chooses the user id for novel content from NovelParams. When auto-account is off, or no user
 * service is registered, the caller's id is returned unchanged. Otherwise the WeChat login user id
 * is used, then the scene ad module's device id, then the Android id.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.content.novel.NovelParams;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;
import com.obraren.sceneadsdk.base.utils.device.Machine;

/**
 * 解析业务方传入的 {@code userId}：开启自动绑定账号时优先使用微信登录结果，其次设备标识。
 */
public final class NovelUserIdResolver {

    public static String resolveUserId(NovelParams novelParams) {
        String uid = novelParams.getUserId();
        if (!novelParams.isAutoAccount()) {
            return uid;
        }
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService == null) {
            return uid;
        }
        String wxUserId;
        WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
        // When a login result exists, its user id is returned even if that id is empty. The device
        // fallbacks apply only when there is no login result.
        if (wxUserLoginResult != null) {
            wxUserId = wxUserLoginResult.getUserId();
        } else {
            IModuleSceneAdService moduleService = ServiceLocator.getService(IModuleSceneAdService.class);
            String deviceId = moduleService == null ? null : moduleService.getMidInfoDeviceId();
            // A missing module or an empty device id falls back to the Android id, read through
            // the user service's application context.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Machine.getAndroidId(userService.getApplicationContext());
            }
            wxUserId = deviceId;
        }
        return wxUserId;
    }
}
