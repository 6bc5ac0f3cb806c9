/*
 * Handles launch requests whose JSON parameter has type "exchange" by opening the withdraw screen
 * through the registered support service, returning true only in that case.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 提现页面跳转处理器
 * </pre>
 */
public class ExchangeLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String param) {
        try {
            JSONObject paramObject = new JSONObject(param);
            String type = paramObject.optString("type");
            if (TextUtils.isEmpty(type)) return false;
            if (type.equals("exchange")) {
                ISupportService supportService = ServiceManager.getService(ISupportService.class);
                supportService.launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
