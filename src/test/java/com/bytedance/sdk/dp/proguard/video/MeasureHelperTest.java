package com.bytedance.sdk.dp.proguard.video;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeasureHelperTest {

    @Test
    public void videoKeepsItsAspectRatioAndFillsTheHeightOfANormalScreen() throws Exception {
        TestSupport.resetAppContext();
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        MeasureHelper helper = new MeasureHelper();

        // A landscape video keeps the width; its height follows the aspect ratio.
        helper.setVideoSize(1920, 1080);
        assertArrayEquals(new int[]{1080, 607}, helper.measure(width, height));

        // A portrait video on a screen under 2:1 grows wider until it fills the height.
        helper.setVideoSize(720, 1280);
        assertArrayEquals(new int[]{1125, 2000}, helper.measure(width, height));

        // No video size yet: the measure specs' sizes.
        helper.setVideoSize(0, 0);
        assertArrayEquals(new int[]{1080, 2000}, helper.measure(width, height));
    }
}
