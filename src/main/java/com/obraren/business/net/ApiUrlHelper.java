package com.obraren.business.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the server URLs and the common request fields (phead) of every request.
 * The host is a setting: the system property "app.server", which points at this machine.
 */
public class ApiUrlHelper {

    public static final String HOST_PROPERTY = "app.server";
    private static final String DEFAULT_HOST = "http://127.0.0.1:18080";
    private static final int PVERSION = 1;

    private static volatile String accessToken;

    public static String getHost(boolean isDebug) {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    public static String getUrl(String path, String serviceName, boolean isDebug) {
        return getUrl(getHost(isDebug), path, serviceName, isDebug);
    }

    public static String getUrl(String host, String path, String serviceName, boolean isDebug) {
        return host + "/" + serviceName + path;
    }

    public static String getToolUrl(String path, String serviceName, boolean isDebug) {
        return getUrl(path, serviceName, isDebug);
    }

    public static String getUrlVipGift(int funId, String serviceName, boolean isDebug) {
        return getUrl("/common?funid=" + funId, serviceName, isDebug);
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static int getPversion() {
        return PVERSION;
    }

    public static String getPhoneId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? Build.SERIAL : androidId;
    }

    /**
     * The device and user fields that every request carries.
     */
    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("phoneid", getPhoneId(context));
            phead.put("pversion", getPversion());
            phead.put("platform", "android");
            phead.put("sys", Build.VERSION.SDK_INT);
            phead.put("model", Build.MODEL);
            phead.put("pkg", context.getPackageName());
            phead.put("access_token", accessToken == null ? "" : accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phead;
    }

    public static JSONObject getPostDataWithPhead(Context context) {
        return getPostDataWithPhead(getPheadJson(context));
    }

    public static JSONObject getPostDataWithPhead(JSONObject phead) {
        JSONObject data = new JSONObject();
        try {
            data.put("phead", phead);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The body that is posted: {"data": ...}.
     */
    public static JSONObject getParamJsonObject(JSONObject data, boolean isDebug) {
        JSONObject param = new JSONObject();
        try {
            param.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
