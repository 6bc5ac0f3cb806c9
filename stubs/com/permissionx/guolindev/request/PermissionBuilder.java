package com.permissionx.guolindev.request;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PermissionX's request: what is granted already is reported at once; otherwise the
 * system is asked through a headless fragment and its answer is reported.
 */
public class PermissionBuilder {

    private final FragmentActivity activity;
    private final List<String> permissions;

    PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void request(RequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionX.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            callback.onResult(true, granted, new ArrayList<>());
            return;
        }
        InvisibleFragment fragment = new InvisibleFragment();
        fragment.setRequest(toAsk, granted, callback);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, InvisibleFragment.TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(toAsk.toArray(new String[0]), InvisibleFragment.REQUEST_CODE);
    }
}
