package com.quavafen.cleaner.appmanager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.quavafen.cleaner.R;

/**
 * Base of the app manager's dialogs: a full-width card at the centre of the screen.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    protected void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The window set up; only the dialog's own buttons close it.
     */
    protected void setupDialog() {
        initWindow();
        setCanceledOnTouchOutside(false);
    }

    /**
     * The window set up; back or a touch outside closes the dialog.
     */
    protected void initListeners() {
        initWindow();
        setCanceledOnTouchOutside(true);
    }
}
