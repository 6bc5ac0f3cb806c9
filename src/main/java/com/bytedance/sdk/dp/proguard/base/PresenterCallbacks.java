package com.bytedance.sdk.dp.proguard.base;

/**
 * The view and presenter sides of the feed widgets' MVP.
 */
public interface PresenterCallbacks {

    /** What a presenter renders into. */
    interface BaseView {
    }

    /** A presenter's own calls, as its contract extends them. */
    interface BaseListener {
    }

    interface Presenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
