package com.bytedance.sdk.dp.proguard.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsResponseTest {

    @Test
    public void answerCarriesTheCallbackIdAndOnlyTheValidParams() throws Exception {
        final String[] answer = new String[1];
        final String[] dispatched = new String[1];
        JsCallback page = new JsCallback() {
            @Override
            public void respond(String json) {
                answer[0] = json;
            }

            @Override
            public void dispatch(String methodName, JsResponse response) {
                dispatched[0] = methodName + ":" + response.methodName;
            }
        };
        JsResponse response = JsResponse.create().setCallbackId("7").putParam("liked", true)
                .putParam("", 1).putParam("count", null);

        response.respond(page);
        JSONObject json = new JSONObject(answer[0]);
        assertEquals(0, json.getInt("code"));
        assertEquals("7", json.getString("__callback_id"));
        assertEquals(true, json.getJSONObject("__params").getBoolean("liked"));
        assertEquals(1, json.getJSONObject("__params").length());

        JsResponse.create().dispatch("onShow", page);
        assertEquals("onShow:onShow", dispatched[0]);
        assertFalse(new JSONObject(JsResponse.create().toJsonString()).has("__params"));
    }
}
