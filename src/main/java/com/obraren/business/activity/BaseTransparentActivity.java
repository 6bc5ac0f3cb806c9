package com.obraren.business.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obraren.base.utils.TranslucentBarUtils;

/**
 * A page drawn under a transparent status bar: sets layoutResID(), then runs initView().
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    protected abstract int layoutResID();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TranslucentBarUtils.setTranslate(this, true);
        setContentView(layoutResID());
        initView();
    }
}
