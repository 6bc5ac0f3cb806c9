package com.obraren.sceneadsdk.adcore.ad.listener;

/** Stand-in for the ad SDK's listener base class: the same no-op adapter as SimpleAdListener. */
public class AdListener extends SimpleAdListener {
}
