package com.test.rommatch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.test.rommatch.fragment.PermissionGuideFragment;

/**
 * Translucent screen over the settings page that shows how to turn on one permission; a tap
 * closes it.
 */
public class PermissionGuideActivity extends FragmentActivity {

    public static void startPermissionGuideActivity(int permissionId, Context context) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.putExtra(PermissionGuideFragment.ARG_PERMISSION_ID, permissionId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PermissionGuideFragment fragment = new PermissionGuideFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        findViewById(android.R.id.content).setOnClickListener(v -> finish());
    }
}
