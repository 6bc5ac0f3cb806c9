package com.obraren.sceneadsdk.adcore.global;

/** Stand-in for the ad SDK's ad kinds. */
public enum AdSourceType {
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    FEED
}
