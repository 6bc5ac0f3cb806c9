package com.obraren.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obraren.business.utils.AdConfigManager;
import com.obraren.main.R;
import com.obraren.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainAuthoAdOverDialogTest {

    /** The server gives the new-user coins, and the app has taken them in. */
    private static void serveNewUserCoins(int coins) throws Exception {
        StubServer.resetData();
        StubServer.start();
        StubServer.DATA.put("newUserCoin", coins);
        AdConfigManager.getInstance().updateNewUserCoinInfo();
        for (int i = 0; i < 300 && AdConfigManager.getInstance().getNewUserCoinInfo().newUserCoin != coins; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The new-user reward dialog shows the server's new-user coins; its reward area works once. */
    @Test
    public void showsTheNewUserCoinsAndTakesTheRewardOnce() throws Exception {
        serveNewUserCoins(25000);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] rewards = {0};
        MainAuthoAdOverDialog dialog = new MainAuthoAdOverDialog(activity, "新人奖励", "", () -> rewards[0]++);
        dialog.show();
        assertEquals("2.50万现金", ((TextView) dialog.findViewById(R.id.tv_gold)).getText().toString());

        View area = dialog.findViewById(R.id.main_reward);
        area.performClick();
        assertEquals(1, rewards[0]);
        // Taken once: the area takes no more taps.
        assertFalse(area.isClickable());
        assertEquals(View.GONE, dialog.findViewById(R.id.close_retain_money).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading_tv).getVisibility());
        assertTrue(dialog.isShowing());
    }

    /** 10050 coins are 1.005万: shown rounded half up, not down. */
    @Test
    public void aHalfWayCoinCountRoundsUp() throws Exception {
        serveNewUserCoins(10050);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainAuthoAdOverDialog dialog = new MainAuthoAdOverDialog(activity, "新人奖励");
        dialog.show();
        assertEquals("1.01万现金", ((TextView) dialog.findViewById(R.id.tv_gold)).getText().toString());
    }

    @Test
    public void theCloseButtonClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainAuthoAdOverDialog dialog = new MainAuthoAdOverDialog(activity, "新人奖励");
        dialog.show();
        dialog.findViewById(R.id.close_retain_money).performClick();
        assertFalse(dialog.isShowing());
    }
}
