package com.bytedance.sdk.adtnc.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DefaultAdTncProviderTest {

    @Test
    public void valuesSavedThroughTheManifestsProviderAreReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MultiProcessConfigProvider.class, "com.obraren.vipgift.adtnc.provider");
        DefaultAdTncProvider provider = new DefaultAdTncProvider();
        Map<String, Object> values = new HashMap<>();
        values.put("tnc_config", "{\"host\":\"a\"}");
        values.put("tnc_probe", 5);

        provider.saveMapToProvider(app, values);

        assertEquals("{\"host\":\"a\"}", provider.getProviderString(app, "tnc_config", "none"));
        assertEquals("5", provider.getProviderString(app, "tnc_probe", "none"));
        assertEquals("none", provider.getProviderString(app, "missing", "none"));
    }
}
