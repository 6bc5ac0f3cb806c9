package com.bytedance.sdk.dp.proguard.base;

/**
 * Holds the attached view while the widget's view exists.
 */
public abstract class BasePresenter<V extends PresenterCallbacks.BaseView> implements PresenterCallbacks.Presenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
