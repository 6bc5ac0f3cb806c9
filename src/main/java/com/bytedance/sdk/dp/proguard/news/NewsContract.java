/*
 * Pairs the news presenter's API with the list view callback that receives each loaded page,
 * flagged as refresh or load-more.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.proguard.base.PresenterCallbacks;

import java.util.List;

interface NewsContract {
    interface NewsPresenterApi extends PresenterCallbacks.BaseListener {
    }

    interface NewsListCallback extends PresenterCallbacks.BaseView {
        void onResult(boolean refresh, List data);
    }
}
