/*
 * Persists the charging-time record as one JSON string in a private SharedPreferences file, where
 * the same constant names both the file and the key. loadFromPrefs returns a new record whenever
 * the parse yields null, so callers can change a field and save it back without further null
 * checks.
 */
package com.obraren.recharge;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class RechargeCache {

    public static final String APP_SHARD = "RECHARGE_CACHE";

    /**
     * 总计的充电时间
     */
    @JSONField(name = "chargingTime")
    public long chargingTime;

    /**
     * 上次累计充电时长时的时间点，-1 表示当前未在充电
     */
    @JSONField(name = "lastChargingTime")
    public long lastChargingTime;

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(APP_SHARD, Context.MODE_PRIVATE);
    }

    static boolean saveToPrefs(Context context, RechargeCache rechargingCache) {
        if (context == null) {
            return false;
        }
        String json = JSON.toJSONString(rechargingCache);
        // commit() writes synchronously and returns whether the write succeeded.
        boolean result = getPrefs(context)
                .edit()
                .putString(APP_SHARD, json)
                .commit();
        return result;
    }

    static RechargeCache loadFromPrefs(Context context) {
        if (context == null) {
            return null;
        }
        String json = getPrefs(context)
                .getString(APP_SHARD, null);
        RechargeCache cache = JSON.parseObject(json, RechargeCache.class);
        if (cache == null) {
            cache = new RechargeCache();
        }
        return cache;
    }
}
