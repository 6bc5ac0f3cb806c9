/*
 * A switch whose turn-on is gated by a PermissionChecker. Turning off always goes through. Turning
 * on goes through at once if the permission is held. Otherwise it asks the checker to apply for it
 * and, when the callback reports success, calls setChecked(true) again on the UI thread.
 */
package com.quavafen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ThreadUtils2;

/**
 * @desc 带权限检查的功能开关
 */
public class PermissionSwitchCompat extends SwitchButton {

    public interface PermissionChecker {
        boolean checkPermission();
        void applyPermission(PermissionGrantedCallback callback);
    }

    public interface PermissionGrantedCallback {
        void success();
    }

    PermissionChecker permissionChecker;
    PermissionPreCheckListener preCheckListener;

    public interface PermissionPreCheckListener {
        void onRreCheck();
    }

    public PermissionSwitchCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Fires on every call, including the repeat call after a grant. A successful request
        // therefore triggers it twice.
        if(preCheckListener != null){
            preCheckListener.onRreCheck();
        }

        if(checked){
            // Without a checker, turning on is silently ignored and the switch stays off.
            if(permissionChecker == null){
                return;
            }

            if(permissionChecker.checkPermission()){
                super.setChecked(true);
            }else{
                permissionChecker.applyPermission(new PermissionGrantedCallback() {

                    private void checkOn(){
                        // Goes back through this override, so the permission is checked again
                        // instead of being forced on.
                        PermissionSwitchCompat.this.setChecked(true);
                    }

                    @Override
                    public void success() {
                        //有权限
                        ThreadUtils2.runInUIThread(this::checkOn);
                    }
                });
            }
        }else{
            super.setChecked(checked);
        }
    }

    /**
     * Only one checker is held; a new one replaces the old.
     */
    public void setCheckPermissionListener(PermissionChecker permissionChecker){
        this.permissionChecker = permissionChecker;
    }

    public void setPreCheckListener(PermissionPreCheckListener preCheckListener){
        this.preCheckListener = preCheckListener;
    }
}
