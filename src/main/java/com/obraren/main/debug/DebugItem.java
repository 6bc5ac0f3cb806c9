/*
 * A debug view that inflates its layout and turns one text view into a half-transparent host
 * switch labelled with the current H5 host. A tap opens HostSwitchDialog for the activity behind
 * this view's context, and a long press creates a PermissionRequest for that same activity. All
 * three constructors funnel into the three-argument one, so the setup runs however the view is
 * created.
 */
package com.obraren.main.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.main.R;

/**
 * debug 调试界面
 */
public class DebugItem extends FrameLayout {

    public DebugItem(@NonNull Context context) {
        this(context, null);
    }

    public DebugItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.debug_item, this);
        TextView mTvSwitch = findViewById(R.id.test_mode_switch);
        // The fade to 50% alpha is animated rather than set directly.
        mTvSwitch.animate().alpha(0.5f);
        mTvSwitch.setVisibility(View.VISIBLE);
        // The label is read once, at construction, so this view's text does not follow a later
        // host change.
        mTvSwitch.setText("H5" + HostSwitchDialog.getCurrentHost());
        mTvSwitch.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PermissionRequest.newInstance(ActivityUtils.getActivityByContext(getContext()));
                // Returning false leaves the long press unconsumed, so the click listener below
                // may also fire on release.
                return false;
            }
        });

        mTvSwitch.setOnClickListener(v -> {
            HostSwitchDialog dialog = new HostSwitchDialog(ActivityUtils.getActivityByContext(getContext()));
            dialog.show();
        });
    }
}
