package com.obraren.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * A dialog over an activity that shows the given layout.
 */
public class BaseDialog extends Dialog {

    private final int mLayoutId;

    public BaseDialog(Activity activity, int layoutId) {
        super(activity);
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
    }
}
