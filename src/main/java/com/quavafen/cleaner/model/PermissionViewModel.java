/*
 * Home-screen section that asks the user to grant permissions. It inflates its layout and hides it
 * on each resume when every permission is already allowed. A tap on the root or the button closes
 * the accessibility service and starts the automatic permission request.
 */
package com.quavafen.cleaner.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavafen.cleaner.R;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.AutoPermissionManager;

import unnamed.AccessibilityServiceManager;

/**
 * 首页权限提示相关处理类
 */
public class PermissionViewModel extends BaseViewModel implements View.OnClickListener {

    private View rootView;
    private Context context;
    /**
     * Request code passed to startAutoRequest; public so other code can use the same value.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;

    public PermissionViewModel(LayoutInflater inflater, ViewGroup container, Context context) {
        super(inflater, container, context);
        this.context = context;
        // Not attached to the container, which only supplies layout parameters; the owner adds the
        // returned view.
        rootView = inflater.inflate(R.layout.home_permission, container, false);

        if (rootView != null) {
            bindClickListeners();
        }
    }

    private void bindClickListeners() {
        rootView.findViewById(R.id.rly_root).setOnClickListener(this);
        rootView.findViewById(R.id.btn_junk_clean).setOnClickListener(this);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the prompt hides once permissions are granted elsewhere and
        // the user returns. This assumes inflation succeeded, since rootView is used without a
        // null check.
        boolean isClear = AutoPermissionHelper.isAllPermissionAllow();

        if (isClear) {
            //权限全部开启,隐藏权限提醒
            rootView.setVisibility(View.GONE);
        } else {
            //有权限未开启,显示权限提醒
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rly_root || id == R.id.btn_junk_clean) {
            // Only an Activity context can start the request. With any other context the tap does
            // nothing.
            if (context instanceof Activity) {
                AccessibilityServiceManager.getInstance().closeService();
                AutoPermissionManager.getInstance().startAutoRequest((Activity) context, PERMISSION_REQUEST_CODE, true);
            }
        }
    }
}
