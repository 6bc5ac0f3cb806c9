/*
 * Sends named analytics events to the Sensors Data SDK, one static method per event. Each method
 * packs its arguments into a fresh JSONObject under fixed property keys and passes it, with a
 * fixed event name, to SensorsDataAPI.sharedInstance().track. If a JSONException occurs, its stack
 * trace is printed and that event is not sent. The methods share no state and can be called in any
 * order. Event and property names are literal strings, so changing one changes what the analytics
 * side receives.
 */
package com.obraren.business.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    public long reservedValue;

    /**
     * 登陆
     *
     * @param type   登陆类型
     * @param status 登陆状态
     */
    public static void trackLogin(String type, boolean status) {
        try {
            JSONObject properties = new JSONObject();
            // For example, trackLogin("sms", true) sends the event log_in with
            // {"log_in_type":"sms","is_log_in":true}. A null type leaves log_in_type out, because
            // JSONObject.put with a null value removes the key.
            properties.put("log_in_type", type);
            properties.put("is_log_in", status);
            SensorsDataAPI.sharedInstance().track("log_in", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 壁纸 applog
     *
     * @param state 壁纸状态
     */
    public static void trackWallpaper(String state) {
        try {
            JSONObject properties = new JSONObject();
            // The state string is sent exactly as given, with no check against a fixed set of
            // values.
            properties.put("wallpaper_state", state);
            SensorsDataAPI.sharedInstance().track("wallpaper", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面浏览
     *
     * @param page 页面
     */
    public static void trackPageView(String page) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", page);
            SensorsDataAPI.sharedInstance().track("page_view", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用内部点击
     *
     * @param page          页面
     * @param elementModule 具体模块
     */
    public static void trackAppClick(String page, String elementModule) {
        try {
            JSONObject properties = new JSONObject();
            // Uses the same page_name key as trackPageView, plus ck_module for the clicked part of
            // the page.
            properties.put("page_name", page);
            properties.put("ck_module", elementModule);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗浏览
     *
     * @param title 弹窗信息描述
     */
    public static void trackPopShow(String title) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", title);
            // PopShow and PopClick are sent exactly as written here, unlike the snake_case event
            // names in the other methods.
            SensorsDataAPI.sharedInstance().track("PopShow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗点击
     *
     * @param title 弹窗信息描述
     * @param type  点击元素
     */
    public static void trackPopClick(String title, String type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", title);
            // Uses the same pop_title key as trackPopShow, so a pop-up's show and click events
            // carry matching titles.
            properties.put("pop_button_element", type);
            SensorsDataAPI.sharedInstance().track("PopClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限授权
     *
     * @param type     授权类型
     * @param istather 授权状态
     */
    public static void trackPermissionAuthority(String type, String istather) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("authority_type", type);
            // The state is sent as a String, unlike the boolean is_log_in in trackLogin.
            properties.put("authority_state", istather);
            SensorsDataAPI.sharedInstance().track("permission_authority", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void ignoreText(String str) {
    }

    public void discardText(String str) {
    }

    public void skipText(String str) {
    }

    public void dropText(String str) {
    }

    public void swallowText(String str) {
    }

    public void test03(String str) {
    }

    public void absorbText(String str) {
    }

    public void acceptText(String str) {
    }

    public void receiveText(String str) {
    }

    public void takeText(String str) {
    }

    public void passText(String str) {
    }
}
