/** Stand-in for the content SDK (DP) internal NewsDetailParamsBuilder: what the news detail page is opened with. */
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import unnamed.VideoInfo2;

public final class NewsDetailParamsBuilder {

    public boolean fromPush;
    public long pushGroupId;
    public String categoryName;
    public VideoInfo2 video;
    public DPWidgetNewsParams params;

    private NewsDetailParamsBuilder() {
    }

    public static NewsDetailParamsBuilder getInstance() {
        return new NewsDetailParamsBuilder();
    }

    public NewsDetailParamsBuilder setOptions(boolean fromPush, long pushGroupId) {
        this.fromPush = fromPush;
        this.pushGroupId = pushGroupId;
        return this;
    }

    public NewsDetailParamsBuilder setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public NewsDetailParamsBuilder setVideo(VideoInfo2 video) {
        this.video = video;
        return this;
    }

    public NewsDetailParamsBuilder setParams(DPWidgetNewsParams params) {
        this.params = params;
        return this;
    }
}
