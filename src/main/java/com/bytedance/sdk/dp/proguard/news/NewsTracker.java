package com.bytedance.sdk.dp.proguard.news;

import unnamed.JsonParamsBuilder;

/**
 * Reports how long each news request of one category took.
 */
class NewsTracker {

    private final String categoryName;

    NewsTracker(String categoryName) {
        this.categoryName = categoryName;
    }

    /** The entrance a category's events name: the headline channel or another category. */
    static String enterFrom(String categoryName) {
        return "__all__".equals(categoryName) ? "click_headline" : "click_category";
    }

    /**
     * @param duration ms the request took
     * @param type     0 open, 1 refresh, 2 load more
     * @param withAds  1 when the list shows ads
     * @param code     0, or the error code of a failed request
     */
    void report(long duration, int type, int withAds, int code) {
        JsonParamsBuilder.create(categoryName, "feed_request")
                .put("category_name", categoryName)
                .put("enter_from", enterFrom(categoryName))
                .put("duration", duration)
                .put("request_type", type)
                .put("with_ad", withAds)
                .put("error_code", code)
                .send();
    }
}
