package com.obraren.business.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obraren.business.utils.AppHelper;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;
import unnamed.MustCheckPermissionEvent;

/**
 * Asks, one after the other, for the permissions the app needs after the privacy consent: phone
 * state, storage, then location. A refusal does not stop the check; at the end it posts
 * {@link MustCheckPermissionEvent} and closes.
 */
public class MustCheckPermissionActivity extends AppCompatActivity {

    public static void checkPermission() {
        Context context = AppHelper.getApplicationContext();
        Intent intent = new Intent(context, MustCheckPermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MustCheckPermissionHelper.requestPhoneStatePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MustCheckPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void checkReadPhoneStateNeedPermission() {
        MustCheckPermissionHelper.requestStoragePermission(this);
    }

    void onReadPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onReadPhoneStateDenied() {
        checkReadPhoneStateNeedPermission();
    }

    void onReadPhoneStateNeverAskAgain() {
        checkReadPhoneStateNeedPermission();
    }

    void checkStorageNeedPermission() {
        MustCheckPermissionHelper.requestLocationPermission(this);
    }

    void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onStorageDenied() {
        checkStorageNeedPermission();
    }

    void onStorageNeverAskAgain() {
        checkStorageNeedPermission();
    }

    void checkLocationNeedPermission() {
        EventBus.getDefault().post(new MustCheckPermissionEvent());
        finish();
    }

    void onLocationShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onLocationDenied() {
        checkLocationNeedPermission();
    }

    void onLocationNeverAskAgain() {
        checkLocationNeedPermission();
    }
}
