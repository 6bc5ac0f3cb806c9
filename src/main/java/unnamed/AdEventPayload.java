/*
 * Assembles an analytics event as JSON: create or fromAdData fills a payload, whose constructor
 * stamps the creation time and gathers debug flags and app ids, and toJson then nests the event
 * fields, those debug fields and freshly collected app info under fixed keys. For ad events,
 * fromAdData flattens an AdStatsEvent into ad fields plus merged per-event and global extras. Each
 * builder swallows errors, so a failure yields a partly filled object rather than an exception.
 */
package unnamed;

import com.bytedance.applog.AppLog;

import java.util.Map;

import org.json.JSONObject;

public final class AdEventPayload {

    private String eventIdCp;
    private String eventType;
    private JSONObject eventInfo;
    private JSONObject eventExt;
    private JSONObject userInfo;
    private JSONObject debugInfo;
    /**
     * Captured once at construction as decimal milliseconds text, so toJson reports when the
     * payload was created, not when it is serialized.
     */
    private String eventTime = "" + System.currentTimeMillis();

    /**
     * Private so instances come only from create, which sets the event fields after the debug info
     * has been built here.
     */
    private AdEventPayload() {
        debugInfo = buildDebugInfo();
    }

    public static AdEventPayload create(String eventIdCp, String eventType, JSONObject eventInfoJson
            , JSONObject eventExtJson, JSONObject userInfoJSon) {
        AdEventPayload payload = new AdEventPayload();
        payload.eventIdCp = eventIdCp;
        payload.eventType = eventType;
        payload.eventInfo = eventInfoJson;
        payload.eventExt = eventExtJson;
        payload.userInfo = userInfoJSon;
        return payload;
    }

    /**
     * Ad events always use the type "ad" and carry no user info.
     */
    public static AdEventPayload fromAdData(AdStatsEvent adData) {
        return create(adData.getEventIdCp()
                , "ad"
                , buildAdInfo(adData)
                , buildExtras(adData)
                , null);
    }

    /**
     * Copies per-event extras first and global extras second, so on a shared key the global value
     * wins: event {a:1} with global {a:2, b:3} yields {a:2, b:3}.
     */
    private static JSONObject buildExtras(AdStatsEvent event) {
        Map<String, Object> eventExtra = event.getExtras();
        Map<String, Object> globalExtra = GlobalEventExtras.getExtras();
        JSONObject r = new JSONObject();
        try {
            if (eventExtra != null && eventExtra.size() > 0) {
                for (Map.Entry<String, Object> entry : eventExtra.entrySet()) {
                    r.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }


        // Kept in its own try so that a failure while copying event extras still lets the global
        // extras be added.
        try {
            if (globalExtra != null && globalExtra.size() > 0) {
                for (Map.Entry<String, Object> entry : globalExtra.entrySet()) {
                    r.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }

        return r;
    }

    private JSONObject buildDebugInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            //是否debug包 是：1  否：0
            jsonObject.put("is_debug", DebugMode.isDebug() ? 1 : 0);
            //打点sdk的app id
            jsonObject.put("self_aid", SdkIds.selfAid);
            //打点sdk集成的app id
            jsonObject.put("host_aid", AppLog.getAid());

        } catch (Throwable e) {

        }
        return jsonObject;
    }

    private static JSONObject buildAdInfo(AdStatsEvent event) {
        JSONObject adInfo = new JSONObject();
        try {
            adInfo.put("statisticssdk_ad_id", event.getStatisticsAdId());
            adInfo.put("ad_placement_id", event.getPlacementId());
            adInfo.put("ad_operate", event.getOperate() == null ? "" : event.getOperate());
            adInfo.put("ad_type", event.getAdType());
            adInfo.put("ad_resource_type", event.getResourceType());
            adInfo.put("ad_adn", event.getAdn() == null ? "" : event.getAdn());
            // Maps the Boolean to 1 or 0 and a missing value to an empty string, so true gives 1
            // and false gives 0.
            adInfo.put("if_price", event.getIfPrice() == null ? "" : Integer.valueOf(event.getIfPrice().booleanValue() ? 1 : 0));
            adInfo.put("ad_price", event.getPrice());
            adInfo.put("ad_union_type", event.getUnionType() == null ? "" : event.getUnionType());
            adInfo.put("ad_third_sdk_version", event.getThirdSdkVersion());
            adInfo.put("statisticssdk_first_channel", event.getFirstChannel() == null ? "" : event.getFirstChannel());
            adInfo.put("statisticssdk_second_channel", event.getSecondChannel());

        } catch (Exception e) {

        }
        // Logged after the try, so if a put throws, the partly built object is still logged and
        // returned.
        StatsLog.log("UROIStatsSdk", "onAdEvent", adInfo);
        return adInfo;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id_cp", eventIdCp);
            json.put("event_type", eventType);
            json.put("event_info", eventInfo);
            json.put("event_ext", eventExt);
            json.put("user_info", userInfo);
            json.put("event_time", eventTime);
            json.put("debug_info", debugInfo);
            // Collected anew on each call, unlike the debug info fixed at construction.
            JSONObject appInfo = AppInfoCollector.collect();
            json.put("app_info", appInfo);
        } catch (Throwable e) {

        }

        return json;
    }
}
