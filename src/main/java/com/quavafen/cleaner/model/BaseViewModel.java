/*
 * Abstract base for home-screen sections. Subclasses supply the View, may override the empty
 * lifecycle hooks, and carry a show flag that starts as true.
 */
package com.quavafen.cleaner.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 相关的ViewModel基类
 */
public abstract class BaseViewModel {

    private boolean show = true;

    /**
     * Ignores all arguments; a subclass must keep what it needs itself.
     */
    public BaseViewModel(LayoutInflater inflater, ViewGroup container, Context context) {
    }

    public abstract View getView();

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
