/*
 * Builds a fresh VideoSingleCardPresenter for each load call, gives it the layout type and params,
 * and starts its request with the caller's callback. Instances come only from create.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class SingleCardLoader {
    private SingleCardLoader() {
    }

    public static SingleCardLoader create() {
        return new SingleCardLoader();
    }

    /**
     * 请求单个卡片视频
     *
     * @param listener 视频卡片加载回调
     */
    public void load(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback listener, int layoutType) {
        VideoSingleCardPresenter presenter = new VideoSingleCardPresenter();
        presenter.setParams(layoutType, params);
        presenter.load(listener);
    }
}
