package com.obraren.base.utils;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class GlideHelperTest {

    @Test
    public void glideIsBuiltFromTheAppModuleAndHandsOutItsRequests() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            // The generated module (GlideConfiguration's) makes the request managers.
            assertTrue(GlideHelper.with(activity) instanceof GlideRequests);
        } finally {
            GlideHelper.tearDown();
        }
    }
}
