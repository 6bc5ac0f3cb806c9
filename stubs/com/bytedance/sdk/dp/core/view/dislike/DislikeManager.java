/**
 * Stand-in for the content SDK (DP) internal DislikeManager: asks whether to drop an item (a plain
 * dialog) and calls the listener when the user says so.
 */
package com.bytedance.sdk.dp.core.view.dislike;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class DislikeManager {

    private static final DislikeManager INSTANCE = new DislikeManager();

    private DislikeManager() {
    }

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, View anchor, final DPDislikeRelativeLayout.DislikeListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("不感兴趣")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDislike();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
