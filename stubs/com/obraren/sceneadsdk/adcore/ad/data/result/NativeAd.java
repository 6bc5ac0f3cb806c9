package com.obraren.sceneadsdk.adcore.ad.data.result;

/** Stand-in for the ad SDK's loaded native ad, handed to a custom render style. */
public class NativeAd {
}
