package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import unnamed.AdManager;
import unnamed.FieldInfo;

/**
 * Loads a video-card list (style 1: large cards, 2: small cards) and hands it to the callback as
 * an IDPElement.
 */
public class VideoCardLoader {

    private VideoCardLoader() {
    }

    public static VideoCardLoader create() {
        return new VideoCardLoader();
    }

    public void load(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback, int cardStyle) {
        // The list's ads are loaded under the params' hashCode, the key the presenter and the ad
        // cells use.
        AdManager.getInstance().loadAd(3, new FieldInfo(params == null ? "" : params.mVideoCardAdCodeId,
                PermissionRequest.calcAdWidth(cardStyle), PermissionRequest.calcAdHeight(cardStyle),
                "open_sv_daoliu_card", params == null ? 0 : params.hashCode()), params == null ? null : params.mAdListener);
        VideoCardPresenter presenter = new VideoCardPresenter();
        presenter.setParams(params);
        presenter.load(callback, cardStyle);
    }
}
