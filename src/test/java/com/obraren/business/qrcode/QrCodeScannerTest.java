package com.obraren.business.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.obraren.business.permission.PermissionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrCodeScannerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // What utilcode's start-up provider does on a device.
        Utils.init(app);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** With the camera allowed the scan screen opens at once, with the caller's request code. */
    @Test
    public void grantedCameraOpensScanScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        QrCodeScanner.getInstance().request(activity, 7);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QrCodeScanActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
    }

    /** A refused camera is stamped; asking again within two days is held back with a toast. */
    @Test
    public void deniedCameraIsNotAskedAgainWithinTwoDays() {
        QrCodeScanner.getInstance().request(activity, 7);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Fragment asking = activity.getSupportFragmentManager().findFragmentByTag("InvisibleFragment");
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请打开摄像头权限~", ShadowToast.getTextOfLatestToast());
        assertTrue(PermissionHelper.hasDeniedCamera());
        assertFalse(scanScreenStarted());

        ShadowToast.reset();
        int requestsBefore = shadowOf(activity).getLastRequestedPermission().requestCode;
        QrCodeScanner.getInstance().request(activity, 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请打开摄像头权限~", ShadowToast.getTextOfLatestToast());
        assertEquals(requestsBefore, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(scanScreenStarted());
    }

    private boolean scanScreenStarted() {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && QrCodeScanActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
