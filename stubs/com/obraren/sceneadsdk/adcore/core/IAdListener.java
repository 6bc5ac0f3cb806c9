package com.obraren.sceneadsdk.adcore.core;

/** Stand-in for the ad SDK's ad listener: the callbacks of one ad's life. */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onAdShowFailed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();

    default void test03(String text) {
    }
}
