/*
 * Turns @SensorTrack fields into analytics events by reflecting over a target's declared fields.
 * initTrack must run first: it sets each annotated field to its own name, so the field's value can
 * later be passed back to injectTrack as a key. injectTrack finds the annotated field with that
 * name, builds a JSONObject from its FixedAttribute pairs and hands it to startUpload, which sends
 * it through SensorsDataAPI. Two helpers log messages only when DebugUtils.isDebug() is true.
 */
package com.obraren.business.annotation;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.base.utils.DebugUtils;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackAnnotationImpl {
    private static final String EVENT_TRACK_TAG = "EVENT_TRACK";

    /**
     * 基础注解初始化
     * 反射将带SensorTrack注解的变量值设置为其变量名
     */
    public static void initTrack(Object target) {

        Class mCls = target.getClass();
        // getDeclaredFields covers only the runtime class's own fields, so annotated fields
        // inherited from a superclass are skipped.
        Field[] mFields = mCls.getDeclaredFields();
        for (Field field : mFields) {
            SensorTrack sensorTrack = field.getAnnotation(SensorTrack.class);
            if (sensorTrack != null) {
                field.setAccessible(true);
                try {
                    // The annotated field must accept a String, because its own name is stored in
                    // it.
                    field.set(target, field.getName());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注入基础注解数据
     * 根据埋点事件value取出对应property并上报埋点
     */
    public static void injectTrack(Object target, String value) {
        // A null key is taken to mean initTrack never ran, so the call fails fast with an
        // unchecked exception instead of matching nothing.
        if (value == null) {
            throw new InitTrackException("Please init TrackAnnotationImpl!!!!!");
        }
        Class mCls = target.getClass();
        Field[] mFields = mCls.getDeclaredFields();
        for (Field field : mFields) {
            SensorTrack sensorTrack = field.getAnnotation(SensorTrack.class);

            if (sensorTrack != null) {
                field.setAccessible(true);
                // Field names are unique within a class, so at most one field matches; for
                // example, an annotated field named clickBtn is reported when value is "clickBtn".
                if (value.equals(field.getName())) {
                    //设置属性
                    FixedAttribute[] fixedAttributes = sensorTrack.property();
                    if (fixedAttributes.length == 0) {
                        logError("埋点数据异常，上报失败，请检查注解配置");
                        // This return ends the whole scan, so the call reports nothing.
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();

                    for (FixedAttribute fixedAttribute : fixedAttributes) {
                        try {
                            // A pair that fails is logged and skipped, and the remaining pairs are
                            // still added.
                            jsonObject.put(fixedAttribute.key(), fixedAttribute.value());
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            //setAttribute部分异常不影响上报流程，异常内容打印即可
                            logError("==============埋点数据填充异常：" + jsonException.getMessage() + "==============");
                        }
                    }
                    //设置数据上传
                    startUpload(jsonObject, sensorTrack.eventName());
                }
            }
        }
    }

    /**
     * 上传埋点
     * 数据为空则不上报
     */
    public static void startUpload(JSONObject jsonObject, String eventName) {
        // The empty check also catches direct callers, and through injectTrack it triggers when
        // every put has failed.
        if (jsonObject.length() <= 0) {
            logError("埋点数据加载异常,请检查注解配置");
            return;
        }
        logDebug("==============eventName:" + eventName + "\nproperty:" + jsonObject + "==============");
        // The event is sent under the annotation's eventName, not under the field name used to
        // find it.
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        logDebug("==============神策数据上报完成==============");
    }

    private static void logDebug(String message) {
        // Both log helpers print only when DebugUtils.isDebug() is true, so other builds leave no
        // trace of failed reports.
        if (DebugUtils.isDebug()) {
            Log.d(EVENT_TRACK_TAG, message);
        }
    }

    private static void logError(String message) {
        if (DebugUtils.isDebug()) {
            Log.e(EVENT_TRACK_TAG, message);
        }
    }

    /**
     * The exception is unchecked, so callers of injectTrack need not declare it; the class is
     * package-private, so outside code can only catch it as a RuntimeException.
     */
    static class InitTrackException extends RuntimeException {
        public InitTrackException(String message) {
            super(message);
        }
    }
}
