package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPageView;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.RomUtils2;
import com.test.rommatch.view.GuideToastView;

import unnamed.ToastUtil;

/**
 * The guide page for one permission: the guide toast naming the permission (the argument
 * "permission_id", the float window when none is given) and the app, in the variant of this ROM.
 */
public class PermissionGuideFragment extends Fragment implements AccessibilityPageView {

    public static final String ARG_PERMISSION_ID = "permission_id";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int permissionId = getArguments() != null
                ? getArguments().getInt(ARG_PERMISSION_ID, AutoPermissionManager.PERMISSION_FLOAT_WINDOW)
                : AutoPermissionManager.PERMISSION_FLOAT_WINDOW;
        GuideToastView guideView = new GuideToastView(inflater.getContext())
                .setLogo(ToastUtil.getAppIcon(inflater.getContext(), inflater.getContext().getPackageName()))
                .setContent(AutoPermissionManager.getPermissionTips(permissionId));
        if (RomUtils2.isEmui()) {
            guideView.switchToHw();
        } else {
            guideView.switchToVivo(RomUtils2.isVivo());
        }
        return guideView;
    }
}
