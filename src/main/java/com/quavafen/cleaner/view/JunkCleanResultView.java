/*
 * Result layout for the junk-clean flow that fills in the hooks of its base class, mostly with
 * empty bodies or fixed return values. It reports no ad as ready and marks fly-up as allowed once
 * issueEnd runs. When the back key is released, it asks AnimateService to hide its floating view
 * and then lets the superclass handle the key as usual.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.quavafen.cleaner.cool.AnimateService;

public class JunkCleanResultView extends BaseADResultLayout {

    public JunkCleanResultView(Context context) {
        super(context);
    }

    public JunkCleanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JunkCleanResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initLayout() {
        super.initLayout();
    }

    @Override
    public void issueEnd() {
        // Only sets the inherited flag and does no view work of its own.
        canFlyUp = true;
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected String getAnimType() {
        return "";
    }

    @Override
    protected int getResultViewType() {
        return 3;
    }

    @Override
    protected void onScrollProgress(float progress) {
    }

    @Override
    protected void onFlyUpProgress(float progress) {

    }

    @Override
    protected boolean isAdReady() {
        return false;
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The intent is sent before delegating to the superclass, so the service receives the hide
        // request whatever the superclass does with the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Context context = getContext();
            Intent intent = new Intent();
            intent.setClass(context, AnimateService.class);
            intent.setAction("com.gmiles.cleaner.main.CleanerMainService.ACTION_HIDEFLOATVIEW");
            context.startService(intent);
        }
        // The return value comes from the superclass, so this override never changes whether the
        // key event counts as consumed.
        return super.onKeyUp(keyCode, event);
    }
}
