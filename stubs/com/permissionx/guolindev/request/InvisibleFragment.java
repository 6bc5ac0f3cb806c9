package com.permissionx.guolindev.request;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for PermissionX's headless fragment: receives the system's answer and reports it. */
public class InvisibleFragment extends Fragment {

    static final String TAG = "InvisibleFragment";
    static final int REQUEST_CODE = 1;

    private List<String> grantedBefore;
    private RequestCallback callback;

    void setRequest(List<String> asked, List<String> grantedBefore, RequestCallback callback) {
        this.grantedBefore = grantedBefore;
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>(grantedBefore);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        RequestCallback result = callback;
        callback = null;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        result.onResult(denied.isEmpty(), granted, denied);
    }
}
