/*
 * Shows a centred dialog that the back key cannot close and that sends the user to a system
 * permission screen. Which of two modes it uses is chosen by setIsFloat before the view is
 * created. In the default mode the open button checks the usage-stats app op and opens
 * usage-access settings when it is not allowed. In the float mode it asks AutoPermissionManager
 * for a permission intent, falling back to that manager's default settings intent. Either button
 * dismisses the dialog, and lifecycle callbacks are reported to the Sensors Data tracker.
 */
package com.example.flow.weight;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.flow.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionGuideFragment;
import com.test.rommatch.util.AutoPermissionManager;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;

public class TrafficPermissionDialog extends DialogFragment {

    private Context mContext;
    private ImageView bgImg;
    private TextView tvBottomText;
    /**
     * Chooses the mode in onViewCreated and again at each click. It is not saved, so a dialog
     * recreated by the fragment manager comes back in the usage-access mode.
     */
    private boolean isFloor = false;
    /**
     * Used only by the float mode, which passes it to AutoPermissionManager. It is null when the
     * no-argument constructor is used.
     */
    private final Activity mActivity;

    /** For the fragment manager, which recreates a shown dialog (after a rotation) without arguments. */
    public TrafficPermissionDialog() {
        this(null);
    }

    public TrafficPermissionDialog(Activity activity) {
        mActivity=activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = inflater.getContext();
        View view = inflater.inflate(R.layout.dialog_traffic_permission, container, false);
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back press and outside touches do not close the dialog; only the two buttons call
        // dismiss().
        setCancelable(false);
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity= Gravity.CENTER;
        window.setAttributes(wlp);
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // setIsFloat must already have been called by now. A later call changes only what the open
        // button does, not the image and text, unless setFloatPer or setUserPer is called as well.
        if (isFloor) {
            setFloatPer();
        } else {
            setUserPer();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    private void initView(View view) {
        bgImg = view.findViewById(R.id.iv_bg_img);
        TextView tvToOpen = view.findViewById(R.id.tv_to_open);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvBottomText = view.findViewById(R.id.tv_bottom_text);
        tvToOpen.setOnClickListener(v -> {
            if (!isFloor) {
                // The app op is checked on each click rather than cached, so a grant made in the
                // meantime is seen. Android Q and later use unsafeCheckOpNoThrow; both calls
                // return a mode instead of throwing.
                AppOpsManager appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
                int mode;
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            Process.myUid(), ContextUtil.getPackageName());
                } else {
                    mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            Process.myUid(), ContextUtil.getPackageName());
                }
                // Only MODE_ALLOWED counts as granted; any other mode opens the settings screen.
                // When the op is already allowed, the click only dismisses the dialog.
                boolean granted = mode == AppOpsManager.MODE_ALLOWED;
                if (!granted) {
                    startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 10);
                }

            } else {
                // Initialises the manager with the activity, an empty permission list and a no-op
                // result callback, then asks it for the intent for permission type 1.
                AutoPermissionManager.getInstance().init(mActivity,new ArrayList<AutoPermission>(1))
                        .setContentView(new PermissionGuideFragment(),blackListCheckResult -> {});
                Intent mIntent = AutoPermissionManager.getInstance().getPermissionIntent(1);
                if (mIntent != null) {
                    // If no intent is returned, or the returned one fails to start (e.g. no
                    // activity handles it), the manager's default settings intent is started
                    // instead.
                    try {
                        startActivity(mIntent);
                    }catch (Exception ex){
                        startActivity(AutoPermissionManager.getInstance().getDefaultSettingIntent());
                    }
                }else{
                    startActivity(AutoPermissionManager.getInstance().getDefaultSettingIntent());
                }
            }

            // Runs after either branch, so the dialog closes whether or not a settings screen was
            // opened.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Must be called before the dialog's view is created to pick the image and text; see
     * onViewCreated.
     */
    public void setIsFloat(boolean isFloat) {
        this.isFloor = isFloat;
    }

    /**
     * Both setters use views found in initView, so they need the view to have been created first.
     */
    public void setUserPer() {
        bgImg.setImageResource(R.drawable.icon_traffic_permis_app_bg);
        tvBottomText.setText(R.string.agree_app_permission);
    }

    public void setFloatPer() {
        bgImg.setImageResource(R.drawable.icon_traffic_permiss_del_bg);
        tvBottomText.setText(R.string.agree_app_flow_dialog_permission);

    }

    /**
     * These overrides only forward lifecycle and visibility changes to FragmentTrackHelper for
     * page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
