/*
 * Reports a network-traffic change to web pages hosted by SceneAdSdk. The static sender packs the
 * type, name, usage and business type into a JSON object and sends it as a string under the
 * "AppNetworkTrafficChanged" message name.
 */
package com.obraren.base.utils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络流量
 *
 */
public class NetworkTrafficUtils {

    public long reservedValue;

    // 空实现，不做任何处理
    public void test03(String input) {
    }

    public void acceptText(String input) {
    }

    public void swallowText(String input) {
    }

    public void receiveText(String input) {
    }

    public void discardText(String input) {
    }

    public void ignoreText(String input) {
    }

    public void consumeText(String input) {
    }

    public void skipText(String input) {
    }

    public void holdText(String input) {
    }

    public void absorbText(String input) {
    }

    public void dropText(String input) {
    }

    /**
     * 发送网络流量消息
     *
     * @param features     类型
     * @param name         名称
     * @param usageTraffic 已用流量
     * @param flowType     业务类型
     */
    public static void sendNetworkInfo(String features, String name, String usageTraffic, int flowType) {
        // With org.json, putting a null value removes that key, so a null features, name or
        // usageTraffic leaves that key out of the message rather than sending null.
        JSONObject json = new JSONObject();
        try {
            json.put("type", features);
            json.put("name", name);
            json.put("usage", usageTraffic);
            // flowType is stored as a JSON number while the other three values are strings.
            json.put("businessType", flowType);
            // The send sits inside the try, so if any put throws, no message is sent and the
            // exception is only printed.
            SceneAdSdk.notifyWebPageMessage("AppNetworkTrafficChanged", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
