/*
 * Shows two overlay windows for the permission list given to initData: a step indicator at top
 * centre and an entrance view at bottom right. It keeps the step indicator pointing at the current
 * permission. initData must come before show, which sizes the step view from the list, and
 * setCurrentPermissionId acts only while showing. The entrance view's listener opens
 * PermissionGuideActivity for the current id or removes itself, and setCurrentPermissionId adds it
 * back. hide removes both views and clears isShowing.
 */
package com.test.rommatch.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.view.HandFloatGuideEntranceView;
import com.test.rommatch.view.HandFloatStepView;

import java.util.ArrayList;

public class FloatGuideManager {

    private static FloatGuideManager instance;
    /**
     * Stops show from adding the views twice and gates setCurrentPermissionId.
     */
    private boolean isShowing;
    private WindowManager windowManager;
    private HandFloatStepView stepView;
    private HandFloatGuideEntranceView entranceView;
    private ArrayList<AutoPermission> permissionList;
    /**
     * Stays 0 until set; it is passed to PermissionGuideActivity when the entrance view asks for
     * the guide dialog.
     */
    private int currentPermissionId;

    public static FloatGuideManager getInstance() {
        if (instance == null) {
            instance = new FloatGuideManager();
        }
        return instance;
    }

    public void initData(ArrayList<AutoPermission> list){
        permissionList = list;
    }

    /**
     * Returns early when already showing, or when the checker for type 1 (the same value as
     * AutoPermissionManager.PERMISSION_FLOAT_WINDOW) with mode 3 returns anything but 3.
     */
    public void show(Context context) {
        if (isShowing) {
            return;
        }
        int permission = PermissionChecker.checkPermissionByType(context, 1, 3);
        if (permission != 3) {
            return;
        }

        // This is set before any view is added, so even if every addView attempt fails, later show
        // calls return at once until hide is called.
        isShowing = true;

        if (windowManager == null) {
            // Taken from the application context once and reused by hide and
            // setCurrentPermissionId.
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
        }

        // A new step view is built on each show; permissionList must already be set by initData,
        // or size() fails.
        stepView = new HandFloatStepView(context);
        stepView.initData(permissionList.size());
        WindowManager.LayoutParams layoutParams = createTopLayoutParams();
        // If adding with the overlay type throws, the add is retried as TYPE_TOAST; a second
        // failure is swallowed and the view stays detached.
        try {
            windowManager.addView(stepView, layoutParams);
        } catch (Exception e) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            try {
                windowManager.addView(stepView, layoutParams);
            } catch (Exception e1) {

            }
        }

        entranceView = new HandFloatGuideEntranceView(context, new HandFloatGuideEntranceView.GuideEntranceListener() {
            @Override
            public void showGuideDialog() {
                PermissionGuideActivity.startPermissionGuideActivity(currentPermissionId, context);
            }

            @Override
            public void hide() {
                // Removes only the entrance view and leaves isShowing true, so
                // setCurrentPermissionId can attach it again.
                if (entranceView != null && entranceView.isAttachedToWindow()) {
                    windowManager.removeView(entranceView);
                }
            }
        });

        WindowManager.LayoutParams entranceLayoutParams = createBottomLayoutParams();
        try {
            windowManager.addView(entranceView, entranceLayoutParams);
        } catch (Exception e) {
            entranceLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            try {
                windowManager.addView(entranceView, entranceLayoutParams);
            } catch (Exception e1) {

            }
        }

    }

    /**
     * The isAttachedToWindow checks keep removeView away from views that never got added;
     * isShowing is cleared even when windowManager is null.
     */
    public void hide() {
        if (windowManager != null) {
            if (stepView != null && stepView.isAttachedToWindow()) {
                windowManager.removeView(stepView);
            }

            if (entranceView != null && entranceView.isAttachedToWindow()) {
                windowManager.removeView(entranceView);
            }
        }
        isShowing = false;
    }

    public void setCurrentPermissionId(int permissionId) {
        if (!isShowing) {
            return;
        }

        currentPermissionId = permissionId;
        // Example: for list ids [1, 3, 31] and permissionId 31, the step view moves to index 2. An
        // id not in the list leaves the index unchanged but is still stored.
        for (int i = 0; i < permissionList.size(); i++) {
            if (permissionId == permissionList.get(i).getPermissionId()) {
                stepView.setCurrentIndex(i);
                break;
            }
        }

        // Adds back the entrance view after its own hide callback removed it, with the same
        // TYPE_TOAST fallback as show.
        if (!entranceView.isAttachedToWindow()) {
            WindowManager.LayoutParams layoutParams = createBottomLayoutParams();
            try {
                windowManager.addView(entranceView, layoutParams);
            } catch (Exception e) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                try {
                    windowManager.addView(entranceView, layoutParams);
                } catch (Exception e1) {

                }
            }
        }

    }

    private WindowManager.LayoutParams createTopLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Uses TYPE_APPLICATION_OVERLAY on Android 8 and later and TYPE_PHONE below that. Not
        // focusable and not touch modal, so key input stays with the app beneath and touches
        // outside the view pass to windows behind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.format = PixelFormat.RGBA_8888;

        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        return layoutParams;
    }

    /**
     * Built the same way as the top parameters; only the gravity differs, anchoring the view at
     * bottom right.
     */
    private WindowManager.LayoutParams createBottomLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.format = PixelFormat.RGBA_8888;

        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        return layoutParams;
    }
}
