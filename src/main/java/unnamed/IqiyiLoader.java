/*
 * Base for loaders of an ad SDK that reports failures as integer codes. It prefixes the log tag
 * with the scene ad id and maps codes to readable messages. handleLoadFailure records the failure
 * and passes control to the next loader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class IqiyiLoader extends AdLoader {

    public long startTime;

    public IqiyiLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
        AD_LOG_TAG = "iqiyi_" + sceneAdId;
    }

    /**
     * 爱奇艺SDk通过code返回错误信息，通过不同code设置对应中文信息。
     */
    public final String getErrorMessage(int code, @Nullable String message) {

        // A non-empty SDK message wins. Only a null or empty one is replaced by the text for the
        // code: code 3 with null gives the no-ad text, and code 7 falls through to the
        // unknown-error text.
        if (!TextUtils.isEmpty(message)) {
            return message;
        }

        switch (code) {

            case 1: {
                message = "广告请求网络错误";
                break;
            }
            case 2: {
                message = "广告数据解析错误";
                break;
            }
            case 3: {
                message = "没有广告:1.媒体id，广告位id设置错误2.策略禁止，不允许返回广告";
                break;
            }
            case 4: {
                message = "广告素材加载失败";
                break;
            }
            case 5: {
                message = "没有广告召回";
                break;
            }
            case 6: {
                message = "广告位id无效";
                break;
            }
            default: {
                message = "未知错误";
                break;
            }
        }

        return message;
    }

    public final void handleLoadFailure(int code, @Nullable String message) {
        // The recorded stat is "code-message", for example 6 followed by the invalid-position-id
        // text.
        loadFailStat(code + "-" + getErrorMessage(code, message));
        loadNext();
    }

}
