package com.obraren.main.setting.earnresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obraren.main.R;
import com.obraren.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EarnSettingTest {

    /** Taps the view, then lets the main looper run (the tap handlers take one tap at a time). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ARouter opens pages after its interceptors ran on a worker thread: waits for the start. */
    private static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void clearCacheEmptiesTheCacheAndAboutOpensTheAboutPage() throws Exception {
        EarnSettingActivity activity = Robolectric.buildActivity(EarnSettingActivity.class).setup().get();
        File cached = new File(activity.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        // Not logged in with WeChat: no log-out row.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_logout).getVisibility());

        click(activity.findViewById(R.id.rl_setting_clear_cache));
        assertFalse(cached.exists());
        assertEquals("0MB", ((TextView) activity.findViewById(R.id.cache_size_tv)).getText().toString());

        click(activity.findViewById(R.id.rl_setting_about_us));
        Intent about = nextStartedActivity(activity);
        assertEquals(EarnAboutUSActivity.class.getName(), about.getComponent().getClassName());
    }

    @Test
    public void nineTapsOnTheTitleRevealTheChannelAndPolicyLinksOpenTheirPages() throws Exception {
        EarnAboutUSActivity activity = Robolectric.buildActivity(EarnAboutUSActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.activity_aboutus_version);
        assertTrue(version.getText().toString().startsWith(activity.getString(R.string.app_name) + " v"));

        TextView info = activity.findViewById(R.id.activity_info_title);
        View title = activity.findViewById(R.id.activity_aboutus_title);
        for (int i = 0; i < 8; i++) {
            click(title);
        }
        assertEquals(View.GONE, info.getVisibility());
        click(title);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(info.getText().toString().startsWith("渠道："));

        click(activity.findViewById(R.id.tv_privacy_policy));
        Intent policy = nextStartedActivity(activity);
        assertEquals(CommonWebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("htmlUrl").endsWith("/policy/privacy"));
    }
}
