package com.obraren.business.wifi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DischargeConfig;

@RunWith(RobolectricTestRunner.class)
public class DischargeConfigStoreTest {

    @Test
    public void storedConfigIsReadBackByANewStore() {
        assertNull(new DischargeConfigStore().getDischargeConfig());

        DischargeConfigStore.Companion.getInstance().setDischargeConfig(new DischargeConfig());

        assertNotNull(new DischargeConfigStore().getDischargeConfig());
    }
}
