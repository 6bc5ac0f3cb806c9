/*
 * Adapts fastjson to ARouter's SerializationService, so the router can turn objects into JSON text
 * and back through the /service/json route. Both parse methods end in JSON.parseObject with a
 * reflective Type. Serialization goes straight to JSON.toJSONString. init keeps no state, so no
 * setup call is needed first.
 */
package com.obraren.business.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * Json处理工具的具体实现类
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    /**
     * Widens the Class to a java.lang.reflect.Type and reuses parseObject, so both parse entry
     * points share one fastjson parsing path.
     */
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }

    public long lastSyncTime;

    public void noopJsonOne(String value) {}

    public void noopJsonTwo(String value) {}

    public void noopJsonThree(String value) {}

    public void noopJsonFour(String value) {}

    public void noopJsonFive(String value) {}

    public void noopJsonSix(String value) {}

    public void noopJsonSeven(String value) {}

    public void noopJsonEight(String value) {}

    public void noopJsonNine(String value) {}

    public void noopJsonTen(String value) {}

    public void test03(String value) {}
}
