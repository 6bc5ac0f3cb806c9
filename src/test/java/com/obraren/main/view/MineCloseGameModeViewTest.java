package com.obraren.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obraren.main.R;
import com.obraren.main.setting.earnresource.EarnAboutUSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineCloseGameModeViewTest {

    /** The closed-game mine panel: "about us" opens the about page, "give a good rating" the market. */
    @Test
    public void aboutOpensTheAboutPageAndRatingOpensTheMarket() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MineCloseGameModeView view = new MineCloseGameModeView(activity);

        view.findViewById(R.id.rl_setting_about_us).performClick();
        Intent about = null;
        for (int i = 0; i < 200 && about == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            about = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(EarnAboutUSActivity.class.getName(), about.getComponent().getClassName());

        view.findViewById(R.id.rl_setting_give_good).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }
}
