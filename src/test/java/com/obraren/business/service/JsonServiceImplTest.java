package com.obraren.business.service;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.TypeReference;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class JsonServiceImplTest {

    public static class Item {
        public String name;
        public int count;
    }

    /** What ARouter's autowiring hands over survives the trip to JSON and back, generics too. */
    @Test
    public void objectsGoToJsonAndBack() {
        JsonServiceImpl service = new JsonServiceImpl();
        Item item = new Item();
        item.name = "wifi";
        item.count = 3;

        Item back = service.json2Object(service.object2Json(item), Item.class);
        assertEquals("wifi", back.name);
        assertEquals(3, back.count);

        List<Item> list = service.parseObject(service.object2Json(Arrays.asList(item, item)), new TypeReference<List<Item>>() {
        }.getType());
        assertEquals(2, list.size());
        assertEquals("wifi", list.get(1).name);
    }
}
