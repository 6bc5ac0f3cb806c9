package com.obraren.business.review.linkrewardcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Set;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LinkRewardCoinWindowManagerTest {

    /** The manager and utilcode's network listeners are per process: each test starts without an earlier test's. */
    @Before
    public void startWithoutAManager() throws ReflectiveOperationException {
        Field instance = LinkRewardCoinWindowManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Method receiver = Class.forName("com.blankj.utilcode.util.NetworkUtils$NetworkChangedReceiver").getDeclaredMethod("getInstance");
        receiver.setAccessible(true);
        Field listeners = receiver.getDeclaringClass().getDeclaredField("mListeners");
        listeners.setAccessible(true);
        ((Set<?>) listeners.get(receiver.invoke(null))).clear();
    }

    /** Wi-Fi that connects before the coin shows starts the countdown: it ticks without the coin, which shows later. */
    @Test
    public void wifiConnectingBeforeTheCoinShowsStartsTheCountdown() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkRewardCoinWindowManager.init(activity);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        LinkRewardCoinWindowManager.doShow();
        assertNotNull(((ViewGroup) activity.findViewById(android.R.id.content)).findViewWithTag("floatWindow"));
    }

    /** On Wi-Fi the floating coin fills in 10 minutes; a tap then gives 100 coins and the dialog. */
    @Test
    public void coinFillsOnWifiThenTapGivesCoins() {
        Utils.init(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] notified = {-1};

        LinkRewardCoinWindowManager.init(activity);
        LinkRewardCoinWindowManager.addLinkRewardCoinCallback(coins -> notified[0] = coins);
        LinkRewardCoinWindowManager.doShow();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View coin = content.findViewWithTag("floatWindow");
        assertNotNull(coin);
        // A small coin at the edge of the screen, its face drawn before the ring fills.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        assertTrue(coin.getWidth() > 0 && coin.getWidth() < 1080 / 4);
        assertTrue(coin.getHeight() > 0 && coin.getHeight() < 1920 / 4);
        assertNotNull(((View) coin.findViewById(com.obraren.business.R.id.view_bar).getParent()).getBackground());

        coin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再保持连接10分钟可以领金币喔!", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        coin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, LinkRewardCoinWindowManager.getCoinFromSp());
        assertEquals(100, notified[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Its worded confirm button shows and closes it.
        TextView confirm = dialog.findViewById(com.obraren.business.R.id.tv_confirm);
        assertTrue(TestSupport.onScreen(confirm) && confirm.getText().length() > 0);
        confirm.performClick();
        assertFalse(dialog.isShowing());
    }
}
