package com.obraren.main.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.main.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.WheelEvent;

/**
 * Invites the user to the lottery wheel; its button switches the main screen to the lottery tab.
 */
public class WheelDialog extends Dialog {

    public static void showWheelDialog(Context context) {
        new WheelDialog(context).show();
    }

    public WheelDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_wheel);
        findViewById(R.id.wheel_go).setOnClickListener(v -> {
            EventBus.getDefault().post(new WheelEvent());
            dismiss();
        });
    }
}
