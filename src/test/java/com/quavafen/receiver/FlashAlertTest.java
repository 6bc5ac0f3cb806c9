package com.quavafen.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.FlashLampController;
import unnamed.SelectedAppRegistry;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class FlashAlertTest {

    private Application app;
    private CameraManager cameraManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cameraManager).addCamera("0", characteristics);
        try {
            cameraManager.setTorchMode("0", false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        FlashLampController.stopFlashLamp();
    }

    private boolean torchOn() {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    private Intent phoneState(String state) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        return intent;
    }

    @Test
    public void ringingCallBlinksUntilTheCallIsAnswered() {
        SpUtils.writeBoolean("key_module_switch_call", true);
        PhoneReceiver receiver = new PhoneReceiver();
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(torchOn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(torchOn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(torchOn());

        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(torchOn());
    }

    @Test
    public void aPhoneWithoutTorchCameraRingsWithoutCrashing() {
        shadowOf(cameraManager).removeCamera("0");
        SpUtils.writeBoolean("key_module_switch_call", true);
        PhoneReceiver receiver = new PhoneReceiver();
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));

        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void callFlashSwitchedOffLeavesTheTorchOff() {
        new PhoneReceiver().onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(torchOn());
    }

    @Test
    public void notificationOfAChosenAppBlinksThreeTimes() {
        SpUtils.writeBoolean("key_module_switch_notify", true);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add("com.example.chat");
        SpUtils.put(SelectedAppRegistry.KEY_SELECT_APPS, chosen);
        NLService service = Robolectric.buildService(NLService.class).create().get();

        service.onNotificationPosted(notification("com.example.other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(torchOn());

        service.onNotificationPosted(notification("com.example.chat"));
        int onCount = 0;
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (torchOn()) {
                onCount++;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(3, onCount);
        assertFalse(torchOn());
    }

    private StatusBarNotification notification(String pkg) {
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0,
                new android.app.Notification(), android.os.Process.myUserHandle(), System.currentTimeMillis());
    }
}
