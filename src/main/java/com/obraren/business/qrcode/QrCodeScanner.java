/*
 * Starts a ZXing barcode scan from an Activity once camera permission is available. Every request
 * overload funnels into the three-argument form. That form stores the activity, request code and
 * extras in fields of the shared instance, then asks PermissionHelper for the camera group. The
 * grant callbacks read those fields back and call launchScan, while the denial paths clear the
 * activity and show a toast asking for camera permission. Because the pending request lives in
 * singleton fields, a second request before the permission answer replaces the first one's values.
 */
package com.obraren.business.qrcode;

import android.app.Activity;

import androidx.annotation.NonNull;

import unnamed.ToastUtils3;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.utils.AppHelper;

import java.util.List;
import java.util.Map;

import com.google.zxing.integration.android.IntentIntegrator;

/**
 * describe：二维码扫描
 */

public class QrCodeScanner {
    /**
     * Sentinel meaning no request code was given, in which case launchScan leaves the integrator's
     * own default in place.
     */
    private static final int NO_REQUEST_CODE = -1;

    private int requestCode = NO_REQUEST_CODE;
    private Map<String, Object> extras = null;
    private Activity activity;

    private static QrCodeScanner instance;

    /**
     * Created lazily on the first call, with no locking.
     */
    public static QrCodeScanner getInstance() {
        if (instance == null) {
            instance = new QrCodeScanner();
        }
        return instance;
    }

    public void request(Activity activity, int requestCode) {
        request(activity, requestCode, null);
    }

    public void request(Activity activity, Map<String, Object> extras) {
        request(activity, NO_REQUEST_CODE, extras);
    }

    public void request(Activity activity) {
        request(activity, NO_REQUEST_CODE, null);
    }

    public void request(Activity activity, int requestCode, Map<String, Object> extras) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.extras = extras;
        requestPermissionAndScan();
    }

    private void requestPermissionAndScan() {
        PermissionHelper.permission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onHasGranted() {
                launchScan(activity, requestCode, extras);
            }

            @Override
            public void onTimeLimit(long last, @NonNull List<String> timeLimitPermissions) {
                QrCodeScanner.this.activity = null;
                ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请打开摄像头权限~");
            }

            @Override
            public void onGranted(@NonNull List<String> granted) {
                launchScan(activity, requestCode, extras);
            }

            @Override
            public void onDenied(@NonNull List<String> onceDenied, @NonNull List<String> foreverDenied) {
                // Drops the stored Activity so the instance no longer references it after a
                // refusal, then hands each non-empty denied list to PermissionHelper.
                QrCodeScanner.this.activity = null;
                ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "请打开摄像头权限~");

                if (foreverDenied.size() > 0) {
                    PermissionHelper.checkDeniedPermission(foreverDenied);
                }
                if (onceDenied.size() > 0) {
                    PermissionHelper.checkDeniedPermission(onceDenied);
                }
            }

            @Override
            public void onNotHasGranted(@NonNull List<String> onceDenied) {

            }
        }, 172800000L, PermissionHelper.PermissionGroups.CAMERA);
    }

    private void launchScan(Activity activity, int requestCode, Map<String, Object> extras) {
        // Clears the field only; the scan below still uses the activity parameter, so the shared
        // instance stops referencing the Activity once the scan is launched.
        this.activity = null;
        IntentIntegrator scanIntegrator = new IntentIntegrator(activity)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setCameraId(0)
                .setBeepEnabled(true)
                .setCaptureActivity(QrCodeScanActivity.class);
        // Each extra is copied into the scan Intent by key; a null or empty map adds nothing.
        if (null != extras && extras.size() > 0) {
            for (String key : extras.keySet()) {
                scanIntegrator.addExtra(key, extras.get(key));
            }
        }
        if (NO_REQUEST_CODE != requestCode) {
            scanIntegrator.setRequestCode(requestCode);
        }
        // IntentIntegrator starts QrCodeScanActivity for a result, so the scanned text comes back
        // to the calling Activity's result callback.
        scanIntegrator.initiateScan();
    }
}
