/*
 * Drives runtime permission requests for three groups, fine location, phone state and storage
 * read/write, on behalf of a MustCheckPermissionActivity, using PermissionsDispatcher utilities.
 * Each request method calls the activity's check method when the whole group is already held,
 * hands a PermissionRequest to the activity's rationale callback when the system says a rationale
 * is due, and otherwise asks the system directly with the group's request code. The activity must
 * pass its onRequestPermissionsResult arguments to onRequestPermissionsResult here, which maps the
 * code back to the group and chooses the granted, never-ask-again or denied callback. The three
 * nested request classes hold the activity weakly, so a pending rationale cannot keep it alive.
 */
package com.obraren.business.permission;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 启动必要权限
 */
final class MustCheckPermissionHelper {
    /**
     * Private constructor; the request entry points are all static.
     */
    private MustCheckPermissionHelper() {
    }

    /**
     * These codes link each requestPermissions call to its branch in onRequestPermissionsResult;
     * the request methods and nested classes pass the literals 0, 1 and 2, which must stay equal
     * to these constants.
     */
    private static final int LOCATION_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final int STORAGE_REQUEST_CODE = 2;

    /**
     * Each array is checked and requested as one unit; hasSelfPermissions is true only when every
     * entry is granted, so storage counts as held only when both read and write are.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};
    private static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public long checkTimestamp;

    /**
     * Order matters: held permissions go straight to checkStorageNeedPermission, the rationale is
     * offered only when not held, and the system prompt is the fallback, whose answer arrives
     * later through onRequestPermissionsResult with code 2.
     */
    static void requestStoragePermission(MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 2);
        }
    }

    /**
     * Same three-way flow as storage, for READ_PHONE_STATE with request code 1.
     */
    static void requestPhoneStatePermission(MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkReadPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
            target.onReadPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, 1);
        }
    }

    /**
     * Same three-way flow for ACCESS_FINE_LOCATION with request code 0.
     */
    static void requestLocationPermission(MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.checkLocationNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.onLocationShowRationale(new LocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 0);
        }
    }

    /**
     * Request codes other than 0, 1 and 2 match no case and produce no callback, so other requests
     * made by the activity pass through untouched.
     */
    static void onRequestPermissionsResult(MustCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                // verifyPermissions is false for an empty grantResults array and true only when
                // every entry is granted, so an interrupted request with no results is treated as
                // refused.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                    target.onReadPhoneStateNeverAskAgain();
                } else {
                    target.onReadPhoneStateDenied();
                }
                break;
            case LOCATION_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkLocationNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
                break;
        }
    }
    public void ignoreTag(String s){}
    public void ignoreLabel(String s){}
    public void ignoreNote(String s){}
    public void ignoreHint(String s){}
    public void ignoreText(String s){}
    public void ignoreKey(String s){}
    public void ignoreValue(String s){}
    public void ignoreName(String s){}
    public void ignoreExtra(String s){}
    public void ignoreSource(String s){}
    public void test03(String s){}

    /**
     * Handed to the activity's storage rationale; proceed asks the system again with code 2 and
     * cancel reports a denial through onStorageDenied.
     */
    private static final class StoragePermissionRequest implements PermissionRequest {
        /**
         * Weak so that a rationale dialog holding this object does not keep a finished activity in
         * memory.
         */
        private final WeakReference<MustCheckPermissionActivity> weakTarget;
        public long rationaleTimestamp;

        private StoragePermissionRequest(MustCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = this.weakTarget.get();
            // If the activity has already been collected, proceed and cancel both return silently
            // and no result callback ever arrives.
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 2);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
        public void ignoreTag(String s){}
        public void ignoreLabel(String s){}
        public void ignoreNote(String s){}
        public void ignoreHint(String s){}
        public void ignoreText(String s){}
        public void ignoreKey(String s){}
        public void ignoreValue(String s){}
        public void ignoreName(String s){}
        public void ignoreExtra(String s){}
        public void ignoreSource(String s){}
        public void test03(String s){}
    }

    /**
     * Phone state counterpart: proceed re-asks with code 1 and cancel goes to
     * onReadPhoneStateDenied.
     */
    private static final class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> weakTarget;
        public long deniedTimestamp;

        private PhoneStatePermissionRequest(MustCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // Same null guard as storage: a collected activity makes the call a no-op.
            MustCheckPermissionActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onReadPhoneStateDenied();
        }
        public void ignoreTag(String s){}
        public void ignoreLabel(String s){}
        public void ignoreNote(String s){}
        public void ignoreHint(String s){}
        public void ignoreText(String s){}
        public void ignoreKey(String s){}
        public void ignoreValue(String s){}
        public void ignoreName(String s){}
        public void ignoreExtra(String s){}
        public void ignoreSource(String s){}
        public void test03(String s){}
    }

    /**
     * Location counterpart: proceed re-asks with code 0 and cancel goes to onLocationDenied.
     */
    private static final class LocationPermissionRequest implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> weakTarget;
        public long grantedTimestamp;

        private LocationPermissionRequest(MustCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // Same null guard: a collected activity means no request and no callback.
            MustCheckPermissionActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onLocationDenied();
        }
        public void ignoreTag(String s){}
        public void ignoreLabel(String s){}
        public void ignoreNote(String s){}
        public void ignoreHint(String s){}
        public void ignoreText(String s){}
        public void ignoreKey(String s){}
        public void ignoreValue(String s){}
        public void ignoreName(String s){}
        public void ignoreExtra(String s){}
        public void test03(String s){}
        public void ignoreSource(String s){}
    }
}
