package com.obraren.sceneadsdk.base.common.ad;

/** Stand-in for the ad SDK's ad request: names the ad position to load. */
public class SceneAdRequest {
    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }
}
