/*
 * Groups the callback contracts: one delivers a success flag with an untyped video list, and the
 * other adds nothing to its base listener.
 */
package com.bytedance.sdk.dp.proguard.draw;

import java.util.List;

import com.bytedance.sdk.dp.proguard.base.PresenterCallbacks;

/**
 * 结果回调集合。
 */
interface ResultCallbacks {

    interface ResultCallback extends PresenterCallbacks.BaseView {

        void onResult(boolean success, List videos);
    }

    interface ListResultCallback extends PresenterCallbacks.BaseListener {
    }
}
