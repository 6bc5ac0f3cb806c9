/*
 * Shows a non-cancelable dialog listing the automatic permissions from AutoPermissionHelper with
 * their grant state, under a title giving how many are still missing. The fix button closes the
 * dialog without animation and then runs the caller's Runnable; the close icon only dismisses it.
 * The count comes from the adapter, so the title is set only after the list has bound its rows.
 */
package com.quavafen.cleaner.permissonActivity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.cleaner.R;
import com.test.rommatch.util.AutoPermissionHelper;
import com.obraren.business.dialog.AnimationDialog;

public class AgainCheckAutoPermissionDialog extends AnimationDialog {

    private Runnable runnable;

    /**
     * Builds and shows the dialog in one call; the runnable is held until the fix button is
     * pressed.
     */
    public static void show(Context context, Runnable runnable) {
        AgainCheckAutoPermissionDialog againCheckAutoPermissionDialog = new AgainCheckAutoPermissionDialog(context, runnable);

        againCheckAutoPermissionDialog.show();
    }

    public AgainCheckAutoPermissionDialog(@NonNull Context context, Runnable runnable) {
        super(context);

        this.runnable = runnable;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_again_check_auto_permission;
    }

    @Override
    protected void init() {
        // Back presses and outside touches do not close it, so the dialog closes only through the
        // two buttons.
        setCancelable(false);

        findViewById(R.id.tv_to_fix).setOnClickListener(v -> {
            dismissNoAnimation();
            // The runnable must be non-null, or this click throws.
            runnable.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        RecyclerView rvContent = findViewById(R.id.rl_content);

        AgainCheckAutoPermissionAdapter adapter = new AgainCheckAutoPermissionAdapter();

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(adapter);
        adapter.setNewData(AutoPermissionHelper.getAutoPermissionList());

        // Posted so it runs after the RecyclerView has laid out and bound its rows. Until convert
        // runs, the adapter's count is still zero.
        rvContent.post(() -> {
            // Joins a prefix literal, the missing count in 32dp yellow, and a suffix literal; with
            // two missing permissions, a large yellow "2" sits between the two literals.
            SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                    .append("就差")
                    .create();

            spannableStringBuilder.append(SpanUtils.with(null)
                    .append(String.valueOf(adapter.getNoFixNum()))
                    .setFontSize(SizeUtils.dp2px(32))
                    .setForegroundColor(Color.YELLOW)
                    .create());

            spannableStringBuilder.append("步");

            tvTitle.setText(spannableStringBuilder);
        });
    }
}
