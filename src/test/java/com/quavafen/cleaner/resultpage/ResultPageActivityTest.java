package com.quavafen.cleaner.resultpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.quavafen.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ResultPageActivityTest {

    private ResultPageActivity open(int type, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultPageActivity.class)
                .putExtra(ResultPageActivity.KEY_TYPE, type).putExtra(ResultPageActivity.KEY_VALUE, value);
        return Robolectric.buildActivity(ResultPageActivity.class, intent).setup().get();
    }

    private static String text(ResultPageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void eachJobShowsItsTipWithItsValue() {
        ResultPageActivity boost = open(1, "3");
        assertEquals("已加速3应用", text(boost, R.id.tv_tips_first));
        assertEquals("手机快如飞", text(boost, R.id.tv_tips_second));
        // the logo leaves room for both tips on the page
        assertTrue(TestSupport.onScreen(boost.findViewById(R.id.cclv_logo)));
        assertTrue(TestSupport.onScreen(boost.findViewById(R.id.tv_tips_first)));
        assertTrue(TestSupport.onScreen(boost.findViewById(R.id.tv_tips_second)));

        assertEquals("刚刚降温完成", text(open(4, null), R.id.tv_tips_first));
        // a clean that freed nothing says the phone is clean
        assertEquals("手机很干净，请继续保持", text(open(0, ""), R.id.tv_tips_first));
        assertEquals("12MB已清理", text(open(0, "12MB"), R.id.tv_tips_first));
    }
}
