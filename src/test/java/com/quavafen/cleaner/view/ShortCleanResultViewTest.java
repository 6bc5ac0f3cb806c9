package com.quavafen.cleaner.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.quavafen.cleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortCleanResultViewTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private String recentText(long secondsAgo) {
        ShortCleanResultView view = new ShortCleanResultView(RuntimeEnvironment.getApplication());
        view.setFileSize(2048);
        view.setLastCleanTime(System.currentTimeMillis() - secondsAgo * 1000);
        view.initData();
        return ((TextView) view.findViewById(R.id.tv_clean_recent)).getText().toString();
    }

    @Test
    public void recentCleanTellsHowLongAgoInSecondsOrMinutes() {
        assertEquals("30秒前已为您清理了2K", recentText(30));
        assertEquals("2分5秒前已为您清理了2K", recentText(125));
        assertEquals("2分前已为您清理了2K", recentText(120));
    }
}
