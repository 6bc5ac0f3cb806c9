package com.obraren.business.qrcode;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The app's QR code scan screen: the camera capture screen, which hands the scanned text back to
 * the activity that started it.
 */
public class QrCodeScanActivity extends CaptureActivity {
}
