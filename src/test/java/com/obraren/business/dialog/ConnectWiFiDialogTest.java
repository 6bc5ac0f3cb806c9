package com.obraren.business.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obraren.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConnectWiFiDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A failed join brings the password back with a tip; once the phone is on it, it closes. */
    @Test
    public void connectsWithThePasswordAndClosesOnceJoined() {
        ConnectWiFiDialog dialog = new ConnectWiFiDialog(activity, "Home");
        dialog.show();
        assertEquals("Home", ((TextView) dialog.findViewById(R.id.wifi_link_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.wifi_pwd_ed)).setText("12345678");

        dialog.findViewById(R.id.wifi_pwd_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration added = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"Home\"", added.SSID);
        assertEquals("\"12345678\"", added.preSharedKey);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wifi_connecting_view).getVisibility());

        // Never joined: after the timeout the field and a tip come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.edit_wifi_pwd_view).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wifi_tip).getVisibility());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.wifi_pwd_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID("Home");
        shadowOf(wifiManager).setConnectionInfo(joined);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelAndATapOutsideClose() {
        ConnectWiFiDialog dialog = new ConnectWiFiDialog(activity, "Home");
        dialog.show();
        dialog.findViewById(R.id.second_root).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.root_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        dialog = new ConnectWiFiDialog(activity, "Home");
        dialog.show();
        dialog.findViewById(R.id.wifi_pwd_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
