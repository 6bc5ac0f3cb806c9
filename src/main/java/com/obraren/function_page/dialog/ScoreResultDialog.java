package com.obraren.function_page.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the result of a signal boost: by how many points the score rose.
 */
public class ScoreResultDialog {

    public static AlertDialog showDialog(Activity activity, int increase) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("信号增强完成")
                .setMessage("信号强度提升了" + increase + "%")
                .setPositiveButton("确定", null)
                .show();
    }
}
