package com.obraren.sceneadsdk.adcore.ad.listener;

/** Stand-in for the ad SDK's ad listener adapter: the same no-op adapter as SimpleAdListener. */
public class IAdListener extends SimpleAdListener {
}
