package com.obraren.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs: when the dialog is created it sets the subclass's layout, then lets
 * the subclass bind its views in init.
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(@NonNull Context context) {
        super(context);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    /** Closes the dialog at once, with no closing animation. */
    public void dismissNoAnimation() {
        super.dismiss();
    }

    public void test03(String text) {
    }
}
