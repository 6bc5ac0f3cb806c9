package com.permissionx.guolindev.callback;

import java.util.List;

/** Stand-in for PermissionX's result callback. */
public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
