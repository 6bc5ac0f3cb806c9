package com.permissionx.guolindev.request;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Stand-in for PermissionX's request starter: names the permissions to ask for. */
public class PermissionMediator {

    private final FragmentActivity activity;

    public PermissionMediator(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder permissions(List<String> permissions) {
        return new PermissionBuilder(activity, permissions);
    }
}
