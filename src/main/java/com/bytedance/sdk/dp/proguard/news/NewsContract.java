package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.proguard.presenter.PresenterCallbacks;

import java.util.List;

/**
 * Pairs the news presenter API with the callback the list view implements.
 */
interface NewsContract {
    interface NewsPresenterApi extends PresenterCallbacks.PresenterApi {
    }

    interface NewsListCallback extends PresenterCallbacks.RequestCallback {
        /**
         * data is null when the request failed.
         */
        void onResult(boolean refresh, List data);
    }
}
