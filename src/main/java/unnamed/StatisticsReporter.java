/*
 * Setup stores the token, starts the SDK, resets the registry and loads config; ad events go to
 * AppLog under one fixed name.
 */
package unnamed;

import android.content.Context;

import com.bytedance.applog.AppLog;

public class StatisticsReporter {

    public static void initSdk(Context appContext, String globalToken) {
        // String concatenation turns a null token into the text "null".
        TokenHolder.token = "" + globalToken;
        SdkInitializer.initialize(appContext);

        ObjectRegistry.reset();
        ConfigLoader.load();
    }

    public static void reportAd(final AdStatsEvent params) {
        reportEvent(AdEventPayload.fromAdData(params));
    }

    public static void reportEvent(AdEventPayload logParams) {
        AppLog.onEventV3("statisticssdk_uroi_ad", logParams.toJson());
    }
}
