package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.net.ApiJsonRequest;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.business.net.BaseRequestModel;
import com.obraren.business.utils.AppHelper;

import org.json.JSONObject;

/**
 * Asks the server for the feature switches (the shake red packet and the like).
 */
public class SwitchConfigManager extends BaseRequestModel {

    private static SwitchConfigManager instance;

    public interface SwitchCallback<T> {

        void onSuccess(T data);

        void onFailed();

        void test03(String s);
    }

    private SwitchConfigManager() {
        super(AppHelper.getApplicationContext());
    }

    public static synchronized SwitchConfigManager getInstance() {
        if (instance == null) {
            instance = new SwitchConfigManager();
        }
        return instance;
    }

    public static boolean isOpen(int state) {
        return state == 1;
    }

    /**
     * The answer arrives on the main thread; a failed request or a reply without data is a failure.
     */
    public void requestSwitchConfig(SwitchCallback<SwitchConfigData> callback) {
        String url = ApiUrlHelper.getUrl("/api/common/switchConfig", getServiceName(), DebugUtils.isDebug());
        JSONObject jsonObject = ApiUrlHelper.getPostDataWithPhead(params);
        ApiJsonRequest request = new ApiJsonRequest(url, ApiUrlHelper.getParamJsonObject(jsonObject, DebugUtils.isDebug()),
                response -> {
                    JSONObject data = response.optJSONObject("data");
                    if (data == null) {
                        callback.onFailed();
                        return;
                    }
                    callback.onSuccess(JSON.parseObject(data.toString(), SwitchConfigData.class));
                }, error -> callback.onFailed());
        request.setContentType(true);
        requestQueue.add(request);
    }
}
